package unnamed;

/**
 * Trap item for the standard SNMP traps subtree.
 */
public class ColdStartTrap extends NotifyFilterItem {

    /** OID string. */ 
    private static final String OID = ".1.3.6.1.6.3.1.1.5";
    
    /**
     * Constructor.
     *
     * @param label label of this item
     */
    public ColdStartTrap(String label) {
	// Covers the whole standard snmpTraps subtree, not one trap, whatever the class name says.
	super(SnmpStrings.snmpTraps, label, OID, 
	      SnmpStrings.snmpTrapsEnabled, SnmpStrings.snmpTrapsDisabled);
    }

}
