/*
 * Holds the strings for sub-interface properties and their values. Each is computed once at class
 * initialization by passing a fixed key to StringLoader.a().c, so other classes read it at run
 * time instead of inlining it.
 */
package unnamed;

import lucent.util.StringLoader;

/**
* This class is used to hold some constant Strings which
* describe sub-interfaces.
*/
public class SubInterfaceStrings {

    public static final String nameKey = StringLoader.a().c("Name");
    public static final String descriptionKey = StringLoader.a().c("TableXtndDescription");
    public static final String subIfTypeKey = StringLoader.a().c("SubIfType");
    public static final String pointToPoint = StringLoader.a().c("Point to point");
    public static final String pointToMultipoint = StringLoader.a().c("Point to multipoint");
    public static final String bandwidthKey = StringLoader.a().c("TableXtndBandwidth");
    public static final String adminStatusKey = StringLoader.a().c("AdminStatus");
    public static final String enable = StringLoader.a().c("Enable");
    public static final String disable = StringLoader.a().c("Disable");
    public static final String operStatusKey = StringLoader.a().c("TableXtndOperStatus");
    public static final String up = StringLoader.a().c("Up");
    public static final String down = StringLoader.a().c("Down");
    public static final String testing = StringLoader.a().c("Testing");
    public static final String partiallyDownFault = StringLoader.a().c("Partially DownFault");
    /**
     * stateDown uses the same key as down, and both sit in the operational status group after
     * partiallyDownFault.
     */
    public static final String stateDown = StringLoader.a().c("Down");
    public static final String standby = StringLoader.a().c("Standby");
    public static final String notSupported = StringLoader.a().c("notSupported");
    /**
     * staticCircuitTableKey has no value fields here, and its key is the only one that names a
     * table.
     */
    public static final String staticCircuitTableKey = StringLoader.a().c("StaticCircuitTable");
}
