package unnamed;

/**
 * Trap item for the link events.
 */
public class LinkEventsTrap extends NotifyFilterItem {

    /** OID string. */ 
    private static final String OID = ".1.3.6.1.4.1.81.38.7";

    /**
     * Constructor
     *
     * @param label label of this item
     */
    public LinkEventsTrap(String label) {
	// The OID is fixed here; the key and enabled/disabled values come from SnmpStrings.
	super(SnmpStrings.lntLinkEvents, label, OID, 
	      SnmpStrings.lntLinkEventsEnabled, 
	      SnmpStrings.lntLinkEventsDisabled);
    }

}
