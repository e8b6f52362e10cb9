/*
 * Module-level text constants, each set once during class initialization to what loader.c returns
 * for its literal key; there is no other logic.
 */
package unnamed;

import lucent.util.StringLoader;

public class ModuleFieldLabels  {

	/**
	 * Kept first because static fields initialize in textual order and every field below calls it.
	 */
	private static final StringLoader loader          = StringLoader.a();
	
	public static final String moduleLabel            = loader.c("Module");
	public static final String general                = loader.c("General");
	public static final String slotId                 = loader.c("Slot ID");
	public static final String moduleId               = loader.c("Module ID");
	public static final String moduleType             = loader.c("Module Type");
	public static final String moduleDescription      = loader.c("Module Description");
	/**
	 * The key "Software Version" differs from the "SW Version" key that ChassisFieldLabels uses
	 * for its swVersion, so the two classes look up different entries.
	 */
	public static final String softwareVersion        = loader.c("Software Version");
	public static final String configurationSymbol    = loader.c("Configuration Symbol");
	public static final String serialNumber           = loader.c("Serial Number");
	public static final String operationalStatus      = loader.c("Operational Status");
	public static final String faultMessages          = loader.c("Fault Messages"); 
	public static final String deviceMode             = loader.c("Device Mode");
	/**
	 * These four keys are repeated verbatim in ModuleTypeLabels, and each class makes its own
	 * calls.
	 */
	public static final String fragmentDbSize         = loader.c("Fragment Database Size");
	public static final String maxFragmentsPerPacket  = loader.c("Max Fragments Per Packet");
	public static final String reassemblyTimeout      = loader.c("Reassembly Timeout");
	public static final String fragmentDb             = loader.c("Fragment DB");
	public static final String poe                    = loader.c("PoE");
	public static final String totalPoeAvailable      = loader.c("Total PoE Available");
	public static final String totalPoeDrawn          = loader.c("Total PoE Drawn");
	public static final String poeUsageThreshold      = loader.c("PoE Usage Threshold");
	public static final String poeNotifications       = loader.c("PoE Notifications");
}
