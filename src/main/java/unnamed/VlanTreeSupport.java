package unnamed;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * Keeps the VLAN list open in the tree when the tree is reloaded.
 */
public class VlanTreeSupport implements TreeModelListener {
    public VlanConfig controller;
    public VlanTree tree;

    public VlanTreeSupport(VlanConfig controller, VlanTree tree) {
        this.controller = controller;
        this.tree = tree;
        tree.getModel().addTreeModelListener(this);
        tree.expandRow(0);
    }

    public void treeStructureChanged(TreeModelEvent e) {
        tree.expandRow(0);
    }

    public void treeNodesChanged(TreeModelEvent e) {
    }

    public void treeNodesInserted(TreeModelEvent e) {
    }

    public void treeNodesRemoved(TreeModelEvent e) {
    }
}
