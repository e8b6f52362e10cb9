package unnamed;

import java.util.Map;
import java.util.Vector;
import java.util.WeakHashMap;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 *  A generalized implementation of the TreeModel interface which keeps
 * no listeners at all.
 *
 *  It is instantiated with a root node whose getChildren() returns the
 * vector of child objects.  This class takes care of calling it, as well
 * as caching its values and finding indexes of children objects.
 */

public class CachedTreeModel implements TreeModel {

  /** The tree root */
  public ContainerNode root;

  /** The cached structure of the tree, maps every node to a list of children */
  public Map childCache = new WeakHashMap();

  /** The empty vector returned for nodes without children */
  public Vector emptyChildren = new Vector();

  /**
   *  Instantiates a CachedTreeModel from the given root node
   *
   * @param  root  a ContainerNode object
   */
  public CachedTreeModel(ContainerNode root) {
    // The root is not loaded or cached here; its children are fetched only when the tree first
    // asks for them.
    this.root = root;
  }

  /**
   *  Gets the children of a given object
   *
   * @param  node  the object to find children of
   * @return       a Vector whose elements are the children
   */
  public Vector childrenOf(ContainerNode node) {
    // A cached vector is returned as is, without calling loadChildren again until clearCache.
    Vector result = (Vector) childCache.get(node);
    if (result != null)
      return result;

    result = loadChildren(node);

    // When loadChildren hands back the node's own getChildren vector, as the default does, nothing
    // is cached and every call loads again. Only a different vector, such as one built by an
    // override, is kept.
    if (node.getChildren() != result) {
      childCache.put(node, result);
    }

    // A null load gives every caller the same shared emptyChildren vector.
    return result == null ? emptyChildren : result;
  }

  /**
   *  Load the list of the children of a given parent node.
   * Override this method to implement lazy-loading of children
   *
   * @param  node  The parent node
   * @return       the vector of children
   */
  public Vector loadChildren(ContainerNode node) {
    return node.getChildren();
  }

  /**
   *  Invalidate all the cached values
   *
   */
  public void clearCache() {
    childCache.clear();
  }

  /**
   *  Gets the child of a node at the given index
   *
   * @return         The child value
   */
  public Object getChild(Object parent, int index) {
    return childrenOf((ContainerNode) parent).elementAt(index);
  }

  /**
   *  Gets the number of children of a node
   *
   * @return         The childCount value
   */
  public int getChildCount(Object parent) {
    // Anything that is not a ContainerNode has no children, so isLeaf is true for it.
    if (!(parent instanceof ContainerNode))
      return 0;

    return childrenOf((ContainerNode) parent).size();
  }

  /**
   *  Gets the index of a child within its parent
   *
   * @return         The indexOfChild value
   */
  public int getIndexOfChild(Object parent, Object child) {
    return childrenOf((ContainerNode) parent).indexOf(child);
  }

  /**
   *  Gets the root of the tree
   *
   * @return    The root value
   */
  public Object getRoot() {
    return root;
  }

  /**
   *  A node is a leaf when it has no children
   *
   * @return       The leaf value
   */
  public boolean isLeaf(Object node) {
    return getChildCount(node) == 0;
  }

  /**
   *  Method not implemented
   */
  public void addTreeModelListener(TreeModelListener es) {
  }

  /**
   *  Method not implemented
   */
  public void removeTreeModelListener(TreeModelListener es) {
  }

  /**
   *  Method not implemented
   */
  public void valueForPathChanged(TreePath treePath, Object object) {
  }
}
