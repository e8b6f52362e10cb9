/*
 * Static helpers that walk and compare trees of TreeNode and ContainerNode objects. reloadAndDiff
 * snapshots a container's children, applies configuration, and diffs the old and new children. It
 * then recurses into each new child container and merges all results into one TreeDiff.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class TreeUtils {
	public static Vector emptyVector = new Vector();
	public static TreeDiff reloadAndDiff(TreeNode node, Map configInfo, boolean ignoreErrors) throws Exception {
		if (!(node instanceof ContainerNode)) {
			return new TreeDiff();
		}
		// The children are copied so the snapshot keeps the old members even if applying the
		// properties changes the same vector.
		Vector oldDescendants = new Vector(childrenOf((ContainerNode)node));
		try {
			((ContainerNode)node).applyProperties(configInfo);
		} catch (Exception e) {
			e.printStackTrace();
			// With ignoreErrors set, a failed subtree is reported as an empty diff and its
			// descendants are not visited.
			if (ignoreErrors == false) throw e;
			return new TreeDiff();
		}

		Vector newDescendants = childrenOf((ContainerNode)node);

		TreeDiff diff = TreeUtils.diff(oldDescendants, newDescendants);
		
		for (int i = 0; i < newDescendants.size(); i++) {
			TreeNode n = (TreeNode)newDescendants.elementAt(i);
			if (n instanceof ContainerNode) {
				diff.merge(reloadAndDiff(n, configInfo, ignoreErrors));
			}
		}

		return diff;
	}


	/**
	 * Lists that are equal element by element and in order give an empty diff at once. Otherwise
	 * the lists are compared as sets, so duplicates and order do not count: [A,B] to [B,A] gives
	 * nothing, and [A,B] to [B,C] gives removed [A] and added [C]. The order within added and
	 * removed follows hash iteration.
	 */
	public static TreeDiff diff(List oldElements, List newElements) {
		TreeDiff diff = new TreeDiff();
	
		HashSet oldElementsSet; // Used to compute the difference
	
		if (oldElements.equals(newElements)) {
			return diff;
		}
		

		// Convert to sets
		oldElementsSet = new HashSet(oldElements);
		HashSet newElementsSet = new HashSet(newElements);

		// compute removed
		Iterator iter = oldElementsSet.iterator();
		while(iter.hasNext()) {
			Object obj = iter.next();
			if (newElementsSet.contains(obj) == false)
				diff.removed.add(obj);
		}

		// compute Added
		iter = newElementsSet.iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			if (oldElementsSet.contains(obj) == false)
				diff.added.add(obj);
		}

		return diff;
	}



	/**
	 * When there are no children, the shared static empty vector is returned, so callers must not
	 * add to the result.
	 */
	public static Vector childrenOf(ContainerNode node) {
		Vector children = node.getChildren();
		return children != null ? children : emptyVector;
	}
	public static Vector descendants(TreeNode node) {
		return descendants(node, null);
	}

	/**
	 * Depth-first pre-order: each child comes before its own descendants. The filter only decides
	 * inclusion, so a rejected container is still searched.
	 */
	public static Vector descendants(TreeNode node, NodeFilter filter) {
		Vector decendants = new Vector();
		if (!(node instanceof ContainerNode)) {
			return decendants;
		}

		Vector children = childrenOf((ContainerNode)node);
		if (children == null || children.size() == 0) {
			return decendants;
		}
		Iterator iter = children.iterator();
		while(iter.hasNext()) {
			TreeNode child = (TreeNode)iter.next();
			
			if (filter == null || filter.accept(child)) {
				decendants.addElement(child);
			}
			
			if (child instanceof ContainerNode) {

				decendants.addAll(descendants((ContainerNode)child, filter));
			}
		}
		return decendants;
	}
	/**
	 * Matches the given class and any subclass of it.
	 */
	public static Vector descendantsOfType(TreeNode startNode, final Class clas) {
		return descendants(startNode, new NodeFilter() {
			public boolean accept(Object o) {
				return clas.isAssignableFrom(o.getClass());
			}
		});
	}
	/**
	 * The node itself goes at index 0 without filtering, so a leaf gives a one-element vector.
	 */
	public static Vector selfAndDescendants(TreeNode node) {
		Vector v = descendants(node);
		v.add(0, node);
		return v;
	}
	/**
	 * Checks the direct children first, then recurses into the child containers. A node is not
	 * counted as its own descendant.
	 */
	public static boolean hasDescendant(ContainerNode parent, TreeNode descendant) {
		List children = childrenOf(parent);
		if (children.contains(descendant)) return true;
		Iterator iter = children.iterator();
		while (iter.hasNext()) {
			TreeNode child = (TreeNode)iter.next();
			if (child instanceof ContainerNode && hasDescendant((ContainerNode)child, descendant) == true) {
				return true;
			}
		}
		return false;
	}
}
