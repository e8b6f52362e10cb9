/*
 * Supplies the base table launcher with a MacAddressTablePanel attached to the controller's SNMP
 * session. TableAppBase then binds it into a new ConnectedAddressesApp.
 */
package unnamed;

public class ProxyTableApp extends TableAppBase {
    public RefreshableTablePanel createTable(final DmControllerView dmController) {
        final RefreshableTablePanel refreshableTablePanel = new MacAddressTablePanel();
        refreshableTablePanel.attach(dmController.getHolder().getValue().getSession());
        return refreshableTablePanel;
    }
}
