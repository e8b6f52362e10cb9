package jaltatia.action;

/**
 * Default abstract base implementation for the ActionItem interface. The
 * implementation of the <code>action</code> method for each ActionItem which
 * inherits from this class will do the actual logic of this item. For example,
 * lets assume we have a logic class which allows hiding and unhiding the
 * toolbar. The ActionItem implementation for the CONF item in the toolbar will
 * look like:
 * 
 * <pre><code>
 *  
 *  ActionItem conf = new DefaultActionItem(&quot;CONF&quot;) {
 *  	public void action() {
 *  		setActivated(!isActivated());//Toggle activated state.
 *  		logicClass.showToolbar(isActivated());
 *  	}
 *  };
 *  
 * </code></pre>
 *  
 */

public abstract class DefaultActionItem implements ActionItem {
	String m_id;

	/**
	 * Null means no group; isActivated then reads m_activated.
	 */
	Group m_group = null;

	boolean m_enabled = true;

	boolean m_activated = false;

	/**
	 * Create a new action item with default values on enabled and activated.
	 * 
	 * @param id
	 *            String identifier of this action item.
	 */
	public DefaultActionItem(String id) {
		this(id, null);
	}

	/**
	 * Creates a DefaultActionItem with a group.
	 * 
	 * @param id
	 *            String identifier of the action item.
	 * @param group
	 *            Group this action item likes to join. Enabled field will be
	 *            true and activated field will be false by default.
	 */
	public DefaultActionItem(String id, Group group) {
		this(id, group, false, true);
	}

	/**
	 * Create an action item with no group.
	 * 
	 * @param id
	 *            String identifier of the ActionItem
	 * @param activated
	 *            Boolean initial value of the 'activated' state.
	 * @param enabled
	 *            initial state of the enabled state.
	 */
	public DefaultActionItem(String id, boolean activated, boolean enabled) {
		this(id, null, activated, enabled);
	}

	/**
	 * Create an action item with the specified group and specified activate
	 * and enable state.
	 * 
	 * @param id
	 *            String identifier of the ActionItem
	 * @param group
	 *            A group hollding only one activate ActionItem.
	 * @param activated
	 *            Boolean initial value of the 'activated' state.
	 * @param enabled
	 *            initial state of the enabled state.
	 */
	public DefaultActionItem(String id, Group group, boolean activated,
			boolean enabled) {
		m_id = id;
		m_group = group;
		// setActivated runs after m_group is assigned, so constructing a grouped item with
		// activated true takes over the group's selection.
		setEnabled(enabled);
		setActivated(activated);
	}

	/**
	 * Returns the item id.
	 */
	public String getItemID() {
		return m_id;
	}

	/**
	 * Returns if the item is enabled.
	 */
	public boolean isEnabled() {
		return m_enabled;
	}

	/**
	 * Returns the item activated state.
	 */
	public boolean isActivated() {
		if (getGroup() != null) {
			// With a group, the group's selected ID decides, and m_activated is ignored.
			return m_group.getSelectedItemID().equals(getItemID());
		}
		return m_activated;
	}

	/**
	 * Sets if the item is enabled.
	 */
	public void setEnabled(boolean b) {
		m_enabled = b;
	}

	/**
	 * Sets if the menu item is activates.
	 */
	public void setActivated(boolean b) {
		if (getGroup() != null) {
			// Only true reaches the group. Passing false leaves the group's selection unchanged,
			// so a grouped item stays activated until another member is selected.
			if (b) {
				getGroup().select(this);
			}
		}
		// Stored even when grouped, so the flag applies again if the group is later set to null.
		m_activated = b;
	}

	/**
	 * Return the action item group. See the Group class documentation for more
	 * information on groups.
	 */
	public Group getGroup() {
		return m_group;
	}

	/**
	 * Sets the group.
	 */
	public void setGroup(Group group) {
		// Does not touch the selection of either the old group or the new one.
		m_group = group;
	}

}// DefaultActionItem
