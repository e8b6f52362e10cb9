/*
 * Setting behind the "Switch Connected Addresses" button. Refresh launches the app's viewer,
 * clears the active mode, fills the table through a task tied to the app's button, and then
 * redraws the view.
 */
package unnamed;

import lucent.util.ViewUtils;

public class SwitchConnectedAddressesAction extends AbstractSetting {
    private final DmControllerView context;
    private final SwitchConnectedAddressesApp app;
    
    public SwitchConnectedAddressesAction(final SwitchConnectedAddressesApp app, final String s, final DmControllerView context) {
        super(s);
        this.app = app;
        this.context = context;
    }
    
    public void refresh() {
        // The cast expects the viewer to produce a ConnectedAddressesApp, as TableAppBase does;
        // any other item type throws ClassCastException.
        final ConnectedAddressesApp connectedAddressesApp = (ConnectedAddressesApp)app.viewer.launch(context, false);
        final Runnable runnable = new Runnable() {
            public void run() {
                connectedAddressesApp.refreshTable();
            }
        };
        context.getModeManager().setActive(null);
        ViewUtils.runTask(runnable, app.getButton());
        context.refreshView();
    }
}
