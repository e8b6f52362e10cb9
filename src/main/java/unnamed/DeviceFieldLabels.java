/*
 * Gathers device-level text constants, each a public static final String assigned once at class
 * initialization, either from loader.c or from another field of this class. Several labels exist
 * in two or three forms: a one-line key, plus a key with embedded line breaks or different
 * capitalization. Each of these forms is its own lookup.
 */
package unnamed;

import lucent.util.StringLoader;

/**
 * Class to store and then get each of the localized device labels.
 */
public class DeviceFieldLabels  {

	/**
	 * This must precede every field that calls it. Initialization follows declaration order, so a
	 * later position would leave it null for the earlier calls.
	 */
	private static final StringLoader loader   = StringLoader.a();
	
	public static final String relayNumber     = loader.c("Relay Num");
	public static final String adminState      = loader.c("Administrative State");
	public static final String currentState    = loader.c("Current State");
	public static final String pulseDuration   = loader.c("Pulse Duration (sec)");
	/**
	 * The bare "#" key and the "Slot #" and "Serial #" keys further down are unrelated lookups,
	 * because c receives each whole string.
	 */
	public static final String hashLabel       = loader.c("#");
	public static final String mgConfig        = loader.c("MG Config");
	public static final String mgcConfig       = loader.c("MGC Config");
	public static final String voipResources   = loader.c("VoIP resources");
	public static final String voipStatus      = loader.c("VoIP status");
	public static final String deviceStatus    = loader.c("Device Status");
	public static final String slotNumber      = loader.c("Slot #");
	public static final String serialNumber    = loader.c("Serial #");
	public static final String mgIdentifier    = loader.c("MG Identifier");
	public static final String macAddress      = loader.c("MAC address");
	/**
	 * The \n in this key is part of the lookup string, so it needs its own entry apart from "MAC
	 * address". The same holds for every field ending in Wrapped.
	 */
	public static final String macAddressWrapped = loader.c("MAC\naddress");
	public static final String fwVersion       = loader.c("FW version");
	/**
	 * This differs from fwVersion only by the capital V, which is enough to make it a different
	 * key.
	 */
	public static final String fwVersionUpper  = loader.c("FW Version");
	public static final String fwVersionWrapped = loader.c("FW\nVersion");
	public static final String useDhcp         = loader.c("Use DHCP");
	public static final String useDhcpForIp    = loader.c("Use DHCP for IP");
	public static final String useDhcpForVlan  = loader.c("Use DHCP for VLAN");
	public static final String currentIp       = loader.c("Current IP");
	public static final String subnetMask      = loader.c("Subnet Mask");
	public static final String defaultGateway  = loader.c("Default Gateway");
	public static final String vlanId          = loader.c("Vlan ID"); 
	public static final String currentVlan     = loader.c("Current VLAN");
	public static final String configurationIp   = loader.c("Configuration IP");
	public static final String configurationVlan = loader.c("Configuration VLAN");
	public static final String dscp              = loader.c("DSCP");
	public static final String priority802       = loader.c("802 Priority");
	public static final String registeredStatus  = loader.c("Registered status");
	public static final String mgcIpAddress      = loader.c("MGC IP Address");
	public static final String h248LinkStatus    = loader.c("H248 Link status");
	public static final String configurableMgcList = loader.c("Configurable MGC list");
	/**
	 * Copies the reference held by configurableMgcList instead of calling c again, so both names
	 * always hold the same String object. The source field must be declared above, since a forward
	 * reference by simple name in a static initializer does not compile.
	 */
	public static final String configurableMgcs   = configurableMgcList;
	/**
	 * Same aliasing, here of mgcConfig, so a change to the "MGC Config" key changes both fields.
	 */
	public static final String mgcConfiguration  = mgcConfig;
	public static final String dhcpMgcList         = loader.c("DHCP MGC list");
	public static final String voipEngineNumber  = loader.c("VoIP engine #");
	public static final String rtpPortMin        = loader.c("RTP Port min");
	public static final String rtpPortMax        = loader.c("RTP Port max");
	public static final String efDscp            = loader.c("EF DSCP");
	public static final String bbeDscp           = loader.c("BBE DSCP");
	public static final String monitoringEnabled = loader.c("Monitoring enabled");
	public static final String rtcpMonitoring    = loader.c("RTCP monitoring");
	/**
	 * ipAddressLower and ipAddress differ only in the case of "address", so they are two separate
	 * lookups.
	 */
	public static final String ipAddressLower    = loader.c("IP address");
	public static final String ipAddress         = loader.c("IP Address");
	public static final String port              = loader.c("Port");
	public static final String reportPeriod      = loader.c("Report Period");
	public static final String rsvp              = loader.c("RSVP");
	public static final String rsvpEnabled       = loader.c("RSVP Enabled");
	public static final String retryOnFailure    = loader.c("Retry on failure");
	public static final String retryDelay        = loader.c("Retry Delay");
	public static final String serviceProfile    = loader.c("Service profile");
	public static final String ipCurrentAddress  = loader.c("IP current address");
	/**
	 * This key has two line breaks, giving three lines if the returned text keeps them.
	 * ipStaticAddressWrapped and totalVoiceChannelsWrapped follow the same pattern.
	 */
	public static final String ipCurrentAddressWrapped  = loader.c("IP\ncurrent\naddress");
	public static final String ipStaticAddress   = loader.c("IP Static address");
	public static final String ipStaticAddressWrapped   = loader.c("IP\nStatic\naddress");
	public static final String totalVoiceChannels = loader.c("Total Voice Channels");
	public static final String totalVoiceChannelsWrapped = loader.c("Total\nVoice\nChannels");
	public static final String channelsInUse     = loader.c("Channels in Use");
	public static final String channelsInUseWrapped     = loader.c("Channels\nin Use");
	public static final String jitterBufferSize  = loader.c("Jitter Buffer size");
	public static final String jitterBufferSizeWrapped  = loader.c("Jitter\nBuffer\nsize");
	public static final String voipState         = loader.c("VoIP State");
	public static final String voipStateWrapped  = loader.c("VoIP\nState");
	public static final String mmIdentifier      = loader.c("MM Identifier");
	public static final String mmType            = loader.c("MM Type");
	public static final String mmDescription     = loader.c("MM Description");
	public static final String hwVersion         = loader.c("HW Version");
	public static final String numberOfPorts     = loader.c("Number of Ports");
	public static final String operationalStatus = loader.c("Operational Status");
	public static final String operationalStatusWrapped = loader.c("Operational\nStatus");
	public static final String faultMessages     = loader.c("Fault Messages");
	/**
	 * "QOS Control", "QOS Parameters" and "QOS" are three distinct keys even though the shorter
	 * one is a prefix of the others, because c gets exact strings.
	 */
	public static final String qosControl        = loader.c("QOS Control");
	public static final String qosParameters     = loader.c("QOS Parameters");
	public static final String qos               = loader.c("QOS");
	public static final String portIdentifier    = loader.c("Port Identifier");
	public static final String contactClosure    = loader.c("Contact Closure");
	public static final String contactClosurePort = loader.c("Contact Closure Port");
	public static final String etrMode           = loader.c("ETR Mode");
	public static final String etrState          = loader.c("ETR State");
}
