/*
 * Holds the strings for DLCMI configuration, session status and error reporting, each computed
 * once at class initialization by passing a fixed key to StringLoader.a().c. Each group begins
 * with a field named with a Key suffix and then lists the values that property takes. Because the
 * fields come from method calls, other classes read them at run time instead of inlining them, and
 * a failure while computing any one makes the whole class fail to initialize.
 */
package unnamed;

import lucent.util.StringLoader;

public class DlcmiStrings  {

    // DLCMI Configuration Parameters
    public static final String dlcmiStateKey = StringLoader.a().c("DlcmiState");
    public static final String lmiRev1       = StringLoader.a().c("lmi-rev1");
    public static final String q933a         = StringLoader.a().c("q933a");
    public static final String ansi          = StringLoader.a().c("ANSI");
    public static final String disableLmi           = StringLoader.a().c("Disable");

    public static final String autoSenseKey          = StringLoader.a().c("DlcmiXtndLMIAutoSense");
    public static final String autoSenseEnable       = StringLoader.a().c("Enable");
    /**
     * autoSenseDisable is built from the same key as disableLmi, and operDisabled from the same
     * key as adminDisabled. A value alone does not show which property it belongs to, so match it
     * only against the group of the key it was read under.
     */
    public static final String autoSenseDisable      = StringLoader.a().c("Disable");

    // DLCMI Sessions
    public static final String adminStatusKey = StringLoader.a().c("AdminStatus");
    public static final String adminEnabled = StringLoader.a().c("Enabled");
    public static final String adminDisabled = StringLoader.a().c("Disabled");

    public static final String operStatusKey = StringLoader.a().c("TableXtndOperStatus");
    public static final String operUp = StringLoader.a().c("Up");
    public static final String operDown = StringLoader.a().c("Down");
    public static final String operTesting = StringLoader.a().c("Testing");
    public static final String operPartialDown = StringLoader.a().c("Partial Down");
    public static final String operDisabled = StringLoader.a().c("Disabled");
    public static final String operStandby = StringLoader.a().c("Standby");

    public static final String mtuKey = StringLoader.a().c("Mtu");


    // DLCMI Errors
    public static final String errTypeKey = StringLoader.a().c("ErrType");
    public static final String errUnknown = StringLoader.a().c("Unknown Error");
    public static final String errReceiveShort = StringLoader.a().c("Receive Short");
    public static final String errReceiveLong = StringLoader.a().c("Receive Long");
    public static final String errIllegalAddress = StringLoader.a().c("Illegal Address");
    public static final String errUnknownAddress = StringLoader.a().c("Unknown Address");
    public static final String errDlcmiProtoErr = StringLoader.a().c("DLCMI Proto Err");
    public static final String errDlcmiUnknownIe = StringLoader.a().c("DLCMI Unknown IE");
    public static final String errDlcmiSequence = StringLoader.a().c("DLCMI Sequence Err");
    public static final String errDlcmiUnknownRpt = StringLoader.a().c("DLCMI Unknown Rpt");
    public static final String errNoErrorSinceReset = StringLoader.a().c("No Error Since Reset");
    /**
     * errFaultTimeKey names a separate property and is not one of the error type values listed
     * above it.
     */
    public static final String errFaultTimeKey = StringLoader.a().c("ErrFaultTime");

}
