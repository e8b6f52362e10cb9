package unnamed;

/**
 * Keys of a DHCP pool's index and name (DhcpServerKeys' texts).
 */
public interface PoolStrings {
    String poolIndex = DhcpServerKeys.poolIndex;
    String poolName = DhcpServerKeys.poolName;
}
