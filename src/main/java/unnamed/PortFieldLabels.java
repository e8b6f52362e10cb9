/*
 * Holds display strings that are looked up once, at class initialization, through StringLoader by
 * constant English keys. Groups cover port, spanning tree, power, line, DHCP and dialer fields,
 * and several constants share one key. formatPortKey joins the module label, a module number, the
 * port label and a port number into a title.
 */
package unnamed;

import lucent.util.StringLoader;

public class PortFieldLabels {
  /**
   * Declared first because the constants below read it in their initializers, which run in textual
   * order.
   */
  private final static StringLoader loader = StringLoader.getInstance();
  /**
   * Also the middle word of the title that formatPortKey builds.
   */
  public final static String portLabel = loader.getString("Port");
  public final static String description = loader.getString("Description");
  /**
   * These label the fields of the General tab built in PortConfigPageFactory, whose priority row
   * uses portPriorityLevel.
   */
  public final static String portName = loader.getString("Port Name");
  public final static String portType = loader.getString("Port Type");
  public final static String portFunctionality = loader.getString("Port Functionality");
  public final static String administrativeStatus = loader.getString("Administrative Status");
  public final static String taggingMode = loader.getString("Tagging Mode");
  public final static String vlanId = loader.getString("VLAN ID");
  public final static String priorityLevel = loader.getString("Priority Level");
  public final static String portPriorityLevel = loader.getString("Port Priority Level");
  public final static String autoNegotiationMode = loader.getString("Auto Negotiation Mode");
  public final static String autoNegotiationStatus = loader.getString("Auto Negotiation Status");
  public final static String flowControlAdvertised = loader.getString("Flow Control Adv.");
  public final static String duplexMode = loader.getString("Duplex Mode");
  public final static String speedMode = loader.getString("Speed Mode");
  public final static String flowControlMode = loader.getString("Flow Control Mode");
  public final static String operationalStatus = loader.getString("Operational Status");
  public final static String faultMessages = loader.getString("Fault Messages");
  public static final String encapsulation = StringLoader.getInstance().getString("Encapsulation");
  public static final String status = StringLoader.getInstance().getString("Status");
  public static final String negotiatedIp = StringLoader.getInstance().getString("Negotiated IP");
  public static final String ipAddress = StringLoader.getInstance().getString("IP Address");
  public static final String requestDnsServers = StringLoader.getInstance().getString("Request DNS Servers");
  public static final String voipQueue = StringLoader.getInstance().getString("VoIP Queue");
  public static final String trafficShaperRate = StringLoader.getInstance().getString("Traffic Shaper Rate (bps)");
  /**
   * These and the STP labels below name the Advanced tab fields in PortConfigPageFactory.
   */
  public static final String portStpMode = loader.getString("Port STP Mode");
  public static final String portStpState = loader.getString("Port STP State");
  public static final String portClassification = loader.getString("Port Classification");

  public static final String stpForceMigration = loader.getString("STP Force Migration");
  public static final String stpAdminEdge = loader.getString("STP Admin Edge");
  public static final String stpOperEdge = loader.getString("STP Oper Edge");
  public static final String stpAdminP2p = loader.getString("STP Admin P2P");
  public static final String stpOperP2p = loader.getString("STP Oper P2P");
  public static final String stpAdminPathCost = loader.getString("STP Admin Path Cost");
  public static final String stpPathCost = loader.getString("STP Path Cost");
  public static final String stpPriority = loader.getString("STP Priority");
  
  /**
   * Its key differs from that of administrativeStatus only in the case of one letter, so it is a
   * separate lookup and may resolve to different text.
   */
  public static final String administrativeStatusLower = loader.getString("Administrative status");
  
  public static final String detectionStatus = loader.getString("Detection Status");
  public static final String powerPriority = loader.getString("Power Priority");
  public static final String powerMaintenanceStatus = loader.getString("Power Maintenance Status");
  public static final String powerConsumption = loader.getString("Power Consumption (mW)");
  public static final String macAddress = loader.getString("MAC Address");
  
  public static final String framing = loader.getString("Framing");
  public static final String linecode = loader.getString("Linecode");
  public static final String loopback = loader.getString("Loopback");
  public static final String loopbackStatus = loader.getString("Loopback Status");
  public static final String cableLength = loader.getString("Cablelength");
  public static final String gain = loader.getString("Gain");
  public static final String idleCharacters = loader.getString("Idle characters");

  public final static String clockSource = loader.getString("Clock Source");
  public final static String fdl = loader.getString("FDL");
  public final static String localLoopback = loader.getString("Local Loopback");
  public final static String remoteLoopback = loader.getString("Remote Loopback");

  public final static String fabricFastEthernet = loader.getString("FabricFastEthernet");

  // DHCP
  public final static String mode = loader.getString("Mode");
  /**
   * Uses the same key as ipAddress, so both constants resolve to the same text.
   */
  public final static String dhcpIpAddress = loader.getString("IP Address");
  public final static String subnetMask = loader.getString("Subnet Mask");
  public final static String clientId = loader.getString("Client ID");
  public final static String defaultClientId = loader.getString("Default Client ID");
  public final static String hostName = loader.getString("Host Name");
  public final static String requestLeaseTime = loader.getString("Request Lease Time (seconds)");
  public final static String enableRequestLeaseTime = loader.getString("Enable Request Lease Time");
  public final static String requestInfiniteLeaseTime = loader.getString("Request Infinite Lease Time");
  public final static String receivedLeaseTime = loader.getString("Received Lease Time (seconds)");
  public final static String remainLeaseTime = loader.getString("Remain Lease Time (seconds)");
  public final static String renewLeaseTime = loader.getString("Renew Lease Time (seconds)");
  public final static String rebindLeaseTime = loader.getString("Rebind Lease Time (seconds)");
  public final static String defaultGateways = loader.getString("Default Gateways");
  public final static String dnsServers = loader.getString("DNS Servers");
  public final static String domainName = loader.getString("Domain Name");
  public final static String requestDefaultRouter = loader.getString("Request Default Router");
  /**
   * Uses the same key as requestDnsServers, so the two constants resolve alike.
   */
  public final static String requestDnsServersDhcp = loader.getString("Request DNS Servers");
  public final static String requestDomainName = loader.getString("Request Domain Name");
  public final static String dhcpServer = loader.getString("DHCP Server");

  //Persistent Dialer properties
  
  public static final String operation = loader.getString("Operation");
  /**
   * Uses the same key as status, so the two constants resolve alike.
   */
  public static final String statusDialer = loader.getString("Status");
  public static final String modemInitString = loader.getString("Modem Init String");
  public static final String resetModem = loader.getString("Reset Modem");
  /**
   * Uses the same key as operationalStatus, so the two constants resolve alike.
   */
  public final static String operationalStatusDialer = loader.getString("Operational Status");
  
  public final static String connectionSpeed = loader.getString("Connection Speed");
  public final static String asyncMode = loader.getString("Async Mode");  
  public final static String dialerModemPort = loader.getString("Dialer Modem Port");
  public final static String dialerAdminStatus = loader.getString("Dialer Admin Status");
  public final static String persistentDelay = loader.getString("Persistent Delay");
  public final static String persistentInitialDelay = loader.getString("Persistent Initial Delay");
  public final static String maximumAttempts = loader.getString("Maximum Attempts");
  public final static String reEnableDelay = loader.getString("Re-enable Delay");
  public final static String ipcpTimeout = loader.getString("IPCP Timeout");
  public final static String dialerOrder = loader.getString("Dialer Order");
  public final static String dialString1 = loader.getString("Dial String 1");
  public final static String dialString2 = loader.getString("Dial String 2");
  public final static String dialString3 = loader.getString("Dial String 3");
  public final static String dialString4 = loader.getString("Dial String 4");
  public final static String dialString5 = loader.getString("Dial String 5");
  
  public final static String dialerStatus = loader.getString("Dialer Status");
  public final static String lastDialedString = loader.getString("Last Dialed String");

  // Form key names.
  // ---------------
  
  /**
   * Format a (module, port) pair into a title string.
   */
  public static String formatPortKey(int module, int port) {
    // Example: formatPortKey(2, 7) yields the module label, a space, 2, a space, the port label, a
    // space and 7; a negative number keeps its minus sign.
    StringBuffer portTitle = new StringBuffer();
    portTitle.append(ModuleFieldLabels.moduleLabel); 
    portTitle.append(' ');
    portTitle.append(module);
    portTitle.append(' ');
    portTitle.append(portLabel); 
    portTitle.append(' ');
    portTitle.append( port);
    return portTitle.toString();
  }
}
