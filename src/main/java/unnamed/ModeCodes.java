/*
 * Collects integer mode and state codes for several interface kinds in one interface whose fields
 * are implicitly public, static and final. The groups are separated only by blank lines and most
 * restart at 1, so numbers repeat: rsHdlcMode, qmAutoMode, nci9 and enabled are all 1. A code only
 * has a meaning together with the setting it was read for. Every field is a distinct Integer
 * object, so compare codes with equals or intValue, not ==.
 */
package unnamed;

/**
* A set of values used when getting the value of
* a mode code from the command node.
*/
public
interface ModeCodes {
    Integer rsHdlcMode     = new Integer (1);
    Integer rsPppMode      = new Integer (2);
    Integer atmUniMode     = new Integer (3);
    Integer atmNniMode     = new Integer (4);
    Integer mstHdlcMode    = new Integer (5);
    Integer fastMstHdlcMode    = new Integer (6);

    /**
     * The qm group stops at 4, and the group after it resumes at 2 instead of 5, so the two are
     * separate sets even though they sit together.
     */
    Integer qmAutoMode        = new Integer (1);
    Integer qmQpsk            = new Integer (2);
    Integer qmUnscrambledOqpsk = new Integer (3);
    Integer qmHalfMbpsMode    = new Integer (4);
    // This group starts at 2.
    Integer noniUnframed        = new Integer (2);
    Integer vc4                = new Integer (3);
    Integer vc4_4c             = new Integer (4);

    Integer nci9      = new Integer (1);
    Integer unchannelized   = new Integer (2);

    Integer prbsAdminDisable = new Integer (1);
    Integer prbsAdminGenPath = new Integer (2);
    Integer prbsAdminGenLine = new Integer (3);

    Integer e1G704Crc4E1G704  = new Integer (1);
    Integer e1G704Crc4E1Unm   = new Integer (2);
    Integer e1NunchCrc4       = new Integer (3);
    Integer e1NunchCrc4E1Unm  = new Integer (4);
    Integer e1NunchCrc4CasE1Unm  = new Integer (5);
    Integer e1NunchCrc4E1UnmBnc  = new Integer (6);

    /**
     * Here adminDisabled is 1 and adminEnabled is 2, the reverse of the fields with the same names
     * in StatusCodeValues. The interface a code is read through therefore decides its meaning.
     */
    Integer adminDisabled  = new Integer (1);
    Integer adminEnabled  = new Integer (2);
    Integer adminTesting  = new Integer (3);

    Integer pmAutoMode        = new Integer (1);
    Integer pmBpsk            = new Integer (2);
    Integer pm009Oqpsk        = new Integer (3);
    Integer pm2046Oqpsk       = new Integer (4);

    Integer normal = new Integer (1);
    Integer forceSec = new Integer (2);

    /**
     * linkUp and linkDown repeat the names and numbers used in LinkOptionCodes and
     * StatusCodeValues. A class implementing more than one of these interfaces must qualify these
     * fields, because a simple-name reference to a field inherited from two interfaces does not
     * compile.
     */
    Integer linkUp = new Integer (1);
    Integer linkDown = new Integer (2);
    Integer linkAdminShutDown = new Integer (3);
    Integer linkPreAdminShutDown = new Integer (4);
    Integer linkPriFail = new Integer (5);
    Integer linkSecFail = new Integer (6);

    Integer autoDisable  = new Integer (1);
    Integer tu3Auto = new Integer (2);
    Integer tu3ContinuousMode = new Integer (3);
    Integer tu2ContinuousMode = new Integer (4);
    Integer tu1ContinuousMode = new Integer (5);
    Integer autoEnable  = new Integer (6);
    Integer tu2AutoMode = new Integer (7);
    Integer tu1AutoMode = new Integer (8);
    Integer tu2NonContinuousMode = new Integer (9);
    Integer tu1NonContinuousMode = new Integer (10);

    Integer activate  = new Integer (1);
    Integer deactivate = new Integer (2);

    // FRAME-RELAY-DTE-MIB frTrapState
    Integer enabled  = new Integer (1);
    Integer disabled = new Integer (2);

    // FRAME-RELAY-DTE-MIB frCircuitState (invalid deletes the circuit)
    Integer circuitDeleted  = new Integer (1);
    Integer circuitActive   = new Integer (2);
    Integer circuitInactive = new Integer (3);

    // FRAME-RELAY-DTE-MIB frErrType
    Integer unknownError      = new Integer (1);
    Integer receiveShort      = new Integer (2);
    Integer receiveLong       = new Integer (3);
    Integer illegalAddress    = new Integer (4);
    Integer unknownAddress    = new Integer (5);
    Integer dlcmiProtoErr     = new Integer (6);
    Integer dlcmiUnknownIe    = new Integer (7);
    Integer dlcmiSequenceErr  = new Integer (8);
    Integer dlcmiUnknownRpt   = new Integer (9);
    Integer noErrorSinceReset = new Integer (10);
}
