/*
 * Holds the strings for PPP sessions: labels such as name, type and speed, and for each status or
 * setting a Key field followed by its values. Every field is computed once at class initialization
 * by calling c on the one StringLoader obtained from StringLoader.a().
 */
package unnamed;

import lucent.util.StringLoader;

public class PppSessionStrings {

    /**
     * loader must stay declared above the fields that use it. Static fields initialize in textual
     * order, and using loader by simple name in an earlier initializer would be an illegal forward
     * reference.
     */
    private static final StringLoader loader = StringLoader.a();

    public static final String pppSessionName = loader.c("PPP Session Name");
    public static final String pppSessionDescription  = loader.c("PPP Session Description");
    public static final String pppSessionType = loader.c("PPP Session Type");

    /**
     * pppType and multiLinkPpp are the values listed after pppSessionType, even though that field
     * lacks the Key suffix used by the later groups.
     */
    public static final String pppType = loader.c("PPP");
    public static final String multiLinkPpp = loader.c("Multi Link PPP");
    public static final String pppSessionSpeed = loader.c("PPP Session Speed");

    public static final String adminStatusKey= loader.c("Administrative Status");
    public static final String adminEnabled = loader.c("Enabled");
    public static final String adminDisabled = loader.c("Disabled");

    public static final String ipcpStatusKey = loader.c("IPCP Status");
    public static final String ipcpOpened = loader.c("Opened");
    public static final String ipcpNotOpened = loader.c("Not-Opened");

    public static final String operStatusKey = loader.c("Operational Status");
    public static final String operUp = loader.c("Up");
    public static final String operDown = loader.c("Down");
    public static final String operTesting = loader.c("Testing");
    public static final String operPartialDownFault = loader.c("Patialy DownFault");
    public static final String operDisabled = loader.c("Disabled");
    public static final String operStandby = loader.c("Standby");

    public static final String speedFactorKey = loader.c("Speed Factor");
    public static final String speed56 = loader.c("56 kb/s");
    public static final String speed64 = loader.c("64 kb/s");

    public static final String voipQueueKey = loader.c("VoIP Queue");
    public static final String voipOn = loader.c("On");
    public static final String voipOff = loader.c("Off");

    /**
     * notSupported stands alone with no key field, unlike the groups around it.
     */
    public static final String notSupported = loader.c("Not Supported");

    public static final String peerAddressKey = loader.c("Peer Address");
    public static final String notApplicable = loader.c("N/A");

    public static final String keepaliveKey = loader.c("Keepalive");
    public static final String mtuKey = loader.c("MTU");
}
