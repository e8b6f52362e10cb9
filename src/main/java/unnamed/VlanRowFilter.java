package unnamed;

import java.util.Vector;

/**
 * Acceptance depends only on the row index and the given selectors.
 */
public abstract class VlanRowFilter {

	/**
	 * Gets a flag indicating whether a particular row matches this filter.
	 */
	public abstract boolean isRowAccepted(int row, Vector selectors);
}
