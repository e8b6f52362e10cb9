/*
 * Defines module type names and related setting labels as text constants filled by loader.c at
 * class initialization. A block of numbered moduleTypeN fields reuses the type-name fields by
 * reference instead of calling the loader again, giving each type a name indexed by its position
 * in a choice list. Those numbered fields depend on the named ones above them already being set.
 */
package unnamed;

import lucent.util.StringLoader;

public class ModuleTypeLabels {

	/**
	 * Must be declared before all fields that call c, because static initialization runs in source
	 * order.
	 */
	private static final StringLoader loader               = StringLoader.a();

	public static final String moduleTypeName              = loader.c("Module Type Name");
	public static final String mainPsePower                = loader.c("Main Pse Power");
	public static final String mainPseConsumptionPower     = loader.c("Main Pse Consumption Power");
	public static final String mainPseUsageThreshold       = loader.c("Main Pse Usage Threshold");
	public static final String poeNotificationControlEnable   = loader.c("PoE Notification Control Enable");
	public static final String faultMaskGenGroup           = loader.c("Fault Mask GenGroup");
	public static final String faultMessagesGenGroup       = loader.c("Fault Messages GenGroup");
	public static final String g350                        = loader.c("G350");
	public static final String analog                      = loader.c("Analog");
	public static final String mm312                       = loader.c("MM312");
	public static final String mm314                       = loader.c("MM314");
	public static final String mm314cr                     = loader.c("MM314CR");
	public static final String mm316                       = loader.c("MM316");
	public static final String mm340                       = loader.c("MM340");
	public static final String mm342                       = loader.c("MM342");
	public static final String mm710                       = loader.c("MM710");
	public static final String mm711                       = loader.c("MM711");
	public static final String mm712                       = loader.c("MM712");
	public static final String mm714                       = loader.c("MM714");
	public static final String mm717                       = loader.c("MM717");
	/**
	 * Declared after mm717, but the numbered list below places mm716 first, at moduleType12. The
	 * numbered fields follow their own order, not declaration order.
	 */
	public static final String mm716                       = loader.c("MM716");
	public static final String mm720                       = loader.c("MM720");
	public static final String mm722                       = loader.c("MM722");
	public static final String mm760                       = loader.c("MM760");
	public static final String mmTst                       = loader.c("MMtst");
	public static final String unknown                      = loader.c("Unknown");
	public static final String s8300                       = loader.c("S8300");
	// the module types of the genGroupType choice, in ModuleTypeCodes order
	public static final String moduleType3  = mm314;
	public static final String moduleType4  = mm314cr;
	public static final String moduleType5  = mm316;
	public static final String moduleType6  = mm340;
	public static final String moduleType7  = mm342;
	public static final String moduleType8  = mm710;
	public static final String moduleType9  = mm711;
	public static final String moduleType10 = mm712;
	public static final String moduleType11 = mm714;
	public static final String moduleType12 = mm716;
	public static final String moduleType13 = mm717;
	public static final String moduleType14 = mm720;
	public static final String moduleType15 = mm722;
	public static final String moduleType16 = mm760;
	/**
	 * s8300 and g350 come after mm760 here even though they are declared elsewhere above. Their
	 * place in this list, not in the declarations, sets their number.
	 */
	public static final String moduleType17 = s8300;
	public static final String moduleType18 = g350;
	public static final String moduleType19 = mmTst;
	/**
	 * These device mode and fragment keys repeat those in ModuleFieldLabels, and the fields are
	 * independent calls.
	 */
	public static final String deviceMode                  = loader.c("Device Mode");
	public static final String e1                          = loader.c("E1");
	public static final String t1                          = loader.c("T1");
	public static final String fragmentDbSize              = loader.c("Fragment Database Size");
	public static final String maxFragmentsPerPacket       = loader.c("Max Fragments Per Packet");
	public static final String reassemblyTimeout           = loader.c("Reassembly Timeout");
	public static final String fragmentDb                  = loader.c("Fragment DB");
	/**
	 * The Dot1X keys are full phrases with spaces. The field names shorten them, but only the
	 * literal is passed to c.
	 */
	public static final String dot1xSwitchPortMaxSupplicants = loader.c("Dot1X Switch Port Max Supplicant Number");
	public static final String dot1xGroupSystemMaxSupplicants = loader.c("Dot1X Group System Max Number Supplicants");
	public static final String dot1xSwitchLldpTxVlanName   = loader.c("Dot1X Switch Lldp Tx Vlan Name");
	public static final String enable              		   = loader.c("Enable");
	public static final String disable                 	   = loader.c("Disable");
	public static final String dot1xGroupCurrentSupplicants   = loader.c("Dot1X Group Current Number Supplicants");
	public static final String dot1xGroupAuthenticatedSupplicants   = loader.c("Dot1X Group Authenticated Supplicants");
	public static final String dot1xGroupAuthenticatingSupplicants   = loader.c("Dot1X Group Authenticating Supplicants");
}
