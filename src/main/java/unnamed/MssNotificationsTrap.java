package unnamed;

/**
 * Trap item with a fixed OID; only the label differs between instances.
 */
public class MssNotificationsTrap extends NotifyFilterItem {

    /** OID string. */ 
    private static final String OID = ".1.3.6.1.4.1.6889.2.1.14.1.7";

    /**
     * Constructor 
     *
     * @param label label of this item
     */
    public MssNotificationsTrap(String label) {
	super(TrapSettings.avMssNotificationsKey, label, OID, 
	      TrapSettings.avMssNotificationsOn, 
	      TrapSettings.avMssNotificationsOff);
    }

}
