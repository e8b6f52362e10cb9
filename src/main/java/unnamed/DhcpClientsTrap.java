package unnamed;

/**
 * Trap item for the DHCP client notifications.
 */
public class DhcpClientsTrap extends NotifyFilterItem {

    /** OID string. */ 
    private static final String OID = ".1.3.6.1.4.1.6889.2.1.17.1.0";

    /**
     * Constructor 
     *
     * @param label label of this item
     */
    public DhcpClientsTrap(String label) {
	// The OID is fixed here; the key and on/off values come from TrapSettings.
	super(TrapSettings.cigDhcpClientsNotificationKey, label, OID, 
	      TrapSettings.cigDhcpClientsNotificationOn, 
	      TrapSettings.cigDhcpClientsNotificationOff);
    }

}
