/*
 * Form launcher for connected address items. It reuses an open ConnectedAddressesApp, or makes a
 * new one bound to a table supplied by the subclass.
 */
package unnamed;

public abstract class TableAppBase extends FormLauncher {
    public boolean canHandle(final GetSetItem getSetItem, final DmControllerView dmController) {
        return getSetItem instanceof ConnectedAddressesApp;
    }
    
    public GetSetItem createNew(final DmControllerView dmController) {
        final ConnectedAddressesApp connectedAddressesApp = new ConnectedAddressesApp();
        // Unlike ConfigTableAppBase, the table is not checked for null; it is passed straight to
        // bindTable.
        connectedAddressesApp.bindTable(this.createTable(dmController));
        return connectedAddressesApp;
    }
    
    public abstract RefreshableTablePanel createTable(DmControllerView p0);
}
