// Stand-in for Microsoft's browser JVM privilege API (com.ms.security), which only the old
// Internet Explorer JVM had. The SNMP classes call it only when PlatformType says MSIE.
package com.ms.security;

public class PolicyEngine {

    public static void assertPermission(PermissionID permission) {
        SecurityManager manager = System.getSecurityManager();
        if (manager != null) {
            manager.checkPermission(new RuntimePermission("msie." + permission));
        }
    }
}
