package unnamed;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * Combo box renderer that is opaque only for selected items.
 */

public class OpaqueComboBoxRenderer extends BasicComboBoxRenderer {
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		// The renderer is reused for every cell, so opacity is reset on each call. Only the
		// selected cell paints its background.
		setOpaque(isSelected);
		return super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
	}
}
