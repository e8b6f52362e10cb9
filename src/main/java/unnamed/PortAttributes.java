package unnamed;

/**
 * Keys of port attributes.
 */
public interface PortAttributes {
    String backupName = SerialPortLabels.backupName;
}
