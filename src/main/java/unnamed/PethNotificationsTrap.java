package unnamed;

/**
 * Implementation of the trap for the pethNotifications
 * entry in RFC3621 (POWER-ETHERNET-MIB).
 */
public class PethNotificationsTrap extends NotifyFilterItem {

    /** OID string. */ 
    private static final String OID = ".1.3.6.1.2.1.105.0";

    /**
     * Constructor 
     *
     * @param label label of this item
     */
    public PethNotificationsTrap(String label) {
	// Covers the pethNotifications subtree named in the class comment; only the label varies.
	super(TrapSettings.pethNotificationsKey, label, OID, 
	      TrapSettings.pethNotificationsOn, 
	      TrapSettings.pethNotificationsOff);
    }
}
