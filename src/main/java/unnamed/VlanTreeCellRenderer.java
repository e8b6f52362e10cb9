package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

public class VlanTreeCellRenderer extends DefaultTreeCellRenderer {
   public VlanTreeCellRenderer() {
   }

   public String getDisplayText(JTree tree, Object value, int row) {
      if (value instanceof MemberState) {
         MemberState nms = (MemberState)value;
         TreePath path = tree.getPathForRow(row);
         if (path != null && path.getLastPathComponent() instanceof MemberState) {
            Vlan v = (Vlan)path.getPathComponent(1);
            String lag = nms.getDeviceVlan().getName();
            if (lag != null && !lag.equals(v.getName())) {
               return nms.getDevice().toString() + " {" + lag + "}";
            }
         }
      }

      return value.toString();
   }

   public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
      JLabel result = (JLabel)super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
      result.setOpaque(!sel);
      String descText = getDisplayText(tree, value, row);
      System.out.println("VM_VlanTreeCellRenderer.getTreeCellRendererComponent: " + value + ", " + descText);
      result.setText(descText);
      result.setToolTipText(descText);
      if (value instanceof VlanNetwork) {
         result.setIcon(((VlanNetwork)value).getIcon());
      } else {
         Vlan v;
         Port p;
         if (value instanceof Vlan) {
            v = (Vlan)value;
            result.setIcon(v.getTypeIcon());
            result.setText(descText + "  (" + ((VlanTree)tree).getVlanModel().getPortCount(v) + " Ports)");
         } else if (value instanceof MemberState) {
            result.setIcon(((MemberState)value).getDevice().getIcon());
         } else if (value instanceof Port) {
            p = (Port)value;
            TreePath path = tree.getPathForRow(row);
            if (path != null && path.getLastPathComponent() instanceof Port) {
               v = (Vlan)path.getPathComponent(1);
               result.setIcon(p.getIconForVlan(v.getId()));
            }
         }
      }

      return result;
   }
}
