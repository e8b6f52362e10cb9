/*
 * Holds the display strings for TFTP server settings and statistics. Each one is fetched from the
 * shared StringLoader once, when the class is first initialised, and the fields never change after
 * that.
 */
package unnamed;

import lucent.util.StringLoader;

public class TftpServerKeys {
    /**
     * Must stay above the other fields because static initialisers run in textual order; moved
     * lower, it would still be null when the lookups run.
     */
    public final static StringLoader loader = StringLoader.getInstance();

    public final static String mode = loader.getString("cigTftpServersMode");
    /**
     * Uses the same "Enable" and "Disable" keys as the DHCP key class, so both classes show
     * identical text.
     */
    public final static String enableValue = loader.getString("Enable");
    public final static String disableValue = loader.getString("Disable");

    /**
     * Four storage labels: bytes used and total capacity, each for NVRAM and for RAM.
     */
    public final static String usedNvramBytes = loader.getString("cigTftpServersTotalBytesUsedInNvram");
    public final static String capacityNvramBytes = loader.getString("cigTftpServersTotalBytesCapacityInNvram");
    public final static String usedRamBytes = loader.getString("cigTftpServersTotalBytesUsedInRam");
    public final static String capacityRamBytes = loader.getString("cigTftpServersTotalBytesCapacityInRam");

    public final static String successfulDownloads = loader.getString("cigTftpServersSuccessfulDownloads");

    /**
     * One label for each TFTP error counter, from undefined errors through unknown users.
     */
    public final static String notDefinedErrors = loader.getString("cigTftpServersNotDefinedErrors");
    public final static String fileNotFoundErrors = loader.getString("cigTftpServersFileNotFoundErrors");
    public final static String accessViolationErrors = loader.getString("cigTftpServersAccessViolationErrors");
    public final static String diskFullErrors = loader.getString("cigTftpServersDiskFullErrors");
    public final static String illegalOperationErrors = loader.getString("cigTftpServersIllegalTFTPOperationErrors");
    public final static String unknownTransferIdErrors = loader.getString("cigTftpServersUnknownTransferIdErrors");
    public final static String fileAlreadyExistsErrors = loader.getString("cigTftpServersFileAlreadyExistsErrors");
    public final static String noSuchUserErrors = loader.getString("cigTftpServersNoSuchUsersErrors");

    public final static String resetStatCounters = loader.getString("cigTftpServersResetStatCounters");

}
