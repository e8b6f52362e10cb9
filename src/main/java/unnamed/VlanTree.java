package unnamed;

import java.util.HashSet;

import javax.swing.ToolTipManager;
import javax.swing.tree.TreePath;

public class VlanTree extends PortTree {
   public VlanTreeModel vlanModel = null;
   public SelectionMouseHandler mouseHandler = null;

   public VlanTree() {
      setEditable(false);
      setOpaque(true);
      ToolTipManager.sharedInstance().registerComponent(this);
      setCellRenderer(new VlanTreeCellRenderer());
      putClientProperty("JTree.lineStyle", "Angled");
      mouseHandler = new SelectionMouseHandler(this);
      addMouseListener(mouseHandler);
   }

   public void initModel(VlanConfig controller) {
      vlanModel = new VlanTreeModel(controller);
      setModel(vlanModel);
      new VlanTreeSupport(controller, this);
   }

   public VlanTreeModel getVlanModel() {
      return vlanModel;
   }

   public SelectionMouseHandler getMouseHandler() {
      return mouseHandler;
   }

   public void updateUI() {
      if (vlanModel != null) {
         vlanModel.reload();
      }

      super.updateUI();
   }

   public Vlan getSelectedVlan() {
      Object node = getSelectedNode();
      return node != null && node instanceof Vlan ? (Vlan)node : null;
   }

   public HashSet getSelectedVlans() {
      HashSet vlans = new HashSet();
      TreePath[] pa = getSelectionPaths();
      if (pa != null) {
         for(int i = 0; i < pa.length; ++i) {
            Object node = pa[i].getLastPathComponent();
            if (node instanceof Vlan) {
               vlans.add(node);
            }
         }
      }

      return vlans;
   }

   public void selectVlan(int vlanId) {
      selectVlanById(vlanId);
   }

   // x, y: the slot and port of the chassis view
   public VlanPort getPortAt(Vlan v, int x, int y) {
      return findPort(v, y, x);
   }

   public void selectVlanById(int vlanId) {
      if (vlanId < 0) {
         setSelectionRow(0);
         scrollRowToVisible(0);
      } else {
         Object root = vlanModel.getRoot();

         for(int i = vlanModel.getChildCount(root) - 1; i >= 0; --i) {
            Object node = vlanModel.getChild(root, i);
            if (node instanceof Vlan && ((Vlan)node).getId() == vlanId) {
               TreePath tp = new TreePath(new Object[]{root, node});
               setSelectionPath(tp);
               scrollPathToVisible(tp);
               break;
            }
         }
      }

   }
}
