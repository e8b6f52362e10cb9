/*
 * Serial port text constants, each obtained by calling StringLoader.a() and then c with a literal
 * key. Unlike the other label classes, this one keeps no loader field. Each constant makes its own
 * a() call, so the fields have no order dependency among themselves.
 */
package unnamed;

import lucent.util.StringLoader;

public class SerialPortLabels {

	/**
	 * Keys mix identifier-style names such as TableXtndDescription and ifType with plain phrases
	 * such as "Universal Serial Port", and c receives each exactly as written.
	 */
	public static final String tableXtndDescription = StringLoader.a().c("TableXtndDescription"); 
	public static final String ifType = StringLoader.a().c("ifType"); 
	public static final String universalSerialPort = StringLoader.a().c("Universal Serial Port"); 
	public static final String channelGroup = StringLoader.a().c("Channel Group"); 
	public static final String portFunctionality = StringLoader.a().c("portFunctionality"); 
	public static final String portType = StringLoader.a().c("PortType"); 
	public static final String eia530a = StringLoader.a().c("EIA530A"); 
	public static final String v35 = StringLoader.a().c("V.35"); 
	public static final String x21 = StringLoader.a().c("X.21"); 
	public static final String syncPortRole = StringLoader.a().c("SyncPortRole"); 
	public static final String dte = StringLoader.a().c("DTE"); 
	public static final String dce = StringLoader.a().c("DCE"); 
	public static final String tableXtndEncapsulation = StringLoader.a().c("TableXtndEncapsulation"); 
	public static final String ppp = StringLoader.a().c("PPP"); 
	public static final String frameRelay = StringLoader.a().c("Frame Relay"); 
	public static final String frameRelayNonIetf = StringLoader.a().c("Frame Relay Non IETF"); 
	public static final String speed = StringLoader.a().c("Speed"); 
	public static final String adminStatus = StringLoader.a().c("AdminStatus"); 
	/**
	 * Enable, Disable, Up, Down and Disabled are separate keys. Disable and Disabled differ by one
	 * letter and are different lookups.
	 */
	public static final String enable = StringLoader.a().c("Enable"); 
	public static final String disable = StringLoader.a().c("Disable"); 
	public static final String ifTableXtndVoipQueue = StringLoader.a().c("ifTableXtndVoIPQueue"); 
	public static final String on = StringLoader.a().c("On"); 
	public static final String off = StringLoader.a().c("Off"); 
	public static final String fairVoipQueue = StringLoader.a().c("Fair-VoIP Queue"); 
	public static final String tableXtndOperStatus = StringLoader.a().c("TableXtndOperStatus"); 
	public static final String up = StringLoader.a().c("Up"); 
	public static final String down = StringLoader.a().c("Down"); 
	public static final String testing = StringLoader.a().c("Testing"); 
	public static final String partialDown = StringLoader.a().c("Partial Down"); 
	public static final String disabled = StringLoader.a().c("Disabled"); 
	/**
	 * This is the last constant. Like the others it is final, so its value is fixed once the class
	 * is initialized.
	 */
	public static final String backupName = StringLoader.a().c("Backup Name");


}
