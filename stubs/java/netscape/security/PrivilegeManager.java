// Stand-in for Netscape's browser JVM privilege API (netscape.security). The SNMP classes call
// it only when PlatformType says Netscape; outside a browser there is no privilege to enable.
package netscape.security;

public class PrivilegeManager {

    public static void enablePrivilege(String target) {
        SecurityManager manager = System.getSecurityManager();
        if (manager != null) {
            manager.checkPermission(new RuntimePermission("netscape." + target));
        }
    }
}
