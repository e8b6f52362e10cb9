package unnamed;

/**
 * jSNMP's licence check.  No jSNMP licence comes with this project, so the
 * licence always counts as expired and SnmpServiceLocator refuses to hand out
 * the SNMP service.
 */
public class LicenseCheck {
    public static boolean isExpired() {
        return true;
    }
}
