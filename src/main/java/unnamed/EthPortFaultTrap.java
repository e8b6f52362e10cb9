package unnamed;

/**
 * Trap item for the Ethernet port fault events.
 */
public class EthPortFaultTrap extends NotifyFilterItem {

    /** OID string. */ 
    private static final String OID = ".1.3.6.1.4.1.81.38.12";

    /**
     * Constructor
     *
     * @param label label of this item
     */
    public EthPortFaultTrap(String label) {
	// The OID is fixed here; the key and the enabled/disabled values come from SnmpStrings.
	super(SnmpStrings.lntEthPortFaultEvents, label, OID, 
	      SnmpStrings.lntEthPortFaultEventsEnabled, 
	      SnmpStrings.lntEthPortFaultEventsDisabled);
    }

}
