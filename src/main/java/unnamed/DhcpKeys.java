package unnamed;

/**
 * Keys and choices of the DHCP server's general settings (DhcpServerKeys' texts).
 */
public interface DhcpKeys {
    String MODE = DhcpServerKeys.mode;
    String MODE_ON = DhcpServerKeys.enableValue;
    String MODE_OFF = DhcpServerKeys.disableValue;
    String PING_DETECTION = DhcpServerKeys.pingDetectionMode;
    String PING_DETECTION_ON = DhcpServerKeys.pingEnableValue;
    String PING_DETECTION_OFF = DhcpServerKeys.pingDisableValue;
    String PING_TIMEOUT = DhcpServerKeys.pingDetectionTimeout;
}
