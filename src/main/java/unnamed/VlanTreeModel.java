package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * The VLAN tree: all VLANs of the network, under each VLAN the ports it is the PVID of or
 * statically bound to. Children are read from the configuration on first use after a reload.
 */
public class VlanTreeModel implements TreeModel {
    public VlanConfig controller;
    public Hashtable children = new Hashtable();
    public Vector listeners = new Vector();

    public VlanTreeModel(VlanConfig controller) {
        this.controller = controller;
    }

    public Object getRoot() {
        return controller.getNetwork();
    }

    public Vector childrenOf(Object parent) {
        Vector v = (Vector) children.get(parent);
        if (v == null) {
            v = controller.getMembers(parent);
            if (v == null) {
                v = new Vector();
            }
            children.put(parent, v);
        }
        return v;
    }

    public Object getChild(Object parent, int index) {
        Vector v = childrenOf(parent);
        return index < v.size() ? v.elementAt(index) : null;
    }

    public int getChildCount(Object parent) {
        return childrenOf(parent).size();
    }

    public int getIndexOfChild(Object parent, Object child) {
        return childrenOf(parent).indexOf(child);
    }

    public boolean isLeaf(Object node) {
        return node instanceof VlanPort;
    }

    public int getPortCount(Vlan v) {
        return getChildCount(v);
    }

    public void reload() {
        children.clear();
        TreeModelEvent e = new TreeModelEvent(this, new TreePath(getRoot()));
        for (int i = 0; i < listeners.size(); i++) {
            ((TreeModelListener) listeners.elementAt(i)).treeStructureChanged(e);
        }
    }

    public void valueForPathChanged(TreePath path, Object newValue) {
    }

    public void addTreeModelListener(TreeModelListener l) {
        listeners.add(l);
    }

    public void removeTreeModelListener(TreeModelListener l) {
        listeners.remove(l);
    }
}
