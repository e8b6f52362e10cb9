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

    // SNMPv2-TC RowStatus
    public static final Integer ROW_CREATE = new Integer(4);
    public static final Integer ROW_DESTROY = new Integer(6);

    // Lannet MIB codes: values chosen, 1-based in the order the code lists them.
    // trap manager table (.1.3.6.1.4.1.81.7.9.3.2.1): trap flags and entry status
    public static final Integer ENABLED = new Integer(1);
    public static final Integer DISABLED = new Integer(2);
    public static final Integer STATUS_ENABLED = new Integer(1);
    public static final Integer STATUS_DISABLED = new Integer(2);
    public static final Integer trapEnabled = STATUS_ENABLED;
    // LLDP mode (.1.3.6.1.4.1.81.7.26.0)
    public static final Integer enabledValue = new Integer(1);
    public static final Integer disabledValue = new Integer(2);
    // genGroupReset (.1.3.6.1.4.1.81.8.1.1.8): 1 is no reset
    public static final Integer resetCommand = new Integer(2);
    // genPortFunctionality (.1.3.6.1.4.1.81.9.1.1.3)
    public static final Integer privateType = new Integer(1);
    public static final Integer repeaterAui = new Integer(2);
    public static final Integer repeaterThin = new Integer(3);
    public static final Integer repeater10BaseT = new Integer(4);
    public static final Integer tenBaseFSyncAct = new Integer(5);
    public static final Integer foirl = new Integer(6);
    public static final Integer xcvr = new Integer(7);
    public static final Integer lobe = new Integer(8);
    public static final Integer ri = new Integer(9);
    public static final Integer ro = new Integer(10);
    public static final Integer serial = new Integer(11);
    public static final Integer localTalk = new Integer(12);
    public static final Integer fddi = new Integer(13);
    public static final Integer clock = new Integer(14);
    public static final Integer genTokenRing = new Integer(15);
    public static final Integer dte = new Integer(16);
    public static final Integer activeLobe = new Integer(17);
    public static final Integer genActiveTokenRing = new Integer(18);
    public static final Integer tenBaseFB = new Integer(19);
    public static final Integer tenHundredBaseTx = new Integer(20);
    public static final Integer fiber = new Integer(21);
    public static final Integer wan = new Integer(22);
    public static final Integer star = new Integer(23);
    public static final Integer activeRi = new Integer(24);
    public static final Integer activeRo = new Integer(25);
    public static final Integer fl = new Integer(26);
    public static final Integer sonetOc3 = new Integer(27);
    public static final Integer tenHundredBaseT = new Integer(28);
    public static final Integer tenHundredBaseF = new Integer(29);
    public static final Integer oc3 = new Integer(30);
    public static final Integer anAtmMain = new Integer(31);
    public static final Integer anAtmSecondary = new Integer(32);
    public static final Integer thousandBaseFx = new Integer(33);
    public static final Integer sonet = new Integer(34);
    public static final Integer fimVoice = new Integer(35);
    public static final Integer sdhStm1 = new Integer(36);
    public static final Integer thousandBaseSx = new Integer(37);
    public static final Integer thousandBaseLx = new Integer(38);
    public static final Integer tenBaseFx = new Integer(39);
    public static final Integer lag = new Integer(40);
    public static final Integer lagOf10100 = new Integer(41);
    public static final Integer lagOf1000x = new Integer(42);
    public static final Integer thousandBaseT = new Integer(43);
    public static final Integer thousandBaseC = new Integer(44);
    public static final Integer gbicNotPresent = new Integer(45);
    public static final Integer gbicNotSupported = new Integer(46);
    public static final Integer eth1000BaseXProprietary = new Integer(47);
    public static final Integer oc12 = new Integer(48);
    public static final Integer noTransceiver = new Integer(49);
    public static final Integer transceiverNotSupported = new Integer(50);
    public static final Integer tenWithInlinePower = new Integer(51);
    public static final Integer tenHundredWithInlinePower = new Integer(52);
}
