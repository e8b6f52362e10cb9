/*
 * Groups integer codes for serial link options into one interface whose fields are implicitly
 * public, static and final. The options covered are status, line mode, flow control, clock source,
 * loopback and clock rate. Most groups restart at 1, so the same number means different things in
 * different groups, and only the option it was read for gives it a meaning.
 */
package unnamed;

/**
* A set of values used when getting the value of
* a link option from the command node.
*/
public
interface LinkOptionCodes {
    // Serial link Administrative status symbols
    Integer down     = new Integer (1);
    /**
     * Each field holds its own Integer object made with new Integer, so two fields with equal
     * numbers are different objects. Compare codes with equals or intValue, never with ==.
     */
    Integer deleted  = new Integer (2);
    Integer up       = new Integer (3);

    // Serial link Operational status symbols
    Integer linkUp = new Integer (1);
    Integer linkDown = new Integer (2);
    Integer linkTesting = new Integer (3);
    Integer linkPartialDownFault = new Integer (4);
    Integer linkDisabled = new Integer (5);
    Integer linkStandby = new Integer (6);
    Integer linkNoFaceplate = new Integer (7);

    // Administrative status symbols
    Integer adminUp   = new Integer (1);
    Integer adminDown = new Integer (2);

    // Line modes
    Integer syncNrz    = new Integer (1);
    Integer syncNrzi   = new Integer (2);

    Integer voipOff   = new Integer (1);
    Integer voipOn    = new Integer (2);

    // InFlow types
    Integer inFlowNone = new Integer (1);
    Integer inFlowXonXoff = new Integer (2);
    Integer inFlowCtsRts = new Integer (3);
    Integer inFlowDsrDtr = new Integer (4);
    Integer inFlowXonXoffCtsRts = new Integer (5);
    Integer inFlowXonXoffDsrDtr = new Integer (6);

    // outFlow types
    Integer outFlowNone = new Integer (1);
    Integer outFlowXonXoff = new Integer (2);
    Integer outFlowCtsRts = new Integer (3);
    Integer outFlowDsrDtr = new Integer (4);
    Integer outFlowXonXoffCtsRts = new Integer (5);
    Integer outFlowXonXoffDsrDtr = new Integer (6);

    /**
     * The three clock source codes follow the same order as the clockSource string values in
     * SerialPortSettings, but nothing in either type links the two.
     */
    Integer clockSourceInternal = new Integer (1);
    Integer clockSourceExternal = new Integer (2);
    Integer clockSourceSplit = new Integer (3);

    Integer linkLoopbackOff  = new Integer (1);
    Integer linkLoopbackOn   = new Integer (2);

    //  Clock Rate Symbols
    Integer clockRate9600      = new Integer (1);
    Integer clockRate19200     = new Integer (2);
    Integer clockRate38400     = new Integer (3);
    Integer clockRate56000     = new Integer (4);
    Integer clockRate64000     = new Integer (5);
    Integer clockRate115200    = new Integer (6);
    Integer clockRate125000    = new Integer (7);

}
