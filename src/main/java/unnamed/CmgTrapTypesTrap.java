package unnamed;

/**
 * Trap item for the CMG trap types.
 */
public class CmgTrapTypesTrap extends NotifyFilterItem {

    /** OID string. */ 
    private static final String OID = ".1.3.6.1.4.1.6889.2.9.1.5.2.2";

    /**
     * Constructor 
     *
     * @param label label of this item
     */
    public CmgTrapTypesTrap(String label) {
	// The OID subtree is fixed for the class; only the label differs between instances.
	super(TrapSettings.cmgTrapTypesKey, label, OID, 
	      TrapSettings.cmgTrapTypesOn, TrapSettings.cmgTrapTypesOff);
    }

}
