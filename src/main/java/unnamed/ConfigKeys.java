package unnamed;

import lucent.util.StringLoader;

/**
 * Keys and status choices of a DHCP pool's settings (DhcpServerKeys' texts);
 * an active pool is in the state the pool rules check.
 */
public interface ConfigKeys {
    String POOL_NAME = DhcpServerKeys.poolName;
    String POOL_STATUS = DhcpServerKeys.poolMode;
    String START_ADDRESS = DhcpServerKeys.poolStartIpAddr;
    String END_ADDRESS = DhcpServerKeys.poolEndIpAddr;
    String CLIENT_ID = DhcpServerKeys.poolClientId;
    String LEASE_TIME = DhcpServerKeys.poolLeaseTime;
    String DESCRIPTION = StringLoader.getInstance().getString("cigDhcpServersPoolDescription");
    String GATEWAY = StringLoader.getInstance().getString("cigDhcpServersPoolGateway");
    String VENDOR = StringLoader.getInstance().getString("cigDhcpServersPoolVendor");
    String STATUS_ENABLED = DhcpServerKeys.poolEnableValue;
    String STATUS_DISABLED = DhcpServerKeys.poolDisableValue;
    String DEFAULT_STATE = STATUS_ENABLED;
}
