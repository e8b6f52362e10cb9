package unnamed;

/**
 * The 802.1X port actions of the Actions menu: each sets one PAE value
 * (initialize, reauthenticate) on the selected ports or on all ports.
 */
public class Dot1xApp extends MenuButtonAction
{
    public Dot1xApp(final DmControllerView view, final String title, final NamedValue value, final boolean allPorts) {
        super(title, (String) null, (String) null, title, false);
        setModel(new AbstractSetting(title) {
            public void refresh() {
                if (allPorts)
                    Dot1xActions.applyToAllPorts(view, value, title);
                else
                    Dot1xActions.applyToSelectedPorts(view, value, title);
            }

            public boolean isVisible() {
                return true;
            }
        });
    }

    public static MenuButtonAction[] createItems(DmControllerView view) {
        NamedValue initialize = new NamedValue(Dot1xLabels.paeInitialize, Dot1xLabels.paeInitializeTrue);
        NamedValue reauthenticate = new NamedValue(Dot1xLabels.paeReauthenticte, Dot1xLabels.paeReauthTrue);
        return new MenuButtonAction[] {
            new Dot1xApp(view, "Initialize Selected 802.1X Ports", initialize, false),
            new Dot1xApp(view, "Initialize All 802.1X Ports", initialize, true),
            new Dot1xApp(view, "Reauthenticate Selected 802.1X Ports", reauthenticate, false),
            new Dot1xApp(view, "Reauthenticate All 802.1X Ports", reauthenticate, true)
        };
    }
}
