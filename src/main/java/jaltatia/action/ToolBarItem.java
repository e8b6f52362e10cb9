package jaltatia.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.SwingConstants;

import lucent.util.ViewUtils;

/**
 * This class facilitates the easy insertion of menu items and buttons into
 * toolbars.
 * 
 * All items handled by this class can be registered and accessed by a string
 * identifier called <i>ID</i> and placed on toolbars or on menus
 * concurrently. When clicking the item on the tool bar, the same
 * <code>JMenuItem</code> might be selected. When clicking on the menu item,
 * then the same <code>Button</code> might be selected.
 * 
 * This class solves cases like this: If we would just add both a JButton and a
 * JMenuItem to the JForm, the user could then activate/deactivate each of the
 * items independently. This might be ok for a menu item but not for a ToolBar
 * button.
 * 
 * This class does not concern itself with ALL aspects of actions. It just
 * complements the functions a standard JMenuItem which are - label, name,
 * style, tool tip text. It does not use javax.swing.Action.
 *  
 */
public class ToolBarItem implements ActionListener {

	/** A menu item if requested or derived from button */
	protected JMenuItem m_menuItem = new JMenuItem();

	/** The tool bar button */
	protected AbstractButton m_button;

	/** Save the ID & description for later use. */
	protected String m_id, m_descr;

	/** Rollover icon */
	protected Icon m_iconRollover = null;

	/** Tool bar icon */
	protected Icon m_icon = null;

	/** Menu icon */
	protected Icon m_menuIcon = null;

	/** Action item */
	protected ActionItem m_actionItem = null;

	/** Tool bar manager */
	protected ToolBarManager m_manager = null;

	/**
	 * Create a new toobar item.
	 * 
	 * @param id
	 *            The item ID.
	 * @param icon
	 *            The name of the icon image.
	 * @param roolOver
	 *            The name of the icon image shown on rollover.
	 * @param descr
	 *            Description that gets displayed as a tool tip.
	 * @param useJCheckBoxMenuItem
	 *            Show a check box when generating a menu item from this item.
	 */
	public ToolBarItem(String id, String icon, String roolOver, String descr,
			boolean useJCheckBoxMenuItem) {
		// Names are turned into icons first. A null name gives a null icon, which the last
		// constructor replaces with a fallback.
		this(id, getIconByName(icon), getIconByName(roolOver), descr,
				useJCheckBoxMenuItem);
	}

	/**
	 * Create a new toobar item.
	 * 
	 * @param id
	 *            The item ID.
	 * @param icon
	 *            The name of the icon image.
	 * @param roolOver
	 *            The name of the icon image shown on rollover.
	 * @param menu_icon
	 *            The menu icon file name or not set.
	 * @param descr
	 *            Description that gets displayed as a tool tip.
	 * @param useJCheckBoxMenuItem
	 *            Show a check box when generating a menu item from this item.
	 */
	public ToolBarItem(String id, String icon, String roolOver,
			String menu_icon, String descr, boolean useJCheckBoxMenuItem) {
		this(id, getIconByName(icon), getIconByName(roolOver),
				getIconByName(menu_icon), descr, useJCheckBoxMenuItem);
	}

	/**
	 * Create a new toobar item. The Rollover icon will be set as the normal
	 * icon.
	 * 
	 * @param id
	 *            The item ID.
	 * @param icon
	 *            The icon image.
	 * @param descr
	 *            Description that gets displayed as a tool tip.
	 */
	public ToolBarItem(String id, ImageIcon icon, String descr) {
		// Uses the same icon as the rollover, with a plain JMenuItem.
		this(id, icon, icon, descr, false);
	}

	/**
	 * Create a new toobar item. The rollover icon is also used as the menu
	 * icon.
	 * 
	 * @param id
	 *            The item ID.
	 * @param icon
	 *            The icon image.
	 * @param roolOver
	 *            The icon image shown on rollover.
	 * @param descr
	 *            Description that gets displayed as a tool tip.
	 * @param useJCheckBoxMenuItem
	 *            Show a check box when generating a menu item from this item.
	 */
	public ToolBarItem(String id, ImageIcon icon, ImageIcon roolOver,
			String descr, boolean useJCheckBoxMenuItem) {
		// The rollover also serves as the menu icon.
		this(id, icon, roolOver, roolOver, descr, useJCheckBoxMenuItem);
	}

	/**
	 * Create a new toobar item.
	 * 
	 * @param id
	 *            The item ID.
	 * @param icon
	 *            The icon image.
	 * @param roolOver
	 *            The icon image shown on rollover.
	 * @param menuIcon
	 *            Icon to show when showing this item in a menu. If set to null
	 *            then the same image icon as rollover image will be used here.
	 * @param descr
	 *            Description that gets displayed as a tool tip.
	 * @param useJCheckBoxMenuItem
	 *            Show a check box when generating a menu item from this item.
	 */
	public ToolBarItem(String id, ImageIcon icon, ImageIcon roolOver,
			ImageIcon menuIcon, String descr, boolean useJCheckBoxMenuItem) {
		/** Set default values if param not set */
		if (useJCheckBoxMenuItem)
			m_menuItem = new JCheckBoxMenuItem();
		if (descr == null)
			descr = id;
		// Order matters: the rollover falls back to the icon, then the menu icon falls back to the
		// rollover. With only "delete.gif" given, all three end up as that one icon.
		if (roolOver == null)
			roolOver = icon;
		if (menuIcon == null)
			menuIcon = roolOver;

		/** Other params here */
		m_menuItem.setHorizontalTextPosition(SwingConstants.RIGHT);
		m_menuItem.setRolloverEnabled(true);
		// Added after m_menuItem may have been replaced by the check box item, so the listener
		// sits on the component that is actually shown.
		m_menuItem.addActionListener(this);

		/**
		 * Setup a tool bar rolloverIcons etc. We create a ToolbarButton to get
		 * mouse motion behavior and 2D icons.
		 */
		m_button = createButton(id, icon, roolOver);

		/**
		 * Set the fields. Make sure we put the text on the text part of the
		 * button and the icon on the label. Let's set the description as
		 * tooltip text.
		 */
		setID(id);
		// Label text comes from the ID. The description only becomes the tooltip, replacing the ID
		// tooltip the ToolbarButton constructor set.
		setText(id);
		// On a ToolbarButton this setIcon only records the icon; its refresh picks the normal or
		// rollover icon by hover and selection state.
		setToolBarIcon(icon); /** Set the normal icon */
		setMenuIcon(menuIcon); /** Set the menu item icon */
		setRolloverIcon(roolOver); /** Set the rollover icon */
		setDescription(descr);

		// Registered last, so none of the setup calls above reach actionPerformed.
		m_button.addActionListener(this);

		// Both components stay enabled until setActionItem or a refresh runs. A refresh with no
		// action item disables them.
		setActivated(false);

	}

	public void setDescription(String txt) {
		m_descr = txt;
		m_button.setToolTipText(txt);
		m_menuItem.setToolTipText(txt);
	}

	/** Sets the tool bar icon by name */
	public void setToolBarIcon(String name) {
		setToolBarIcon(getIconByName(name));
	}

	/** Sets the tool bar icon by a derived image icon */
	public void setToolBarIcon(Icon ic) {
		m_icon = ic;
		m_button.setIcon(ic);
	}

	/** Sets the menu icon by name */
	public void setMenuIcon(String name) {
		setMenuIcon(getIconByName(name));
	}

	/** Sets the menu icon by a derived image icon */
	public void setMenuIcon(Icon ic) {
		m_menuIcon = ic;
		m_menuItem.setIcon(m_menuIcon);
	}

	/** Sets the rollover icon by name */
	public void setRolloverIcon(String name) {
		setRolloverIcon(getIconByName(name));
	}

	/** Sets the rollover icon by a derived image icon */
	public void setRolloverIcon(Icon ic) {
		m_iconRollover = ic;
		m_button.setRolloverIcon(m_iconRollover);
	}

	/** Set the correct caption of the button's label. */
	public void setText(String t) {
		m_button.setText(t);
		m_menuItem.setText(t);
	}

	/** Sets the item's ID */
	public void setID(String id) {
		m_id = id;
	}

	/** Return the ImageIcon given it's file name */
	protected static ImageIcon getIconByName(String name) {
		if (name == null)
			return null;
		// A null name yields null, which the constructors treat as not set.
		return new ImageIcon(ViewUtils.getImage(name));
	}

	/**
	 * Create a new <code>ToolbarButton</code> object with the specified text,
	 * icon, and rollover.
	 */
	protected AbstractButton createButton(String id, Icon i, Icon r) {
		// Called from the constructor, so an override runs before the subclass's own fields are
		// initialized.
		return new ToolbarButton(id, i, r);
	}

	/**
	 * @return The tool bar visual component. How to show this component within a
	 *         toolbar is up to the user. This allows for example to have
	 *         multiple tool bars that hold the same tool element.
	 *         
	 * @see javax.swing.JToolBar#add(Component)
	 */
	public AbstractButton getToolBarComponent() {
		return m_button;
	}

	/**
	 * @return The visual component to be shown when showing the tool bar item
	 *         within a menu.
	 */
	public JMenuItem getMenuComponent() {
		return m_menuItem;
	}

	/**
	 * @return <code>true</code> if the tool bar item should be enabled and
	 *         <code>false</code> if it is to be disabled.
	 */
	public boolean isEnabled() {
		// Read from the button only. The setters below change the button and the menu item
		// together.
		return m_button.isEnabled();
	}

	/**
	 * Set the enabled state of the tool, i.e. whether it is grayed and
	 * disabled.
	 */
	public void setEnabled(boolean b) {
		if (m_menuItem != null)
			m_menuItem.setEnabled(b);
		if (m_button != null)
			m_button.setEnabled(b);
	}

	/**
	 * @return Is activated.
	 */
	public boolean isActivated() {
		// Read from the button; a JCheckBoxMenuItem click toggles its own check mark first.
		return m_button.isSelected();
	}

	/**
	 * @param b
	 *            Set to activated (pressed).
	 */
	public void setActivated(boolean b) {
		if (m_menuItem != null)
			m_menuItem.setSelected(b);
		if (m_button != null)
			m_button.setSelected(b);
	}

	/**
	 * Associate the item to a toolbar manager. This might be usful when this
	 * item is created and is not set in the toolbar manager. The toobar manager
	 * will set this item to its map.
	 */
	public void setToolBarManager(ToolBarManager toolbarManager) {
		// Stops the recursion with add. ToolBarManager.add calls this method, and that call
		// returns here because m_manager is already set. A null manager fails at the lookup below.
		if (m_manager == toolbarManager)
			return;

		m_manager = toolbarManager;
		ToolBarItem tbi = m_manager.get(getItemID());
		// Another item holding this ID is replaced in the manager by this one.
		if (tbi != this)
			m_manager.add(this);

	}

	/**
	 * Associate the GUI item with the specified Action Item delegate.
	 */
	public void setActionItem(ActionItem actionItem) {
		m_actionItem = actionItem;
		// Pulls state at once. Null disables both components and clears their selection.
		refresh(); // Set the GUI
	}

	/**
	 * @return The ActionItem of this class.
	 */
	public ActionItem getActionItem() {
		return m_actionItem;
	}

	/**
	 * Update the ToolBarItem GUI according to the state of the associated
	 * Action Item.
	 */
	public void refresh() {
		if (m_actionItem == null) {
			setEnabled(false);
			setActivated(false);
		} else {
			setEnabled(m_actionItem.isEnabled());
			boolean act = false;
			// Same comparison as DefaultActionItem.isActivated, so the group's selected ID must
			// not be null.
			if (m_actionItem.getGroup() != null) {
				/**
				 * Use the AI's group to determine if this item should be
				 * activated.
				 */
				act = m_actionItem.getGroup().getSelectedItemID().equals(
						m_actionItem.getItemID());
			} else {
				/** Use the AI activated field. */
				act = m_actionItem.isActivated();
			}
			setActivated(act);
		}
	}

	/**
	 * @return The item identifier.
	 */
	public String getItemID() {
		return m_id;
	}

	/**
	 * Call the action item's action. Also refresh all tool bar items through
	 * the tool bar manager (or refresh only this item if this item is not in a
	 * tool bar manager).
	 */
	public void actionPerformed(ActionEvent e) {
		if (m_actionItem != null) {
			// The action runs before the refresh, so the refresh shows the state the action just
			// set.
			m_actionItem.action();

			/** Refresh the toolbar items according to the AIs states */
			if (m_manager != null) {
				// Refreshes every item, so other members of the same group get unpressed. This
				// also resets a check box menu item that toggled itself on click.
				m_manager.refresh();
			} else {
				refresh();
			}
		}
	}

}
