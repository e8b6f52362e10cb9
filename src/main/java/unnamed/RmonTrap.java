package unnamed;

/**
 * Implementation of the RMON trap.
 */
public class RmonTrap extends NotifyFilterItem {

    /** OID string. */ 
    private static final String OID = ".1.3.6.1.2.1.16";

    /**
     * Constructor 
     *
     * @param label label of this item
     */
    public RmonTrap(String label) {
	// The OID subtree is fixed for the class; only the label differs.
	super(TrapSettings.rmonKey, label, OID, 
	      TrapSettings.rmonOn, TrapSettings.rmonOff);
    }

}
