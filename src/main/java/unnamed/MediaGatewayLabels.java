/*
 * Holds label strings for media gateway settings and status: contact closures, MGP status and
 * addressing, DHCP choices, QoS and RTP, RTCP and RSVP parameters, MM and port details, ETR, PMI
 * and DS mode, and fault masks. Each String field is set once at class load by calling loader.c
 * with an English key, except defaultStatusOne and defaultStatusTwo, which copy
 * StatusConstants.fatalStatus. Many settings come as a general label followed by Local and Remote
 * variants, and several are followed by the String or Boolean values listed under them.
 */
package unnamed;

import lucent.util.StringLoader;

public class MediaGatewayLabels {
  /**
   * Declared before every label because their initializers use it by simple name, which Java only
   * accepts after the declaration.
   */
  private static final StringLoader loader = StringLoader.a();

  /**
   * Closures 1 and 2 each get their own administrative state, pulse duration and status key.
   */
  public static final String contactClosureAdminState1 = loader.c("Contact Closure Administrative State 1");

  public static final String contactClosureAdminState2 = loader.c("Contact Closure Administrative State 2");

  public static final String mgcName = loader.c("MGC");

  /**
   * Listed right after the administrative state labels, while triggered and off follow the status
   * labels.
   */
  public static final String manualTriggered = loader.c("Manual Triggered");

  public static final String manualOff = loader.c("Manual Off");

  public static final String contactClosurePulseDuration1 = loader.c("Contact Closure Pulse Duration 1");

  public static final String contactClosurePulseDuration2 = loader.c("Contact Closure Pulse Duration 2");

  public static final String contactClosureStatus1 = loader.c("Contact Closure Status 1");

  public static final String contactClosureStatus2 = loader.c("Contact Closure Status 2");

  public static final String triggered = loader.c("Triggered");

  public static final String off = loader.c("Off");

  public static final String mgpOperationalStatus = loader.c("MGP Operational Status");

  /**
   * Not loaded through the loader: both fields take StatusConstants.fatalStatus as it stands when
   * this class initializes, so they hold the same value.
   */
  public static final String defaultStatusOne = StatusConstants.fatalStatus;

  public static final String defaultStatusTwo = StatusConstants.fatalStatus;

  public static final String serialNumber = loader.c("Serial Number");

  public static final String mgIdentifier = loader.c("MG Identifier");

  public static final String macAddress = loader.c("MAC Address");

  public static final String fwVersion = loader.c("FW Version");

  /**
   * Every Boolean field in this class holds exactly Boolean.TRUE or Boolean.FALSE, so == against
   * those constants works.
   */
  public static final Boolean mgpOperationalTrue = Boolean.TRUE;

  public static final Boolean mgpOperationalFalse = Boolean.FALSE;

  /**
   * Each of the three DHCP labels is followed by its own true/false pair, though all pairs hold
   * the same two objects.
   */
  public static final String useDhcpForMgcList = loader.c("Use DHCP For MGC List");

  public static final Boolean useDhcpForMgcListTrue = Boolean.TRUE;

  public static final Boolean useDhcpForMgcListFalse = Boolean.FALSE;

  public static final String useDhcpForIp = loader.c("Use DHCP For IP");

  public static final Boolean useDhcpForIpTrue = Boolean.TRUE;

  public static final Boolean useDhcpForIpFalse = Boolean.FALSE;

  public static final String useDhcpForVlan = loader.c("Use DHCP For VLAN");

  public static final Boolean useDhcpForVlanTrue = Boolean.TRUE;

  public static final Boolean useDhcpForVlanFalse = Boolean.FALSE;

  /**
   * The Current labels and the Configuration labels below use separate keys, so each can be
   * reworded alone.
   */
  public static final String currentIp = loader.c("Current IP");

  public static final String currentSubnetMask = loader.c("Current Subnet Mask");

  public static final String currentDefaultGateway = loader.c("Current Default Gateway");

  public static final String currentVlanId = loader.c("Current VLAN ID");

  public static final String configurationIp = loader.c("Configuration IP");

  public static final String configurationVlanId = loader.c("Configuration VLAN ID");

  /**
   * local and remote follow this label; from dscp on, each parameter has a general key plus keys
   * prefixed Local and Remote, for example DSCP, Local DSCP and Remote DSCP.
   */
  public static final String qosControl = loader.c("QOS Control");

  public static final String local = loader.c("Local");

  public static final String remote = loader.c("Remote");

  public static final String dscp = loader.c("DSCP");

  public static final String localDscp = loader.c("Local DSCP");

  public static final String remoteDscp = loader.c("Remote DSCP");

  public static final String priority802 = loader.c("802 Priority");

  public static final String local802Priority = loader.c("Local 802 Priority");

  public static final String remote802Priority = loader.c("Remote 802 Priority");

  /**
   * registered and notRegistered follow this label as its two listed values.
   */
  public static final String registeredStatus = loader.c("Registered Status");

  public static final String registered = loader.c("Registered");

  public static final String notRegistered = loader.c("Not Registered");

  public static final String mgcIpAddress = loader.c("MGC IP Address");

  /**
   * up and down sit under this label as its values.
   */
  public static final String h248Status = loader.c("H248 Status");

  public static final String up = loader.c("Up");

  public static final String down = loader.c("Down");

  /**
   * The configured list and the DHCP list are two separate keys.
   */
  public static final String configurableMgcList = loader.c("Configurable MGC List");

  public static final String dhcpMgcList = loader.c("DHCP MGC List");

  /**
   * Min and max RTP port each get general, Local and Remote keys, six labels in all.
   */
  public static final String rtpPortMin = loader.c("RTP Port Min");

  public static final String localRtpPortMin = loader.c("Local RTP Port Min");

  public static final String remoteRtpPortMin = loader.c("Remote RTP Port Min");

  public static final String rtpPortMax = loader.c("RTP Port Max");

  public static final String localRtpPortMax = loader.c("Local RTP Port Max");

  public static final String remoteRtpPortMax = loader.c("Remote RTP Port Max");

  public static final String efdScp = loader.c("EFD SCP");

  public static final String localEfdScp = loader.c("Local EFD SCP");

  public static final String remoteEfdScp = loader.c("Remote EFD SCP");

  public static final String bbeDscp = loader.c("BBE DSCP");

  public static final String localBbeDscp = loader.c("Local BBE DSCP");

  public static final String remoteBbeDscp = loader.c("Remote BBE DSCP");

  /**
   * From here through the retry flags, each enabled flag has a general label plus Local and Remote
   * labels, each of the latter followed by a true/false Boolean pair.
   */
  public static final String rtcpMonitoringEnabled = loader.c("RTCP Monitoring Enabled");

  public static final String localRtcpMonitoringEnabled = loader.c("Local RTCP Monitoring Enabled");

  public static final Boolean localRtcpMonitoringTrue = Boolean.TRUE;

  public static final Boolean localRtcpMonitoringFalse = Boolean.FALSE;

  public static final String remoteRtcpMonitoringEnabled = loader.c("Remote RTCP Monitoring Enabled");

  public static final Boolean remoteRtcpMonitoringTrue = Boolean.TRUE;

  public static final Boolean remoteRtcpMonitoringFalse = Boolean.FALSE;

  /**
   * Address, port and report period each follow the general, Local, Remote key pattern with no
   * Boolean values.
   */
  public static final String rtcpIpAddress = loader.c("RTCP IP Address");

  public static final String localRtcpIpAddress = loader.c("Local RTCP IP Address");

  public static final String remoteRtcpIpAddress = loader.c("Remote RTCP IP Address");

  public static final String rtcpPort = loader.c("RTCP Port");

  public static final String localRtcpPort = loader.c("Local RTCP Port");

  public static final String remoteRtcpPort = loader.c("Remote RTCP Port");

  public static final String rtcpReportPeriod = loader.c("RTCP Report Period");

  public static final String localRtcpReportPeriod = loader.c("Local RTCP Report Period");

  public static final String remoteRtcpReportPeriod = loader.c("Remote RTCP Report Period");

  public static final String rsvpEnabled = loader.c("RSVP Enabled");

  public static final String localRsvpEnabled = loader.c("Local RSVP Enabled");

  public static final Boolean localRsvpTrue = Boolean.TRUE;

  public static final Boolean localRsvpFalse = Boolean.FALSE;

  public static final String remoteRsvpEnabled = loader.c("Remote RSVP Enabled");

  public static final Boolean remoteRsvpTrue = Boolean.TRUE;

  public static final Boolean remoteRsvpFalse = Boolean.FALSE;

  public static final String retryOnFailure = loader.c("Retry on failure");

  public static final String localRetryOnFailure = loader.c("Local Retry on failure");

  public static final Boolean localRetryTrue = Boolean.TRUE;

  public static final Boolean localRetryFalse = Boolean.FALSE;

  public static final String remoteRetryOnFailure = loader.c("Remote Retry on failure");

  public static final Boolean remoteRetryTrue = Boolean.TRUE;

  public static final Boolean remoteRetryFalse = Boolean.FALSE;

  public static final String retryDelay = loader.c("Retry Delay");

  public static final String localRetryDelay = loader.c("Local Retry Delay");

  public static final String remoteRetryDelay = loader.c("Remote Retry Delay");

  /**
   * guaranteed and controlled load are passed in lower case as written; changing their case
   * changes the key string.
   */
  public static final String serviceProfile = loader.c("Service profile");

  public static final String guaranteed = loader.c("guaranteed");

  public static final String controlledLoad = loader.c("controlled load");

  public static final String localServiceProfile = loader.c("Local Service profile");

  public static final String remoteServiceProfile = loader.c("Remote Service profile");

  /**
   * busyOut, release and unknown follow as the values under this label.
   */
  public static final String rtpOperationalStatus = loader.c("RTP Operational Status");

  public static final String busyOut = loader.c("Busy Out");

  public static final String release = loader.c("Release");

  public static final String unknown = loader.c("Unknown");

  public static final String mmTitle = loader.c("MM Title");

  public static final String mmIdentifier = loader.c("MM Identifier");

  public static final String mmType = loader.c("MM Type");

  public static final String mmDescription = loader.c("MM Description");

  public static final String mmName = loader.c("MM Name");

  public static final String mmHwVersion = loader.c("MMHwVersion");

  public static final String moduleHwVintage = loader.c("Module HW Vintage");

  public static final String moduleHwSuffix = loader.c("Module HW Suffix");

  public static final String numberOfPorts = loader.c("Number of Ports");

  public static final String gatewayNumber = loader.c("Gateway Numger");

  /**
   * Port identifier and title come first, then Telco through ISDN as a run of six value labels.
   */
  public static final String portIdentifier = loader.c("Port identifier");

  public static final String portTitle = loader.c("Port Title");

  public static final String telco = loader.c("Telco");

  public static final String dsu = loader.c("DSU");

  public static final String e1t1 = loader.c("E1T1");

  public static final String analog = loader.c("Analog");

  public static final String digital = loader.c("Digital");

  public static final String isdn = loader.c("ISDN");

  /**
   * etrAuto passes the key "Auto", as Dot1xLabels.portControlAuto does; Manual-On and Manual-Off
   * keep their hyphens.
   */
  public static final String etrAdminState = loader.c("ETR Admin State");

  public static final String etrAuto = loader.c("Auto");

  public static final String etrManualOn = loader.c("Manual-On");

  public static final String etrManualOff = loader.c("Manual-Off");

  public static final String etrStatus = loader.c("ETR Status");

  /**
   * "on" and "off" are lower case, so they are different key strings from the "Off" passed for the
   * off field above.
   */
  public static final String onValue = loader.c("on");

  public static final String offValue = loader.c("off");

  /**
   * Next and Current PMI address and interface are four separate keys.
   */
  public static final String nextPmiIpAddress = loader.c("Next PMI IP Address");

  public static final String currentPmiIpAddress = loader.c("Current PMI IP Address");

  public static final String nextPmiInterface = loader.c("Next PMI Interface");

  public static final String currentPmiInterface = loader.c("Current PMI Interface");

  /**
   * Current and next DS mode labels are followed by e1, t1 and j1 as their listed values.
   */
  public static final String currentDsMode = loader.c("Current DS mode");

  public static final String nextDsMode = loader.c("Next DS Mode");

  public static final String e1 = loader.c("E1");

  public static final String t1 = loader.c("T1");

  public static final String j1 = loader.c("J1");

  public static final String vlanMacAddress = loader.c("VLAN MAC Address");

  /**
   * Five fault mask labels, MGP, VoIP, Hardware, RTP and GenGroup, each with its own key.
   */
  public static final String mgpFaultmask = loader.c("MGP Faultmask");

  public static final String voipFaultmask = loader.c("VoIP Faultmask");

  public static final String hardwareFaultmask = loader.c("Hardware Faultmask");

  public static final String rtpFaultmask = loader.c("RTP Faultmask");

  public static final String genGroupFaultmask = loader.c("GenGroup Faultmask");
}
