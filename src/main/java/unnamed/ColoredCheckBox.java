/*
 * Check box painted through its own ColoredCheckBoxUI so the tick colour can be set. It also keeps
 * its own list of item listeners, so that selection changes made from code do not notify them.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ItemListener;
import java.util.Vector;

public class ColoredCheckBox extends javax.swing.JCheckBox {

  public ColoredCheckBoxUI ui  = new ColoredCheckBoxUI();
  public Color color           = null;
  public Vector listeners      = new Vector();

  public ColoredCheckBox(String txt) {
    super(txt);
    setUI(ui);
  }

  /**
   * Records the listener so that suspendListeners and restoreListeners can detach and reattach it.
   */
  public void addItemListener(ItemListener listener) {
    listeners.addElement(listener);
    super.addItemListener(listener);
  }

  public void removeItemListener(ItemListener listener) {
    listeners.removeElement(listener);
    super.removeItemListener(listener);
  }

  /**
   * Removes every recorded listener before adding them back, so none ends up registered twice.
   */
  public void restoreListeners() {
    suspendListeners();
    for (int i = 0; i < listeners.size(); ++i) {
      super.addItemListener((ItemListener)listeners.elementAt(i));
    }
  }

  public void suspendListeners() {
    for (int i = 0; i < listeners.size(); ++i) {
      super.removeItemListener((ItemListener)listeners.elementAt(i));
    }
  }

  public void setCheckColor(Color color) {
    ui.setCheckColor(color);
  }

  /**
   * Listeners are detached around the change, so calling setSelected does not fire the recorded
   * item listeners.
   */
  public void setSelected(boolean selected) {
    suspendListeners();
    super.setSelected(selected);
    restoreListeners();
  }
}
