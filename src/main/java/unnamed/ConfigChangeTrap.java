package unnamed;

/**
 * Trap item for the configuration change events.
 */
public class ConfigChangeTrap extends NotifyFilterItem {

    /** OID string. */ 
    private static final String OID = ".1.3.6.1.4.1.81.38.1";

    /**
     * Constructor 
     *
     * @param label label of this item
     */
    public ConfigChangeTrap(String label) {
	// The same OID is used by every instance; only the displayed label is supplied.
	super(SnmpStrings.lntConfigChangeEvents, label, OID, 
	      SnmpStrings.lntConfigChangeEventsEnabled, SnmpStrings.lntConfigChangeEventsDisabled);
    }

}
