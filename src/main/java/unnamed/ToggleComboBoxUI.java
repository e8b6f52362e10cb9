/*
 * Lets a Metal combo box turn off its arrow. Disabling the arrow greys it and detaches the popup
 * mouse listener, and setPopupVisible then refuses to open the popup.
 */
package unnamed;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

/**
 * Allows the look and feel to be selectively turned on and off.
 */
public class ToggleComboBoxUI extends MetalComboBoxUI {
	
	public void setArrowOpaque(boolean flag) {
		arrowButton.setOpaque(flag);
		listBox.setOpaque(flag);
	}
	
	public void setArrowEnabled(boolean value) {
		arrowButton.setEnabled(value);
		if (popupMouseListener == null) {
			return;
		}
		
		// Removing the listener before adding it keeps at most one registration when the arrow is
		// enabled repeatedly.
		arrowButton.removeMouseListener(popupMouseListener);
		if (value) {
			arrowButton.addMouseListener(popupMouseListener);
		}
		else {
			arrowButton.removeMouseListener(popupMouseListener);
		}
	}
	
	public boolean isArrowEnabled() {
		return arrowButton.isEnabled();
	}
	
	public void setPopupVisible(JComboBox c, boolean v) {
		// Forcing false here also blocks opening by keyboard or by code, not only by clicking the
		// arrow.
		if (!isArrowEnabled()) {
			v = false;
		}
		
		super.setPopupVisible(c, v);
	}
	
	public ComboPopup createPopup() {
        BasicComboPopup popup = new ToggleComboPopup(this, comboBox);
        popup.getAccessibleContext().setAccessibleParent(comboBox);
        return popup;
	}
}
