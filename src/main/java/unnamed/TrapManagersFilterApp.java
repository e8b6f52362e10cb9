/*
 * A variant of the trap managers menu item whose action is also marked visible and reaches the
 * launcher through getViewer. The superclass constructor calls createAction, so this override
 * supplies the model before this constructor's own body runs.
 */
package unnamed;

public class TrapManagersFilterApp extends TrapManagersMenuItem {
    public TrapManagersFilterApp(final DmControllerView dmController, final FormLauncher formLauncher) {
        super(dmController, formLauncher);
    }
    
    public FormLauncher getViewer() {
        return super.viewer;
    }
    
    public ItemHandle createAction(final DmControllerView dmController) {
        return new AbstractSetting("Trap Managers") {
            public boolean isVisible() {
                return true;
            }
            
            public void refresh() {
                // viewer is read when refresh runs, not when the action is created.
                getViewer().launch(dmController, false);
                dmController.getModeManager().setActive(null);
                dmController.refreshView();
            }
        };
    }
}
