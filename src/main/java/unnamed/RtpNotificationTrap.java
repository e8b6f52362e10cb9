package unnamed;

/**
 * Trap item for the RTP notifications.
 *
 */
public class RtpNotificationTrap extends NotifyFilterItem {

    /** OID string. */ 
    private static final String OID = ".1.3.6.1.4.1.6889.2.7.0";

    /**
     * Constructor 
     *
     * @param label label of this item
     */
    public RtpNotificationTrap(String label) {
	// The OID subtree is fixed for the class; only the label differs per instance.
	super(TrapSettings.avRtpNotificationKey, label, OID, 
	      TrapSettings.avRtpNotificationOn, TrapSettings.avRtpNotificationOff);
    }

}
