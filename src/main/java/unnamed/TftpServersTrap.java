package unnamed;

/**
 * Trap item for the TFTP server notifications.
 */
public class TftpServersTrap extends NotifyFilterItem {

    /** OID string. */ 
    private static final String OID = ".1.3.6.1.4.1.6889.2.1.16.1.0";

    /**
     * Constructor 
     *
     * @param label label of this item
     */
    public TftpServersTrap(String label) {
	// The OID is fixed here; the key and on/off values come from TrapSettings.
	super(TrapSettings.cigTftpServersNotificationKey, label, OID, 
	      TrapSettings.cigTftpServersNotificationOn, 
	      TrapSettings.cigTftpServersNotificationOff);
    }
}
