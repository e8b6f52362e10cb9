package jaltatia.action;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;

/**
 * Example for the action package usage. The example contains:
 * <ul>
 * <li>A simple application's main frame, containing a simple menu and a tool
 * bar.</li>
 * <li>Three tool bar items and menu items: <i>Conf</i>, <i>Options</i> and
 * <i>Other</i>; <i>Conf</i> and <i>Options</i> reside in the same group.</li>
 * </ul>
 * The action items are responsible to respond on the changes in the state of
 * the tool bar component and the menu items and vice versa. The <i>Conf</i>
 * and <i>Options</i> items belong to the same group (options group).
 * Consequently, whenever one of them is selected, the other is un-selected.
 * The <i>Other</i> item implement another capability - toggle on and off. It
 * updates its selected state according to its state, i.e., when it is in the
 * selected state, it is pressed down. This implementation is done without the
 * group.
 * 
 */
public class Example {

	public void start() {

		JFrame frame = new JFrame("Example");
		JToolBar toolbar = new JToolBar();
		JMenuBar menu = new JMenuBar();

		// Create the tool bar manager that holds all of the items (menu & tool
		// bar items).
		ToolBarManager tbm = new ToolBarManager();

		// Create the tool bar items completely independent of the action items.
		ToolBarItem conf = new ToolBarItem("conf", "con_sing_off.gif",
				"con_sing.gif", "configure element", true);
		ToolBarItem options = new ToolBarItem("options", "option_off.gif",
				"option.gif", "general options", true);
		// A null rollover name falls back to the normal icon for both rollover and menu icon.
		ToolBarItem other = new ToolBarItem("other", "delete.gif", null,
				"general", true);

		/**
		 * The "other" item will be associated with an action item that updates
		 * the item.
		 */
		other.setActionItem(new DefaultActionItem("other") {
			// Has no group, so it toggles its own flag. ToolBarItem.actionPerformed then refreshes
			// the GUI from that flag.
			public void action() {
				setActivated(!isActivated());
			}
		});

		// Add the tool bar items to the tool bar manager.
		tbm.add(conf);
		// Items must be in the manager before associateToGUI. It looks them up by ID, and an ID
		// with no registered item makes it fail.
		tbm.add(options);
		tbm.add(other);

		// Create the group that holds the conf and system optiosn tool bar
		// items.
		ActionItem.Group options_group = new ActionItem.Group("options");

		// Associate the items with the logic.
		ActionItem options_item = new DefaultActionItem("options",
				options_group) {
			// Only moves the group selection. The manager refresh that follows unpresses the other
			// member of the group.
			public void action() {
				options_group.select(this);
			}
		};
		// The ID must equal the ToolBarItem ID "conf". The group was created with "options", so
		// options starts selected.
		ActionItem conf_item = new DefaultActionItem("conf", options_group) {
			public void action() {
				options_group.select(this);
			}
		};

		// Create an action item set holding conf and system options items.
		ActionItemSet set = new ActionItemSet();
		// "other" is left out because it already got its action item through setActionItem.
		set.add(conf_item);
		set.add(options_item);

		// Associate the set of items to their GUI representation.
		tbm.associateToGUI(set);

		/** Tool bar and menu */
		frame.getContentPane().add(toolbar, BorderLayout.NORTH);
		frame.setJMenuBar(menu);

		/** Add the component to the tool bar and the menu bar */
		toolbar.add(conf.getToolBarComponent());
		toolbar.add(options.getToolBarComponent());
		toolbar.addSeparator();
		toolbar.add(other.getToolBarComponent());

		JMenu fileMenu = new JMenu("File");
		// Each ToolBarItem owns one button and one menu item, and a Swing component has only one
		// parent. Each can therefore be added to one container only.
		fileMenu.add(conf.getMenuComponent());
		fileMenu.add(options.getMenuComponent());
		fileMenu.addSeparator();
		fileMenu.add(other.getMenuComponent());

		menu.add(fileMenu);

		frame.setSize(300, 300);
		frame.show();

	}

	public static void main(String[] args) {
		new Example().start();
	}

}
