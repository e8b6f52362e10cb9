/*
 * Lists the nodes added and removed between two snapshots of children.
 */
package unnamed;

import java.util.List;
import java.util.Vector;

public class TreeDiff {
	public List added = new Vector();
	public List removed = new Vector();
	public TreeDiff merge(TreeDiff other) {
		if (other == null) return this;

		added.addAll(other.added);
		removed.addAll(other.removed);
		return this;
	}
}
