/*
 * Blocks the popup while the arrow button is disabled and builds a popup that sizes and places
 * itself on a later event-dispatch pass. The popup width is the larger of the box's preferred and
 * actual widths, and its height fits the maximum row count. The list selection is synced with the
 * box's selection before the popup is shown.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

/**
 * Provides a UI for {@link FieldComboBox}<p>
 *
 */
public class FieldComboBoxUI extends BasicComboBoxUI {
  public boolean isArrowEnabled() {
    return arrowButton.isEnabled();
  }


  // the popup is only shown while the arrow button is enabled
  @Override
  public void setPopupVisible(JComboBox c, boolean v) {
    // Forcing v to false turns any open request into a close while the arrow is disabled, so
    // clicks and keys cannot open the list.
    if (!isArrowEnabled()) v = false;
    super.setPopupVisible(c, v);
  }


  @Override
  public ComboPopup createPopup() {
      BasicComboPopup popup = new BasicComboPopup(comboBox) {
        @Override
        public void show() {
            // Sizing is deferred, so it reads the box's state after pending events finish; a
            // 120-pixel-wide box whose preferred width is 90 gets a 120-pixel popup.
            SwingUtilities.invokeLater(new Runnable(){
                public void run(){
                    Dimension popupSize = comboBox.getPreferredSize();
                    if(comboBox.getWidth()> popupSize.width){
                       popupSize.width = comboBox.getWidth();
                    }
                    popupSize.setSize(popupSize.width,
                                      getPopupHeightForRowCount(comboBox.getMaximumRowCount()));

                    // The bounds start directly below the box, at a y equal to its height.
                    Rectangle popupBounds = computePopupBounds(0, comboBox.getBounds().height, popupSize.width, popupSize.height);
                    scroller.setMaximumSize(popupBounds.getSize());
                    scroller.setPreferredSize(popupBounds.getSize());
                    scroller.setMinimumSize(popupBounds.getSize());
                    list.invalidate();
                    int selectedIndex = comboBox.getSelectedIndex();
                    // An index of -1 means nothing is selected, so the list is cleared rather than
                    // keeping an old highlight.
                    if (selectedIndex == -1) {
                        list.clearSelection();
                    } else {
                        list.setSelectedIndex(selectedIndex);
                    }
                        list.ensureIndexIsVisible(list.getSelectedIndex());
                        setLightWeightPopupEnabled(comboBox.isLightWeightPopupEnabled());
                        show(comboBox, popupBounds.x, popupBounds.y); }
            });
          }
      };
      // Makes the combo box the popup's accessibility parent.
      popup.getAccessibleContext().setAccessibleParent(comboBox);
      return popup;
  }

}
