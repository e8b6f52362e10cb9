/*
 * Draws list cells as labels that fill their background only while selected and look disabled
 * while their PortMirrorEntry is incomplete.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

public class PortCellRenderer extends DefaultListCellRenderer {

  public Component getListCellRendererComponent (JList list, Object value, 
    int index, boolean isSelected, boolean cellHasFocus) 
  {
    JLabel comp = (JLabel) super.getListCellRendererComponent (list, value, 
      index, isSelected, cellHasFocus);   
    
    comp.setOpaque (isSelected);
    
    // Any non-null value must be a PortMirrorEntry, or the cast throws.
    if (value != null)
      comp.setEnabled (((PortMirrorEntry) value).isComplete ());
    return this;
  }
}
