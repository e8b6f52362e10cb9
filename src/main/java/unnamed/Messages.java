package unnamed;

/**
 * Messages and codes of the SNMP service.
 */
public class Messages {
    /** The generic trap number of enterprise specific SNMPv1 traps. */
    public static final Integer enterpriseSpecificTrap = new Integer(6);

    public static String getErrorMessage(int error) {
        return SnmpErrors.getErrorMessage(error);
    }
}
