package unnamed;

/**
 * Port mirroring menu item for the port menu, for launching the port mirroring
 * form
 */
public class PortMirroringMenuItem extends MenuButtonAction {

    public static String title = "Port Mirroring";
    
    public FormLauncher mirroringLauncher = new MirroringLauncher();
    
    public PortMirroringMenuItem(final DmControllerView controller) {
        super(title, "copy_applic.gif", "copy_applic.gif", title, false);

        super.setModel(new AbstractSetting(title) {
            public void refresh() {
                // Shows the form, then clears the current mode before refreshing the view.
                mirroringLauncher.launch(controller, true);
                controller.getModeManager().setCurrent((AbstractSetting) null);
                controller.refreshView();
            }
        });
    }

}
