package unnamed;

import java.util.Vector;

/**
 * The menus and toolbar of the G350/G250 manager: the application buttons
 * of the View menu and the action buttons of the Actions menu, one line an
 * item, in their menu's order.
 */
public class ConfigFormModel extends DefaultMenuToolBarProvider {

    /** The mode the manager goes back to: none, the plain selection of elements. */
    public static final AbstractSetting DEFAULT_MODE = null;

    public MenuButtonAction[] getViewItems(final DmControllerView view) {
        Vector items = new Vector();
        MenuButtonAction configuration = new ConfigurationMenuItem(view);
        items.add(configuration);
        items.add(new StackConfigurationApp(view, configuration.getModel()));
        if (view instanceof G350Controller && ((G350Controller) view).controller3 != null)
            items.add(((G350Controller) view).controller3.createRenderer());
        items.add(new ChannelGroupsApp(view));
        items.add(new BackupInterfacesApp(view));
        items.add(new PortMirroringMenuItem(view));
        items.add(new PortRedundancyMenuItem(view));
        items.add(new DynamicCacApp(view));
        items.add(new TrapManagersMenuItem(view, new ConfigTableApp()));
        items.add(new DhcpServerApp(view));
        items.add(new TftpServerApp(view));
        items.add(new DialerApp(view));
        items.add(new CnaApp(view));
        items.add(new PortRmonApp(view, new AffordanceLauncher()));
        items.add(new SwitchConnectedAddressesApp(view, new ProxyTableApp()));
        return (MenuButtonAction[]) items.toArray(new MenuButtonAction[0]);
    }

    public MenuButtonAction[] getActionItems(final DmControllerView view) {
        Vector items = new Vector();
        items.add(new CommitApp(view));
        items.add(new AsaApp(view));
        items.addAll(java.util.Arrays.asList(Dot1xApp.createItems(view)));
        return (MenuButtonAction[]) items.toArray(new MenuButtonAction[0]);
    }
}
