/*
 * Shows the combo popup at least as wide as its combo box. It sizes the scroller and the list
 * selection on the event thread before displaying the popup below the box.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * Combo popup that is at least as wide as its combo box.
 */
public class ToggleComboPopup extends BasicComboPopup {
	private final ToggleComboBoxUI ui;
	
	public ToggleComboPopup(ToggleComboBoxUI cui, JComboBox combo) {
        super(combo);
        this.ui = cui;
	}
	
	public void show() {
        // The sizing is deferred to the event queue, so it reads the combo's bounds and selection
        // only after pending events have been handled.
        SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Dimension prefSize = comboBox.getPreferredSize();
				// The popup takes the larger of the two widths. For example, a preferred width of
				// 80 and an actual width of 120 give 120.
				if (comboBox.getWidth() > prefSize.width) {
					prefSize.width = comboBox.getWidth();
				}

				prefSize.setSize(prefSize.width, getPopupHeightForRowCount(comboBox.getMaximumRowCount()));
				// A y of the combo's height places the popup directly below the box, and the row
				// count caps its height.
				Rectangle popupBounds = computePopupBounds(0, comboBox.getBounds().height, prefSize.width, prefSize.height);

				scroller.setMaximumSize(popupBounds.getSize());
				scroller.setPreferredSize(popupBounds.getSize());
				scroller.setMinimumSize(popupBounds.getSize());

				list.invalidate();

				int selectedIndex = comboBox.getSelectedIndex();

				if (selectedIndex == -1) {
					list.clearSelection();
				} 
				else {
					list.setSelectedIndex(selectedIndex);
				}

				list.ensureIndexIsVisible(list.getSelectedIndex());

				setLightWeightPopupEnabled(comboBox.isLightWeightPopupEnabled());

				show(comboBox, popupBounds.x, popupBounds.y);
			}
        });
	}
}
