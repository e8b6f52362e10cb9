package unnamed;

/**
 * Values of a DHCP pool's status (DhcpServerValues).
 */
public interface ConfigValues {
    Integer ENABLED_CODE = DhcpServerValues.poolModeEnable;
    Integer DISABLED_CODE = DhcpServerValues.poolModeDisable;
}
