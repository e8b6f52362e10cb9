package unnamed;

/**
 * Trap item for the policy events.
 */
public class PolicyEventsTrap extends NotifyFilterItem {

    /** OID string. */ 
    private static final String OID = ".1.3.6.1.4.1.81.38.11";

    /**
     * Constructor
     *
     * @param label label of this item
     */
    public PolicyEventsTrap(String label) {
	// The OID is fixed here; the key and enabled/disabled values come from SnmpStrings.
	super(SnmpStrings.lntPolicyEvents, label, OID, 
	      SnmpStrings.lntPolicyEventsEnabled, 
	      SnmpStrings.lntPolicyEventsDisabled);
    }

}
