package unnamed;

/**
 * Trap item for the load notifications.
 */
public class LoadNotificationTrap extends NotifyFilterItem {

    /** OID string. */ 
    private static final String OID = ".1.3.6.1.4.1.6889.2.6.5.0";

    /**
     * Constructor 
     *
     * @param label label of this item
     */
    public LoadNotificationTrap(String label) {
	// The OID subtree is fixed for the class; only the label differs per instance.
	super(TrapSettings.avLoadNotificationKey, label, OID, 
	      TrapSettings.avLoadNotificationOn, TrapSettings.avLoadNotificationOff);
    }

}
