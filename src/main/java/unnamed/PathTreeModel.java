/*
 * Wraps another TreeModel and forwards every query to it, while recording a TreePath for each node
 * it hands out so that a node can later be mapped back to its path. The root's path is stored at
 * construction; each getChild call then stores the child's path as the parent's stored path plus
 * the child. pathFor therefore returns null for any node not yet reached through getChild from the
 * root. Registered listeners are told of changes only through fireStructureChanged.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class PathTreeModel implements TreeModel {
  public Hashtable pathByNode = new Hashtable();
  public Vector listeners = new Vector();

  public TreePath pathFor(Object wallyWorld) {
    return (TreePath) pathByNode.get(wallyWorld);
  }

  public TreeModel delegate;

  public PathTreeModel(TreeModel model) {
    delegate = model;
    pathByNode.put(delegate.getRoot(), new TreePath(delegate.getRoot()));
  }

  public Object getChild(Object object, int index) {
    Object child = delegate.getChild(object, index);
    if (child != null) {
      // The parent's path must already be stored, so the parent has to be the root or a node
      // returned earlier by getChild.
      pathByNode.put(child, ((TreePath) pathByNode.get(object)).pathByAddingChild(child));
    }
    return child;
  }

  public int getIndexOfChild(Object object, Object object0) {
    return delegate.getIndexOfChild(object, object0);
  }

  public Object getRoot() {
    return delegate.getRoot();
  }

  public int getChildCount(Object object) {
    return delegate.getChildCount(object);
  }

  public boolean isLeaf(Object object) {
    return delegate.isLeaf(object);
  }

  public void addTreeModelListener(TreeModelListener treeModelListener) {
    listeners.addElement(treeModelListener);
  }

  public void removeTreeModelListener(TreeModelListener treeModelListener) {
  }

  public void valueForPathChanged(TreePath treePath, Object object) {
  }

  /**
   * Each listener gets a new event whose path is just the root, with the given node as its source.
   */
  public void fireStructureChanged(Object node) {
    for (int i = 0; i < listeners.size(); i++)
      ((TreeModelListener) listeners.elementAt(i)).treeStructureChanged(new TreeModelEvent(node, new Object[]{this.getRoot()}));
  }
}
