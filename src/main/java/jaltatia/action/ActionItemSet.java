package jaltatia.action;

import java.util.Hashtable;

/**
 * A set of ActionItems.
 *  
 */
public class ActionItemSet {

	private Hashtable m_table = new Hashtable();

	/**
	 * Adds an ActionItem to the set.
	 */
	public void add(ActionItem item) {
		// Keyed by ID, so adding a second item with the same ID replaces the first. A null ID
		// throws, because Hashtable rejects null keys.
		m_table.put(item.getItemID(), item);
	}

	/**
	 * Returns an action item by it string identifier.
	 */
	public ActionItem getActionItem(String itemID) {
		return (ActionItem) m_table.get(itemID);
	}

	ActionItem[] getAllItems() {
		// Hashtable gives no defined order.
		return (ActionItem[]) m_table.values().toArray(new ActionItem[0]);
	}

}
