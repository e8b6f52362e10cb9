/*
 * Holds circuit string constants, each computed once when the class initializes by passing a fixed
 * key to StringLoader.a().c. Each property key, named with a Key suffix, is followed by the values
 * that property can take: type, state, priority class, role and encapsulation. The fields are set
 * by method calls, so they are not compile-time constants and other classes read them at run time
 * instead of inlining them. An exception thrown while computing any one of them surfaces as an
 * ExceptionInInitializerError on first use of the class.
 */
package unnamed;

import lucent.util.StringLoader;

/**
* This class is used to hold some constant Strings which
* describe circuits.
*/
public class CircuitStrings {

    public static final String circuitDlciKey = StringLoader.a().c("CircuitDlci");

    public static final String circuitTypeKey = StringLoader.a().c("CircuitType");
    public static final String typeLocal = StringLoader.a().c("Local");
    public static final String typeUnused = StringLoader.a().c("Unused");

    public static final String circuitStateKey= StringLoader.a().c("CircuitState");
    public static final String stateDeleted= StringLoader.a().c("Deleted");
    public static final String stateActive= StringLoader.a().c("Active");
    public static final String stateInactive= StringLoader.a().c("Inactive");
    public static final String stateStatic = StringLoader.a().c("Static");

    public static final String logicalIfIndexKey = StringLoader.a().c("CircuitLogicalIfIndex");

    public static final String priorityClassKey = StringLoader.a().c("StaticCircuitPriorityClasss");

    /**
     * The seven keys name digit ranges. The last three overlap the first four, so they are
     * separate choices and do not split a single range.
     */
    public static final String priority01 = StringLoader.a().c("0-1");
    public static final String priority23 = StringLoader.a().c("2-3");
    public static final String priority45 = StringLoader.a().c("4-5");
    public static final String priority67 = StringLoader.a().c("6-7");
    public static final String priority07 = StringLoader.a().c("0-7");
    public static final String priority03 = StringLoader.a().c("0-3");
    public static final String priority05 = StringLoader.a().c("0-5");

    public static final String dlciRoleKey = StringLoader.a().c("StaticCircuitDLCIrole");
    public static final String rolePrimary = StringLoader.a().c("Primary");
    public static final String roleHigh = StringLoader.a().c("High");
    public static final String roleMedium = StringLoader.a().c("Medium");
    public static final String roleNormal = StringLoader.a().c("Normal");
    public static final String roleLow = StringLoader.a().c("Low");

    public static final String encapsulationKey = StringLoader.a().c("DLCI TableXtndEncapsulation");
    public static final String encapFrameRelay = StringLoader.a().c("Frame Relay");
    public static final String encapFrameRelayNonIetf = StringLoader.a().c("Frame Relay Non IETF");

}
