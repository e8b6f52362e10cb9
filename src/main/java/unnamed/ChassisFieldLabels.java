/*
 * Collects chassis and module text constants: each public field is filled once, when the class is
 * initialized, with whatever loader.c returns for its literal key. There are no methods, so
 * callers read the fields directly. Because every value comes from a call rather than a literal,
 * none of them is a compile-time constant that the compiler could inline into other classes.
 */
package unnamed;

import lucent.util.StringLoader;

public class ChassisFieldLabels  {

	/**
	 * This must stay the first field. Static fields are initialized in textual order, so any field
	 * declared above it would call c on a null loader and fail class initialization.
	 */
	private static final StringLoader loader              = StringLoader.a();
	
	public static final String moduleNumber               = loader.c("Module Number");
	public static final String moduleType                 = loader.c("Module Type");
	public static final String moduleDescription          = loader.c("Module Description");
	public static final String numberOfPorts              = loader.c("Number Of Ports");
	public static final String swVersion                  = loader.c("SW Version");
	public static final String configurationSymbol        = loader.c("Configuration Symbol");
	public static final String serialNumber               = loader.c("Serial Number");
	public static final String cascadingType              = loader.c("Cascading Type");
	/**
	 * The same keys are passed again for bupsNone and nonePlugin ("None") and for unknownPlugin
	 * ("Unknown"). Each field still makes its own call, so changing one literal changes only that
	 * field.
	 */
	public static final String unknownValue               = loader.c("Unknown");
	public static final String noneValue                  = loader.c("None");
	public static final String cascadingCs                = loader.c("Cascading C/S");
	public static final String cascadingDescription       = loader.c("Cascading Description");
	public static final String bupsModuleType             = loader.c("BUPS Module Type");
	public static final String ac                         = loader.c("AC");
	public static final String dc                         = loader.c("DC");
	public static final String bupsNone                   = loader.c("None");
	public static final String bupsModuleCs               = loader.c("BUPS Module CS");
	public static final String notApplicable              = loader.c("N/A");
	public static final String bupsAllocatedPower         = loader.c("BUPS Allocated Power");
	public static final String cascadingUpMonitoring      = loader.c("Cascading Up Monitoring");
	/**
	 * enableUp/disableUp and enableDown/disableDown use identical keys. The Up and Down suffixes
	 * only keep the names apart, one pair after cascadingUpMonitoring and one after
	 * cascadingDownMonitoring.
	 */
	public static final String enableUp                   = loader.c("Enable");
	public static final String disableUp                  = loader.c("Disable");
	public static final String cascadingDownMonitoring    = loader.c("Cascading Down Monitoring");
	public static final String enableDown                 = loader.c("Enable");
	public static final String disableDown                = loader.c("Disable");
	public static final String pluginType                 = loader.c("Plugin Type");
	public static final String unknownPlugin              = loader.c("Unknown");
	public static final String nonePlugin                 = loader.c("None");
	public static final String pluginDescription          = loader.c("Plugin Description");
	public static final String pluginCs                   = loader.c("Plugin C/S");
	public static final String routeMode                  = loader.c("Route Mode");
	public static final String secondLayer                = loader.c("Second Layer");
	public static final String ez2Route                  = loader.c("EZ2Route");
	public static final String router                     = loader.c("Router");
	public static final String routerAndWebSwitch         = loader.c("Router And Web Switch");
	public static final String notSupported               = loader.c("Not Supported");
	/**
	 * Field names differ from their keys only in case and spacing. The literal, not the field
	 * name, is what loader.c receives, so a field can be renamed freely, but editing the text
	 * changes the lookup.
	 */
	public static final String cascadingUpConnectionLost   = loader.c("Cascading Up Connection Lost");
	public static final String cascadingDownConnectionLost = loader.c("Cascading Down Connection Lost");
	public static final String backUpPowerSupplyFault      = loader.c("Back Up Power Supply Fault");
	public static final String backUpPowerSupplyFansFault  = loader.c("Back Up Power Supply Fans Fault");
	public static final String mainPowerSupplyFault        = loader.c("Main Power Supply Fault");
	public static final String backUpPowerSupply           = loader.c("Back Up Power Supply");
	public static final String moduleFansFault             = loader.c("Module Fans Fault");
	public static final String noFaultMessages             = loader.c("No fault messages");
	public static final String inlinePowerFailure          = loader.c("Inline Power Failure");
}
