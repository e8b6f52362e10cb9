/*
 * Loads system-level display labels once, during class initialization, via the shared
 * StringLoader: general system fields, spanning-tree and redundancy settings, IP multicast
 * filtering and aging times, and a system type label followed by one label per model identifier.
 * Callers read the static fields directly; nothing here chooses among them or maps a reported
 * system type to a model label.
 */
package unnamed;

import lucent.util.StringLoader;

public class SystemStrings {
	
	/**
	 * Kept first among the fields since static initializers run in order; any label declared above
	 * it would dereference a null loader.
	 */
	private static final StringLoader loader = StringLoader.getInstance();
	
	public static final String numberOfModulesLabel				= loader.getString("Number Of Modules");
	public static final String systemNameLabel					= loader.getString("System Name");
	public static final String systemContactLabel				= loader.getString("System Contact");
	public static final String systemLocationLabel				= loader.getString("System Location");	
	public static final String systemDescriptionLabel			= loader.getString("System Description");
	public static final String systemUpTimeLabel				= loader.getString("System Up Time");
	public static final String ipAddressLabel					= loader.getString("IP Address");
	public static final String macAddressLabel					= loader.getString("Mac Address");
	public static final String switchSpanningTreeIdLabel		= loader.getString("Switch Spannig Tree ID");
	public static final String switchSpanningTreePriorityLabel	= loader.getString("Switch Spanning Tree Priority");
	public static final String switchSpanningTreeStatusLabel	= loader.getString("Switch Spanning Tree Status");
	/**
	 * Enable and Disable are fetched three times, after the spanning-tree status, soft redundancy
	 * and multicast filtering labels, each pair stored under its own field names.
	 */
	public static final String enableLabel						= loader.getString("Enable");
	public static final String disableLabel						= loader.getString("Disable");
	public static final String softRedundancyGlobalStatusLabel	= loader.getString("Soft Redundancy Global Status");
	public static final String softRedundancyEnableLabel		= loader.getString("Enable");
	public static final String softRedundancyDisableLabel		= loader.getString("Disable");
	public static final String ipmCastFilteringModeLabel		= loader.getString("IPM Cast Filtering Mode");
	public static final String ipmCastFilterEnableLabel			= loader.getString("Enable");
	public static final String ipmCastFilterDisableLabel		= loader.getString("Disable");
	public static final String ipmCastHostAgingTimeLabel		= loader.getString("IPM Cast Host Aging Time");
	public static final String ipmCastRouterAgingTimeLabel		= loader.getString("IPM Cast Router Aging Time");
	public static final String ipmCastDelayTimeLabel			= loader.getString("IPM Cast Delay Time");
	
	public static final String systemTypeLabel					= loader.getString("System Type");
	/**
	 * Model keys are short identifiers rather than display text; whatever getString returns for
	 * each is stored as the field value.
	 */
	public static final String modelLet18						= loader.getString("let18");
	public static final String modelLet3						= loader.getString("let3");
	public static final String modelLet36						= loader.getString("let36");
	public static final String modelLet18Extended				= loader.getString("let18Extended");
	public static final String modelLert40						= loader.getString("lert40");
	public static final String modelLet10						= loader.getString("let10");
	public static final String modelFdx100						= loader.getString("fdx100");
	public static final String modelStack						= loader.getString("stack");
	public static final String modelLet20						= loader.getString("let20");
	public static final String modelLet36_01_02					= loader.getString("let36_01_02");
	public static final String modelLea							= loader.getString("lea");
	public static final String modelLac							= loader.getString("lac");
	public static final String modelVisage						= loader.getString("visage");
	public static final String modelLetM770						= loader.getString("letM770");
	public static final String modelM770						= loader.getString("m770");
	public static final String modelM770Atm						= loader.getString("m770Atm");
	/**
	 * From P120 on, model keys switch to upper-case and hyphenated forms, and every key is passed
	 * exactly as written.
	 */
	public static final String modelP120						= loader.getString("P120");
	public static final String modelP330						= loader.getString("P330");
	public static final String modelP130 						= loader.getString("P130");
	public static final String modelX330W2DS1					= loader.getString("X330W-2DS1");
	public static final String modelC360						= loader.getString("C360");
	public static final String modelC460						= loader.getString("C460");
	public static final String modelG350						= loader.getString("G350");
	public static final String modelW310						= loader.getString("W310");
	public static final String unknownLabel						= loader.getString("unknown");
	public static final String agingTimeLabel					= loader.getString("Aging Time");

}
