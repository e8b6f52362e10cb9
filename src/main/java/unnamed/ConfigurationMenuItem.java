/*
 * Menu action that switches the controller into configuration mode. It closes the active frame if
 * needed, then opens the configuration form through its launcher. The launcher can be replaced
 * with setLauncher.
 */
package unnamed;

public class ConfigurationMenuItem extends MenuButtonAction {

    public DmControllerView port = null;
    public FormLauncher launcher = new ConfigFormLauncher();

    public ConfigurationMenuItem(final DmControllerView controller) {
        super("Configuration", "con_app.gif", "con_app.gif", "Configuration", true);
        this.port = controller;
        super.setModel(new AbstractSetting("Configuration") {
            public final AbstractSetting self = this;
            public void refresh() {
                // Holding the controller's lock keeps the mode switch, the view refresh and the
                // launch as one step relative to other code that locks the same controller.
                synchronized (controller) {

                    // When the controller is already in this mode, the active frame is left open.
                    // It may be a configuration form the launcher can reuse.
                    if (controller.getModeManager().getCurrent() != self) {
                        // If the user declines to close the current frame, the action stops and
                        // the mode stays unchanged.
                        if (!controller.closeFrame(controller.getActiveFrame(), true)) {
                            return;
                        }
                    }

                    controller.getModeManager().setCurrent(self);
                    controller.refreshView();
                    // Passes show=false and prompt=true, so the frame is shown without the show
                    // flag, and any remaining open frame is only replaced after a close prompt.
                    launcher.launch(controller, false, true);
                }
            }
        });
    }

    public void setLauncher(FormLauncher launcher) {
        this.launcher = launcher;
    }

}
