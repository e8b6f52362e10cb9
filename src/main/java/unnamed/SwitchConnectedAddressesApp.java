/*
 * Menu button for "Switch Connected Addresses". It keeps the form launcher it is given in viewer,
 * where SwitchConnectedAddressesAction reads it, and installs that action as its model.
 */
package unnamed;

public class SwitchConnectedAddressesApp extends MenuButtonAction
{
    public FormLauncher viewer;
    public static String TITLE = "Switch Connected Addresses";
    
    public SwitchConnectedAddressesApp(final DmControllerView dmController, final FormLauncher viewer) {
        super(SwitchConnectedAddressesApp.TITLE, "swch_adrs.gif", "swch_adrs.gif", SwitchConnectedAddressesApp.TITLE, false);
        this.viewer = null;
        this.viewer = viewer;
        setModel(new SwitchConnectedAddressesAction(this, SwitchConnectedAddressesApp.TITLE, dmController));
    }
}
