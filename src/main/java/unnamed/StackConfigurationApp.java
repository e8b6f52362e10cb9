/*
 * Builds the "Stack Configuration" menu action. With an ItemHandle, refresh first tries to make
 * the controller's holder the only selected item and, if the selection accepts this, refreshes
 * that handle. Without one, it launches StackConfigurationFilter, clears the active mode and
 * redraws the view.
 */
package unnamed;

import java.util.Vector;

public class StackConfigurationApp extends MenuButtonAction {
    public FormLauncher viewer;
    
    public StackConfigurationApp(final DmControllerView dmController, final ItemHandle itemHandle) {
        super("Stack Configuration", "hub_con.gif", "hub_con.gif", "Stack Configuration", false);
        this.viewer = new StackConfigurationFilter();
        setModel(new AbstractSetting("Stack Configuration") {
            public void refresh() {
                if (itemHandle != null) {
                    final Vector<BaseValueHolder> list = new Vector<BaseValueHolder>();
                    list.add(dmController.getHolder());
                    // When the selection model refuses the change, the handle is not refreshed.
                    if (!dmController.getSelection().trySetItems(list, true)) {
                        return;
                    }
                    itemHandle.refresh();
                }
                else {
                    StackConfigurationApp.this.viewer.launch(dmController, false);
                    // itemHandle is null in this branch, so the cast passes null and the active
                    // mode is cleared.
                    dmController.getModeManager().setActive((AbstractSetting) itemHandle);
                    dmController.refreshView();
                }
            }
        });
    }
}
