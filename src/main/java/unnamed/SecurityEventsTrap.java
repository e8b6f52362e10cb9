package unnamed;

/**
 * A group item: items added with addItem follow this item's value and refresh.
 */
public class SecurityEventsTrap extends TrapItemGroup {

    /** OID string. */ 
    private static final String OID = ".1.3.6.1.4.1.81.38.13";

    /**
     * Constructor
     *
     * @param label label of this item
     */
    public SecurityEventsTrap(String label) {
      super(SnmpStrings.lntSecurityEvents, label, OID, 
          SnmpStrings.lntSecurityEventsEnabled, 
          SnmpStrings.lntSecurityEventsDisabled);
    }
}
