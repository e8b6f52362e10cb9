package unnamed;

/**
 * Trap item for the enterprise traps.
 */
public class EnterpriseTrap extends NotifyFilterItem {

    /** OID string. */ 
    private static final String OID = ".1.3.6.1.4.1.6889.2.1.99.2";

    /**
     * Constructor 
     *
     * @param label label of this item
     */
    public EnterpriseTrap(String label) {
	// The OID subtree is fixed for the class; only the label differs per instance.
	super(TrapSettings.avEntTrapsKey, label, OID, 
	      TrapSettings.avEntTrapsOn, TrapSettings.avEntTrapsOff);
    }

}
