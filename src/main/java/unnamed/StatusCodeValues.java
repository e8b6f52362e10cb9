/*
 * Collects integer status codes in one interface whose fields are implicitly public, static and
 * final. The codes cover interfaces, links, neighbors, LMI, operational and administrative state,
 * and similar settings. Most groups restart at 1, so equal numbers recur across groups, and a code
 * means something only within the group it was read for. Every field is a separate Integer object
 * made with new Integer, so compare codes with equals or intValue, never with ==.
 */
package unnamed;

/**
* A set of values used when getting the value of
* a status code from the command node.
*/

public
interface StatusCodeValues {
    /**
     * The direct group runs from 1 to 32 with no gaps or repeats, so each direct code maps to
     * exactly one field.
     */
    Integer directUp         = new Integer (1);
    Integer directDown       = new Integer (2);
    Integer directTesting    = new Integer (3);
    Integer directUnknown    = new Integer (4);
    Integer directDormant    = new Integer (5);
    Integer directNotPresent = new Integer (6);
    Integer directLowerLayerDown = new Integer (7);
    Integer directNonOperational = new Integer (8);
    Integer directStandby      = new Integer (9);
    Integer directL2Missing      = new Integer (10);
    Integer directAdminDown              = new Integer (11);
    Integer directNotConfigured          = new Integer (12);
    Integer directNoCarrier              = new Integer (13);
    Integer directLoopback               = new Integer (14);
    Integer directFault                  = new Integer (15);
    Integer directBadEncryption          = new Integer (16);
    Integer directPassive                = new Integer (17);
    Integer directInvalidConfiguration   = new Integer (18);
    Integer directDynamicIpAddr          = new Integer (19);
    Integer directNoIpAddr               = new Integer (20);
    Integer directPendingMtu             = new Integer (21);
    Integer directDhcpNegotiationFailed  = new Integer (22);
    Integer directReverseAdminDown       = new Integer (23);
    Integer directInvalidInterfaceIpAddress = new Integer (24);
    Integer directRemoteAisStateDown        = new Integer (25);
    Integer directServiceStateDown          = new Integer (26);
    Integer directServiceOperationallyDown  = new Integer (27);
    Integer directNotInCircuitTable         = new Integer (28);
    Integer directStandbyDynamicIpAddr      = new Integer (29);
    Integer directChildServiceStateDown     = new Integer (30);
    Integer directPendingDeletion           = new Integer (31);
    Integer directPendingDownloadCompletion = new Integer (32);

    /**
     * down, deleted and up hold the same numbers as the fields with those names in
     * LinkOptionCodes.
     */
    Integer down     = new Integer (1);
    Integer deleted  = new Integer (2);
    Integer up       = new Integer (3);

    Integer linkUp = new Integer (1);
    Integer linkDown = new Integer (2);
    Integer linkTesting = new Integer (3);

    Integer operNo = new Integer (1);
    Integer operYes = new Integer (2);

    Integer ipdsIgnore = new Integer (1);
    Integer ipdsNarrowCast = new Integer (2);
    Integer ipdsBroadCast = new Integer (3);
    Integer ipds8021qBroadCast = new Integer (4);

    Integer neighborAdminUp   = new Integer (1);
    Integer neighborAdminDown = new Integer (2);
    Integer neighborNotConfigured = new Integer (3);
    Integer neighborNotConfiguredAs = new Integer (4);
    Integer neighborNotConfiguredSession = new Integer (5);
    Integer neighborNotConfiguredRouterFilter = new Integer (6);
    Integer neighborNotConfiguredAccessFilter = new Integer (7);
    Integer neighborNotConfiguredPeerFilter = new Integer (8);
    Integer neighborNotConfiguredMd5 = new Integer (9);
    Integer neighborNotConfigured8021Q = new Integer (10);
    Integer neighborNotConfiguredOspfAs = new Integer (11);
    Integer neighborNotConfiguredOspfRetentionTime = new Integer (12);
    Integer neighborNotConfiguredHostPools = new Integer (13);
    Integer neighborNotConfiguredLocalAddrFilter = new Integer (14);

    Integer simplexPri    = new Integer (1);
    Integer simplexSec    = new Integer (2);
    Integer duplexNormal  = new Integer (3);
    Integer duplexReverse = new Integer (4);

    Integer lmiStatusAudit = new Integer (1);
    Integer lmiStatusNoAudit = new Integer (2);
    Integer lmiStatusAsync = new Integer (3);
    Integer lmiStatusNone = new Integer (4);

    /**
     * operUp and operDown equal linkUp and linkDown in number, but they belong to a longer set
     * that runs up to 12.
     */
    Integer operUp = new Integer (1);
    Integer operDown = new Integer (2);
    Integer operLoop = new Integer (3);
    Integer operLineCutOff = new Integer (4);
    Integer operIsdnSuspended = new Integer (5);
    Integer operLoopbackSAL = new Integer (6);
    Integer operLoopbackPAL = new Integer (7);
    Integer operYellowAlarm = new Integer (8);
    Integer operRedAlarm = new Integer (9);
    Integer operNoFrameAlignmentSignal = new Integer (10);
    Integer operBadLaserLevel = new Integer (11);
    Integer operLossOfSignal = new Integer (12);

    /**
     * adminUp and adminDown share the numbers 1 and 2 with adminStatusUp and adminStatusDown
     * below, and with adminUp and adminDown in LinkOptionCodes.
     */
    Integer adminUp   = new Integer (1);
    Integer adminDown = new Integer (2);
    Integer adminLA   = new Integer (3);
    Integer adminLAP  = new Integer (4);
    Integer adminTestLoop = new Integer (5);

    /**
     * activate and deactivate repeat names and numbers from ModeCodes. A class implementing both
     * interfaces must qualify them, because a simple-name reference to a field inherited from two
     * interfaces is ambiguous and does not compile.
     */
    Integer activate  = new Integer (1);
    Integer deactivate = new Integer (2);

    Integer enable  = new Integer (1);
    Integer disable = new Integer (2);

    Integer circuitTypeLogical = new Integer (1);
    Integer circuitTypeUnused = new Integer (2);

    // SNMPv2-MIB snmpEnableAuthenTraps
    Integer enabled  = new Integer (1);
    Integer disabled = new Integer (2);

    // IF-MIB ifAdminStatus
    Integer adminEnabled    = new Integer (1);
    Integer adminDisabled   = new Integer (2);
    Integer adminStatusUp   = new Integer (1);
    Integer adminStatusDown = new Integer (2);

    // IF-MIB ifType ethernetCsmacd
    Integer ethernetIfType = new Integer (6);
}
