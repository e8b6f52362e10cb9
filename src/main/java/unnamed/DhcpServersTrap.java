package unnamed;

/**
 * Trap item for the DHCP server notifications.
 */
public class DhcpServersTrap extends NotifyFilterItem {

    /** OID string. */ 
    private static final String OID = ".1.3.6.1.4.1.6889.2.1.16.2.0";

    /**
     * Constructor 
     *
     * @param label label of this item
     */
    public DhcpServersTrap(String label) {
	// The OID is fixed here; the key and on/off values come from TrapSettings.
	super(TrapSettings.cigDhcpServersNotificationKey, label, OID, 
	      TrapSettings.cigDhcpServersNotificationOn, 
	      TrapSettings.cigDhcpServersNotificationOff);
    }
}
