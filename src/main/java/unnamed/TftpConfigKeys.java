package unnamed;

/**
 * Keys of the TFTP server settings and counters (TftpServerKeys' texts),
 * ITEM_1..9 the counters .1.3.6.1.4.1.6889.2.1.16.1.3.1..9 in MIB order.
 */
public interface TftpConfigKeys {
    String MODE = TftpServerKeys.mode;
    String MODE_VALUE_1 = TftpServerKeys.enableValue;
    String MODE_VALUE_2 = TftpServerKeys.disableValue;
    String NVRAM_USED = TftpServerKeys.usedNvramBytes;
    String NVRAM_CAPACITY = TftpServerKeys.capacityNvramBytes;
    String RAM_USED = TftpServerKeys.usedRamBytes;
    String RAM_CAPACITY = TftpServerKeys.capacityRamBytes;
    String ITEM_1 = TftpServerKeys.successfulDownloads;
    String ITEM_2 = TftpServerKeys.notDefinedErrors;
    String ITEM_3 = TftpServerKeys.fileNotFoundErrors;
    String ITEM_4 = TftpServerKeys.accessViolationErrors;
    String ITEM_5 = TftpServerKeys.diskFullErrors;
    String ITEM_6 = TftpServerKeys.illegalOperationErrors;
    String ITEM_7 = TftpServerKeys.unknownTransferIdErrors;
    String ITEM_8 = TftpServerKeys.fileAlreadyExistsErrors;
    String ITEM_9 = TftpServerKeys.noSuchUserErrors;
}
