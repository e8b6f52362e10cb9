/*
 * Holds label strings for port settings and status: name, type and speed, LAG, VLAN mode and
 * binding, priority, spanning tree, flow control, auto negotiation, duplex, redundancy, port
 * faults and port functionality types. Each String field is set once at class load by calling
 * loader.c with an English key, except the last two, which copy earlier fields. Value labels
 * follow the label they sit under, and keys such as "Enable", "Disable", "Regular" and "Not
 * Supported" are passed by more than one field.
 */
package unnamed;

import lucent.util.StringLoader;

public class PortLabels {
  /**
   * Declared first because the label initializers use it by simple name, which Java only accepts
   * after its declaration.
   */
  private static final StringLoader loader = StringLoader.a();

  public static final String portName = loader.c("Port Name");

  public static final String portDescription = loader.c("Port Description");

  public static final String portType = loader.c("Port Type");

  /**
   * Ethernet through 622 Mbps follow as five speed values; autoNegotiationMode at the end of the
   * class copies this label.
   */
  public static final String portSpeed = loader.c("Port Speed");

  public static final String ethernet = loader.c("Ethernet");

  public static final String fastEthernet = loader.c("Fast Ethernet");

  public static final String gigaEthernet = loader.c("Giga Ethernet");

  public static final String speed155Mbps = loader.c("155 Mbps");

  public static final String speed622Mbps = loader.c("622 Mbps");

  /**
   * LAG ID and LAG Name are keys separate from the LAG entries further down.
   */
  public static final String lagId = loader.c("LAG ID");

  public static final String lagName = loader.c("LAG Name");

  /**
   * Clear, IEEE-802.1Q, Plus Tagging, isl Tagging and Not Supported follow as mode values, each
   * key passed with its case as written.
   */
  public static final String vlanMode = loader.c("VLAN Mode");

  public static final String vlanClear = loader.c("Clear");

  public static final String ieee8021q = loader.c("IEEE-802.1Q");

  public static final String plusTagging = loader.c("Plus Tagging");

  public static final String islTagging = loader.c("isl Tagging");

  public static final String notSupported = loader.c("Not Supported");

  /**
   * Static, Bind To Receive, Bind To All and GVRP follow as binding values.
   */
  public static final String vlanBindingMode = loader.c("VLAN Binding Mode");

  public static final String vlanStatic = loader.c("Static");

  public static final String bindToReceive = loader.c("Bind To Receive");

  public static final String bindToAll = loader.c("Bind To All");

  public static final String gvrp = loader.c("GVRP");

  /**
   * High and Regular follow, then the eight User Priority labels, 0 to 7, each its own key.
   */
  public static final String priorityLevel = loader.c("Priority Level");

  public static final String priorityHigh = loader.c("High");

  public static final String priorityRegular = loader.c("Regular");

  public static final String userPriority0 = loader.c("User Priority 0");

  public static final String userPriority1 = loader.c("User Priority 1");

  public static final String userPriority2 = loader.c("User Priority 2");

  public static final String userPriority3 = loader.c("User Priority 3");

  public static final String userPriority4 = loader.c("User Priority 4");

  public static final String userPriority5 = loader.c("User Priority 5");

  public static final String userPriority6 = loader.c("User Priority 6");

  public static final String userPriority7 = loader.c("User Priority 7");

  /**
   * Regular and Valuable follow; portClassRegular passes the same key as priorityRegular.
   */
  public static final String portClassification = loader.c("Port Classification");

  public static final String portClassRegular = loader.c("Regular");

  public static final String portClassValuable = loader.c("Valuable");

  /**
   * Status is followed by Enable and Disable, while the separate State label below is followed by
   * six values, Disabled through Broken.
   */
  public static final String portSpanningTreeStatus = loader.c("Port Spanning Tree Status");

  public static final String stpEnable = loader.c("Enable");

  public static final String stpDisable = loader.c("Disable");

  public static final String portSpanningTreeState = loader.c("Port Spanning Tree State");

  public static final String stpDisabled = loader.c("Disabled");

  public static final String stpBlocking = loader.c("Blocking");

  public static final String stpListening = loader.c("Listening");

  public static final String stpLearning = loader.c("Learning");

  public static final String stpForwarding = loader.c("Forwarding");

  public static final String stpBroken = loader.c("Broken");

  /**
   * ID, priority and path cost are labels with no value fields after them.
   */
  public static final String portSpanningTreeId = loader.c("Port Spanning Tree ID");

  public static final String portSpanningTreePriority = loader.c("Port Spanning Tree Priority");

  public static final String portSpanningTreePathCost = loader.c("Port Spanning Tree Path Cost");

  /**
   * Five flow modes follow; noFlowControl and noFlowControlCapability pass the same key, as do
   * notSupported and notSupportedCapability.
   */
  public static final String flowControl = loader.c("Flow Control");

  public static final String noFlowControl = loader.c("No Flow Control");

  public static final String asymTx = loader.c("IEEE-802.3x asym Tx");

  public static final String symFlow = loader.c("IEEE-802.3x Sym");

  public static final String asymRx = loader.c("IEEE-802.3x asym Rx");

  public static final String proprietaryFlow = loader.c("Proprietary");

  /**
   * Four capability values follow, ending with Not Supported.
   */
  public static final String flowControlCapabilities = loader.c("Flow Control Capabilities");

  public static final String noFlowControlCapability = loader.c("No Flow Control");

  public static final String asymTxOnly = loader.c("ASym Tx Only");

  public static final String symOnly = loader.c("Sym Only");

  public static final String symAsymRx = loader.c("Sym & ASym Rx");

  public static final String notSupportedCapability = loader.c("Not Supported");

  /**
   * Followed by Enable and Disable; autoNegotiationActive at the end of the class copies
   * autoNegEnable.
   */
  public static final String autoNegotiation = loader.c("Auto Negotiation");

  public static final String autoNegEnable = loader.c("Enable");

  public static final String autoNegDisable = loader.c("Disable");

  /**
   * Pass, Fail, Disable and In Progress follow; autoNegStatusDisable passes the same key as
   * autoNegDisable.
   */
  public static final String autoNegStatus = loader.c("Auto Neggotiation Status");

  public static final String autoNegPass = loader.c("Pass");

  public static final String autoNegFail = loader.c("Fail");

  public static final String autoNegStatusDisable = loader.c("Disable");

  public static final String autoNegInProgress = loader.c("In Progress");

  public static final String duplexMode = loader.c("Duplex Mode");

  public static final String halfDuplex = loader.c("Half Duplex");

  public static final String fullDuplex = loader.c("Full Duplex");

  /**
   * Primary, Secondary and None follow as the redundancy values.
   */
  public static final String redundancyMember = loader.c("Redundancy Member");

  public static final String redundancyPrimary = loader.c("Primary");

  public static final String redundancySecondary = loader.c("Secondary");

  public static final String redundancyNone = loader.c("None");

  /**
   * Nine fault labels with no value fields; inlinePowerFailure shares its key with
   * PoeLabels.inlinePowerFailure.
   */
  public static final String portAutoPartitionFault = loader.c("Port Auto Partition Fault");

  public static final String remotePortFault = loader.c("Remote Port Fault");

  public static final String portConnectionLost = loader.c("Port Connection Lost");

  public static final String portConnectionProblem = loader.c("Port Connection Problem");

  public static final String portAutoNegFailed = loader.c("Port Auto-Negotiation Failed");

  public static final String lagConnectionLost = loader.c("LAG Connection Lost");

  public static final String lagPartialConnection = loader.c("LAG Partial Connection");

  public static final String autoNegInconsistent = loader.c("Auto-Negotiation Inconsistent Results");

  public static final String inlinePowerFailure = loader.c("Inline Power Failure");

  /**
   * The values after this label pass identifier-style keys verbatim, mixed case, underscores and
   * slashes included, such as "anATM_Main" and "10/100BaseTX".
   */
  public static final String portFunctionality = loader.c("Port Functionality");

  public static final String privateType = loader.c("private");

  public static final String repeaterAui = loader.c("repeaterAUI");

  public static final String repeaterThin = loader.c("repeaterThin");

  public static final String repeater10BaseT = loader.c("repeater10BaseT");

  public static final String tenBaseFSyncAct = loader.c("tenBaseFSyncAct");

  public static final String foirl = loader.c("foirl");

  public static final String xcvr = loader.c("xcvr");

  public static final String lobe = loader.c("lobe");

  public static final String ri = loader.c("ri");

  public static final String ro = loader.c("ro");

  public static final String serial = loader.c("serial");

  public static final String localTalk = loader.c("localTalk");

  public static final String fddi = loader.c("fddi");

  public static final String clock = loader.c("clock");

  public static final String genTokenRing = loader.c("genTokenRing");

  public static final String dte = loader.c("dte");

  public static final String activeLobe = loader.c("activeLobe");

  public static final String genActiveTokenRing = loader.c("genActiveTokenRing");

  public static final String tenBaseFB = loader.c("tenBaseFB");

  /**
   * "10/100BaseTX", "10/100Base-T" and "10/100Base-F" are distinct key strings that differ only in
   * their suffix.
   */
  public static final String tenHundredBaseTx = loader.c("10/100BaseTX");

  public static final String fiber = loader.c("fiber");

  public static final String wan = loader.c("wan");

  public static final String star = loader.c("star");

  public static final String activeRi = loader.c("activeRI");

  public static final String activeRo = loader.c("activeRO");

  public static final String fl = loader.c("fl");

  public static final String sonetOc3 = loader.c("sonet_oc3");

  public static final String tenHundredBaseT = loader.c("10/100Base-T");

  public static final String tenHundredBaseF = loader.c("10/100Base-F");

  public static final String oc3 = loader.c("oc3");

  public static final String anAtmMain = loader.c("anATM_Main");

  public static final String anAtmSecondary = loader.c("anATM_Secondary");

  public static final String thousandBaseFx = loader.c("1000BaseFX");

  public static final String sonet = loader.c("sonet");

  public static final String fimVoice = loader.c("fimVoice");

  public static final String sdhStm1 = loader.c("sdh_stm1");

  public static final String thousandBaseSx = loader.c("1000Base-SX");

  public static final String thousandBaseLx = loader.c("1000Base-LX");

  public static final String tenBaseFx = loader.c("10BaseFX");

  /**
   * These three keys differ from the LAG ID and LAG Name keys, so changing one group leaves the
   * other as it is.
   */
  public static final String lag = loader.c("LAG");

  public static final String lagOf10100 = loader.c("LAG of 10/100");

  public static final String lagOf1000x = loader.c("LAG of 1000-X");

  public static final String thousandBaseT = loader.c("1000Base-T");

  public static final String thousandBaseC = loader.c("1000Base-C");

  /**
   * gBICNotPresent and gBICNotSupported are distinct from the No transceiver and Transceiver is
   * not supported keys below.
   */
  public static final String gbicNotPresent = loader.c("gBICNotPresent");

  public static final String gbicNotSupported = loader.c("gBICNotSupported");

  public static final String eth1000BaseXProprietary = loader.c("eth1000BaseX_Proprietary");

  public static final String oc12 = loader.c("oc12");

  public static final String noTransceiver = loader.c("No transceiver");

  public static final String transceiverNotSupported = loader.c("Transceiver is not supported");

  public static final String tenWithInlinePower = loader.c("10 with Inline Power");

  public static final String tenHundredWithInlinePower = loader.c("10/100 with Inline Power");

  /**
   * Aliases of earlier fields rather than loader calls: each holds the same String as
   * autoNegEnable or portSpeed. They must stay below those fields, since Java rejects a
   * simple-name forward reference in a static field initializer.
   */
  public static final String autoNegotiationActive = autoNegEnable;

  public static final String autoNegotiationMode = portSpeed;
}
