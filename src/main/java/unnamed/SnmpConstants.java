package unnamed;

/**
 * SNMP constants: the ASN.1 types and USM code tests of the SNMP service,
 * and the module type codes of the device (genGroupType).
 */
public class SnmpConstants {

    // ASN.1 / SMI types of varbind values
    public static final byte ASN_INTEGER = 2;
    public static final byte ASN_OCTET_STRING = 4;
    public static final byte ASN_NULL = 5;
    public static final byte ASN_OID = 6;
    public static final byte ASN_IPADDRESS = 64;
    public static final byte ASN_COUNTER = 65;
    public static final byte ASN_GAUGE = 66;
    public static final byte ASN_TIMETICKS = 67;
    public static final byte ASN_OPAQUE = 68;
    public static final byte ASN_COUNTER64 = 70;
    public static final byte ASN_UINTEGER32 = 71;

    /** Is this a known USM authentication scheme (4 = SHA, 5 = MD5)? */
    public static boolean isDiscoveryMessage(int scheme) {
        return UsmDiscovery.isDiscoveryMessage(scheme);
    }

    /** Is this a known USM privacy scheme (8 = DES)? */
    public static boolean isReportType(int scheme) {
        return UsmDiscovery.isReportType(scheme);
    }

    /** Is this a known security level (0 = noAuthNoPriv, 1 = authNoPriv, 3 = authPriv)? */
    public static boolean isKnownSecurityLevel(byte level) {
        return UsmDiscovery.isKnownMessageType(level);
    }

    // module types
    public static final Integer TYPE_MM312 = new Integer(31);
    public static final Integer TYPE_MM314 = new Integer(32);
    public static final Integer TYPE_MM314CR = new Integer(33);
    public static final Integer TYPE_MM316 = new Integer(34);
    public static final Integer TYPE_MM340 = new Integer(40);
    public static final Integer TYPE_MM342 = new Integer(42);
    public static final Integer TYPE_MM710 = new Integer(71);
    public static final Integer TYPE_MM711 = new Integer(72);
    public static final Integer TYPE_MM712 = new Integer(73);
    public static final Integer TYPE_MM714 = new Integer(74);
    public static final Integer TYPE_MM716 = new Integer(75);
    public static final Integer TYPE_MM717 = new Integer(76);
    public static final Integer TYPE_MM720 = new Integer(77);
    public static final Integer TYPE_MM722 = new Integer(78);
    public static final Integer TYPE_S8300 = new Integer(83);

    public static final Integer mm312 = TYPE_MM312;
    public static final Integer mm314 = TYPE_MM314;
    public static final Integer mm314Alt = TYPE_MM314CR;
    public static final Integer mm316 = TYPE_MM316;
    public static final Integer mm340 = TYPE_MM340;
    public static final Integer mm342 = TYPE_MM342;
    public static final Integer mm710 = TYPE_MM710;
    public static final Integer mm711 = TYPE_MM711;
    public static final Integer mm712 = TYPE_MM712;
    public static final Integer mm714 = TYPE_MM714;
    public static final Integer mm716 = TYPE_MM716;
    public static final Integer mm717 = TYPE_MM717;
    public static final Integer mm720 = TYPE_MM720;
    public static final Integer mm722 = TYPE_MM722;
    public static final Integer s8300 = TYPE_S8300;
}
