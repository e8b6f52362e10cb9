/*
 * Holds the display strings for DHCP server settings. Each one is looked up through the shared
 * StringLoader once, when the class is first initialised, so later changes to the loader's
 * resources do not reach these fields.
 */
package unnamed;

import lucent.util.StringLoader;

public class DhcpServerKeys {
    /**
     * Declared first because Java runs static field initialisers in textual order; placed lower,
     * it would still be null when the lookups below run.
     */
    public final static StringLoader loader = StringLoader.getInstance();

    public final static String mode = loader.getString("cigDhcpServersMode");
    public final static String enableValue = loader.getString("Enable");
    public final static String disableValue = loader.getString("Disable");

    public final static String pingDetectionMode = loader.getString("cigDhcpServersPingDetectionMode");
    /**
     * The ping and pool enable and disable fields reuse the "Enable" and "Disable" keys, so each
     * pair resolves to the same text as enableValue and disableValue.
     */
    public final static String pingEnableValue = loader.getString("Enable");
    public final static String pingDisableValue = loader.getString("Disable");

    public final static String pingDetectionTimeout = loader.getString("cigDhcpServersPingDetectionTimeout");

    public final static String poolIndex = loader.getString("cigDhcpServersPoolIndex");
    public final static String poolName = loader.getString("cigDhcpServersPoolName");
    public final static String poolMode = loader.getString("cigDhcpServersPoolMode ");
    public final static String poolEnableValue = loader.getString("Enable");
    public final static String poolDisableValue = loader.getString("Disable");

    /**
     * Per-pool labels covering the address range, lease time, client ID, boot file, next server
     * and server name.
     */
    public final static String poolStartIpAddr = loader.getString("cigDhcpServersPoolStartIPAddr");
    public final static String poolEndIpAddr = loader.getString("cigDhcpServersPoolEndIPAddr");
    public final static String poolLeaseTime = loader.getString("cigDhcpServersPoolLeaseTime");
    public final static String poolClientId = loader.getString("cigDhcpServersPoolClientID");
    public final static String poolBootFile = loader.getString("cigDhcpServersPoolBootFile");
    public final static String poolNextServer = loader.getString("cigDhcpServersPoolNextServer");
    public final static String poolServerName = loader.getString("cigDhcpServersPoolServerName");

}
