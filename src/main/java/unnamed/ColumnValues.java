package unnamed;

/**
 * Values of the DHCP server's mode and ping detection (DhcpServerValues).
 */
public interface ColumnValues {
    Integer MODE_ON_VALUE = DhcpServerValues.enable;
    Integer MODE_OFF_VALUE = DhcpServerValues.disable;
    Integer PING_ON_VALUE = DhcpServerValues.pingModeEnable;
    Integer PING_OFF_VALUE = DhcpServerValues.pingModeDisable;
}
