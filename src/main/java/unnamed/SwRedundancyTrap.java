package unnamed;

/**
 * Trap item for the software redundancy events.
 */
public class SwRedundancyTrap extends NotifyFilterItem {

    /** OID string. */ 
    private static final String OID = ".1.3.6.1.4.1.81.38.2";

    /**
     * Constructor 
     *
     * @param label label of this item
     */
    public SwRedundancyTrap(String label) {
	// The OID is fixed here; the key and enabled/disabled values come from SnmpStrings.
	super(SnmpStrings.lntSwRedundancyEvents, label, OID, 
	      SnmpStrings.lntSwRedundancyEventsEnabled, 
	      SnmpStrings.lntSwRedundancyEventsDisabled);
    }

}
