/*
 * Menu button for "Trap Managers". It stores the given form launcher and installs the setting from
 * createAction as its model; refreshing launches the form, clears the active mode and redraws the
 * view.
 */
package unnamed;

public class TrapManagersMenuItem extends MenuButtonAction {
    public FormLauncher viewer;
    
    public TrapManagersMenuItem(final DmControllerView dmController, final FormLauncher viewer) {
        super("Trap Managers", "trap_log.gif", "trap_log.gif", "Trap Managers", false);
        this.viewer = null;
        this.viewer = viewer;
        // createAction can be overridden and is called here after viewer is set. Subclasses
        // therefore see the launcher, but their own instance fields are not yet initialized.
        setModel(this.createAction(dmController));
    }
    
    public ItemHandle createAction(final DmControllerView dmController) {
        return new AbstractSetting("Trap Managers") {
            public void refresh() {
                viewer.launch(dmController, false);
                dmController.getModeManager().setActive(null);
                dmController.refreshView();
            }
        };
    }
}
