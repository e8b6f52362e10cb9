/*
 * Renders tree cells with the default renderer, then makes the label opaque only while unselected,
 * so unselected rows fill their own background and selected rows do not.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class PoolTreeCellRenderer extends DefaultTreeCellRenderer{
  
   public Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected, 
   boolean isLeaf, boolean isActive, int row, boolean hasFocus) {
      
      JLabel c = (JLabel) super.getTreeCellRendererComponent(tree, value, isSelected,
                   isLeaf, isActive, row, hasFocus);
      c.setOpaque(!isSelected); // only opaque if not selected
      return c;
    
   }

}
