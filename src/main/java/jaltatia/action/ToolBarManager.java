package jaltatia.action;

import java.awt.Component;
import java.util.Hashtable;

/**
 * This class holds a map of all ToolBarItem items. All menu items with the same
 * ID reflect the same logical operation. By holding the items in this class you
 * can place them in any tool bar you like more then once. This class also
 * provides some other useful functions when manipulating items on many panels
 * at the same time (e.g. disable/enable / unhide / remove etc...).
 *  
 */
public class ToolBarManager {

	/** Holds ToolBarItem objects */
	Hashtable m_map = new Hashtable();

	/**
	 * An action item than only disables its buttons. This item is assoiated with
	 * tool bar items when there is no real Action Item.
	 */
	ActionItem m_disabledItem = new ActionItem() {
		// Returns a null ID, so this item is never put in a map. The one instance is shared by all
		// items.
		public String getItemID() {
			return null;
		}

		public void action() {
			/** Do nothing here (cannot be selected anyway). */
		}

		public boolean isActivated() {
			return false;
		}

		public boolean isEnabled() {
			return false;
		}

		public ActionItem.Group getGroup() {
			return null;
		}
	};

	/**
	 * Add a new tool bar item to the map. Use the tool bar items ID as key.
	 * 
	 * @param item
	 *            Add a new tool bar item to the map.
	 */
	public void add(ToolBarItem item) {
		// An item with the same ID replaces the earlier one. The replaced item still refers to
		// this manager. A null ID throws from Hashtable.
		m_map.put(item.getItemID(), item);

		/**
		 * Call the toobar item's set manager method to make sure it knows it's
		 * being managed.
		 */
		item.setToolBarManager(this);
	}

	/** Add an array of tool bar items to the manager */
	public void add(ToolBarItem[] item) {
		for (int i = 0; i < item.length; i++) {
			add(item[i]);
		}
	}

	/**
	 * Remove the specified tool bar from the manager.
	 * 
	 * @param item
	 *            Remove the specified tool bar from the manager.
	 */
	public void remove(ToolBarItem item) {
		// Only drops the map entry. The item keeps its manager reference, so clicking it still
		// refreshes this manager.
		m_map.remove(item.getItemID());
	}

	/**
	 * Associate the corresponding pair of ToolBarItem to ActionItem.
	 * 
	 * @param actionItem
	 *            Associate the specified actionItem to a toolbar item.
	 */
	public void associateToGUI(ActionItem actionItem) {
		// Each ID must match an added ToolBarItem; otherwise tbi is null here.
		ToolBarItem tbi = get(actionItem.getItemID());
		tbi.setActionItem(actionItem);
	}

	/** Associate the items in the ActionItemSet to their GUI instances. */
	public void associateToGUI(ActionItemSet set) {
		ActionItem[] items = set.getAllItems();
		for (int i = 0; i < items.length; i++) {
			associateToGUI(items[i]);
		}
		// Refreshes all managed items, including those not in the set. An item that never got an
		// action item ends up disabled.
		refresh();
	}

	/**
	 * Disable all of the ToolBarItems. The actionItems of the tool bar items
	 * are set to a disabled ActionItem whose action does nothing.
	 */
	public void disableAll() {
		ToolBarItem[] items = getAll();
		for (int i = 0; i < items.length; i++) {
			// The previous action items are dropped. Re-associating is the only way back to
			// working items.
			items[i].setActionItem(m_disabledItem);
		}
	}

	/**
	 * synchronize the visual item states with the actionItem states.
	 */
	public void refresh() {
		ToolBarItem[] items = getAll();
		for (int i = 0; i < items.length; i++) {
			items[i].refresh();
		}
	}

	/** Return the corresponding tool bar component for the specified ID. */
	public Component getToolbarComponent(String compID) {
		// An unknown ID returns null, and the next call then throws.
		ToolBarItem tbi = get(compID);
		return tbi.getToolBarComponent();
	}

	/** Return the corresponding menu component for the specified ID */
	public Component getMenuComponent(String compID) {
		ToolBarItem tbi = get(compID);
		return tbi.getMenuComponent();
	}

	/** Return all tool bar items */
	public ToolBarItem[] getAll() {
		// Hashtable gives no defined order.
		return (ToolBarItem[]) m_map.values().toArray(new ToolBarItem[0]);
	}

	/** Returns a toolbar item by it's ID */
	protected ToolBarItem get(String id) {
		return (ToolBarItem) m_map.get(id);
	}

}
