/*
 * Supplies the base launcher with an SNMPv3 trap managers panel built from the controller's SNMP
 * session.
 */
package unnamed;

public class ConfigTableApp extends ConfigTableAppBase {
    public TrapManagersPanel createTable(final DmControllerView dmController) {
        return SnmpV3TrapManagersPanel.create(dmController.getHolder().getValue().getSession(), dmController);
    }
}
