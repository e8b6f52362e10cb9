package jaltatia.action;

/**
 * This interface enables adding new items to menubars or menus. Classes
 * implementing this interface represent one and only one action (menu item or
 * button), which the user can perform. The actual implementation of this action
 * is the responsibility of the class that implements the interface.
 * 
 * Example for inheritance:
 * 
 * <pre><code>
 *  
 *  String id = &quot;MyID&quot;;
 *  
 *  public void action() {
 *  	//Do Action!
 *  }
 *  
 *  public boolean isActivated() {
 *  	return ...;
 *  }
 *  
 *  public String getItemID() {
 *  	return id;
 *  }
 *  public boolean isEnabled() {
 *  	return ...;
 *  }
 *  public Group getGroup() {
 *  	return null;
 *  }
 *  
 * </code></pre>
 * 
 * An interface for enabling actions to a GUI.
 * 
 */
public interface ActionItem {
	/**
	 * Name of the action which can be used as a key to identify the action and
	 * the GUI component connected to this action.
	 * 
	 * @return the string identifying this action.
	 */
	public String getItemID();

	/**
	 * Implementation of the action. The code will perform the action when
	 * called (on button pressed).
	 */
	public void action();

	/**
	 * Determines if the menu or button is in its 'activated' state.
	 * 
	 * @return true if it is activated false otherwise.
	 */
	public boolean isActivated();

	/**
	 * Determines if the menu or button is in its 'enabled' state.
	 * 
	 * @return true if it is enabled, or false if it is disabled.
	 */
	public boolean isEnabled();

	/**
	 * Returns the group to which the item belongs (if it belongs at all). See
	 * the doc of the group class to understand the concept of groups.
	 * 
	 * @return The group this menu likes to belong to, or null if it doesn't want
	 *         to belong to any group.
	 */
	public Group getGroup();

	/**
	 * A class that associate interfaces into groups. Each group has at most one
	 * activated item within this group. All of the items which belong to this
	 * group should point to the same object as their group. For example, to
	 * enable radio buttons, all of the radio buttons are put into one group
	 * which assures that only one of theme will be selected at any given time.
	 * 
	 */
	public static class Group {
		/**
		 * Holds only the ID of the one activated item. The group keeps no list of members; an item
		 * counts as activated when its own ID equals this value.
		 */
		protected String m_selectedID;

		/**
		 * Creates a group in which the item with the given ID is initially
		 * selected.
		 */
		public Group(String defaultID) {
			// Must not be null: DefaultActionItem.isActivated and ToolBarItem.refresh call equals
			// on this value. The ID is not checked against any existing item.
			m_selectedID = defaultID;
		}

		/**
		 * Returns the ID of the selected item in the group.
		 * 
		 * @return The ID of the selected item.
		 */
		public String getSelectedItemID() {
			return m_selectedID;
		}

		/**
		 * Selects the item with the given ID. If the item would be renamed, the
		 * selected id would not follow it; select(ActionItem i) avoids this.
		 */
		public void select(String ID) {
			// Only stores the ID. No item or component is notified, so the GUI shows the change
			// only after a refresh.
			m_selectedID = ID;
		}

		/**
		 * The ActionItem is selected. This might or might not cause any
		 * callbacks to Item associated in the group.
		 */
		public void select(ActionItem i) {
			// Stores the item's current ID, not the item itself, so i must not be null.
			m_selectedID = i.getItemID();
		}
	}

}
