// Stand-in for Microsoft's browser JVM privilege API (com.ms.security): the permission names
// the SNMP classes ask for.
package com.ms.security;

public class PermissionID {

    public static final PermissionID NETIO = new PermissionID("NETIO");
    public static final PermissionID PROPERTY = new PermissionID("PROPERTY");

    private final String name;

    private PermissionID(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
