/*
 * Fetches spanning-tree display labels once, at class initialization, from the shared
 * StringLoader, so each field holds whatever the loader returned for its key. Blank lines split
 * most fields into blocks: a setting label for admin or operational edge and point-to-point state,
 * followed by its value labels, while the timer, path cost and protocol-migration labels stand
 * alone.
 */
package unnamed;

import lucent.util.StringLoader;

public class SpanningTreeStrings {
	
	/**
	 * Declared before the labels because static fields initialize top to bottom; moved lower, the
	 * loader would still be null when they call getString.
	 */
	private static final StringLoader loader = StringLoader.getInstance();
	
	public static final String stpVersionLabel					= loader.getString("STP Version");
	public static final String stpCompatibleLabel				= loader.getString("STP Compatible");
	public static final String rstpLabel						= loader.getString("RSTP");
	public static final String stpMaxAgeLabel					= loader.getString("STP Max Age");
	public static final String stpHelloTimeLabel				= loader.getString("STP Hello Time");
	public static final String stpForwardDelayLabel				= loader.getString("STP Forward Delay");
	
	public static final String stpBridgeMaxAgeLabel				= loader.getString("STP Bridge Max Age");
	public static final String stpBridgeHelloTimeLabel			= loader.getString("STP Bridge Hello Time");
	public static final String stpBridgeForwardDelayLabel		= loader.getString("STP Bridge Forward Delay");
	
	public static final String stpAdminEdgePortLabel			= loader.getString("STP Admin Edge Port");
	public static final String edgeLabel						= loader.getString("Edge");
	public static final String nonEdgeLabel						= loader.getString("Non Edge");
	
	public static final String stpOperEdgePortLabel				= loader.getString("STP Oper Edge Port");
	/**
	 * Reuses the Edge and Non Edge keys of the admin block, giving the operational block its own
	 * field names.
	 */
	public static final String operEdgeLabel					= loader.getString("Edge");
	public static final String operNonEdgeLabel					= loader.getString("Non Edge");
	
	public static final String stpAdminP2pLabel					= loader.getString("STP Admin P2P");
	public static final String forceTrueLabel					= loader.getString("Force True");
	public static final String forceFalseLabel					= loader.getString("Force False");
	public static final String autoLabel						= loader.getString("Auto");
	
	public static final String stpOperP2pLabel					= loader.getString("STP Oper P2P");
	public static final String trueLabel						= loader.getString("True");
	public static final String falseLabel					= loader.getString("False");
	
	public static final String stpAdminPathCostLabel			= loader.getString("STP Admin Path Cost");
	public static final String stpForceProtocolMigrationLabel	= loader.getString("STP Force Protocol Migration");

}
