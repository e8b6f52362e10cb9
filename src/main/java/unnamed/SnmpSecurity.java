package unnamed;

/**
 * The SNMPv3 (USM) protocol and level names that SnmpUser holds, as the codes
 * ProtocolHeader takes; unknown names give -1, which ProtocolHeader refuses.
 */
public class SnmpSecurity {
    /** "MD5" = 5, "SHA" = 4 */
    public static int authProtocol(String name) {
        if ("MD5".equalsIgnoreCase(name))
            return 5;
        if ("SHA".equalsIgnoreCase(name))
            return 4;
        return -1;
    }

    /** "DES" = 8 */
    public static int privProtocol(String name) {
        if ("DES".equalsIgnoreCase(name))
            return 8;
        return -1;
    }

    /** "NoAuthNoPriv" = 0, "AuthNoPriv" = 1, "AuthPriv" = 3 (the msgFlags bits) */
    public static byte securityLevel(String name) {
        if ("NoAuthNoPriv".equalsIgnoreCase(name))
            return 0;
        if ("AuthNoPriv".equalsIgnoreCase(name))
            return 1;
        if ("AuthPriv".equalsIgnoreCase(name))
            return 3;
        return -1;
    }
}
