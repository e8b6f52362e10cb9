package unnamed;

/**
 * Values of the TFTP server mode (.1.3.6.1.4.1.6889.2.1.16.1.1.1.0): enable 1,
 * disable 2, chosen as DhcpServerValues' enable/disable.
 */
public interface TftpModeValues {
    Integer FIRST = new Integer(1);
    Integer SECOND = new Integer(2);
}
