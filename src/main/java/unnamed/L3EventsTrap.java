package unnamed;

/**
 * Trap item for the L3 events.
 */
public class L3EventsTrap extends NotifyFilterItem {

    /** OID string. */ 
    private static final String OID = ".1.3.6.1.4.1.81.38.6";

    /**
     * Constructor
     *
     * @param label label of this item
     */
    public L3EventsTrap(String label) {
	// The OID subtree is fixed for the class; only the label differs per instance.
	super(SnmpStrings.lntL3Events, label, OID, 
	      SnmpStrings.lntL3EventsEnabled, 
	      SnmpStrings.lntL3EventsDisabled);
    }

}
