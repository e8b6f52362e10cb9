package unnamed;

/**
 * Implementation of the frame relay DTE trap group.
 */
public class FrameRelayDteTrap extends NotifyFilterItem {

    /** OID string. */ 
    private static final String OID = ".1.3.6.1.2.1.10.32";

    /**
     * Constructor 
     *
     * @param label label of this item
     */
    public FrameRelayDteTrap(String label) {
	// Uses a standard MIB-2 subtree rather than an enterprise one; only the label varies.
	super(TrapSettings.frameRelayDteKey, label, OID, 
	      TrapSettings.frameRelayDteOn, TrapSettings.frameRelayDteOff);
    }

}
