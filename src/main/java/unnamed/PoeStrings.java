/*
 * Loads the display labels for power-over-Ethernet port settings once, when the class is
 * initialized, through the shared StringLoader. Blocks pair a setting heading with the labels for
 * its values, and callers read the public static fields rather than querying the loader
 * themselves.
 */
package unnamed;

import lucent.util.StringLoader;

public class PoeStrings {
	
	/**
	 * Must stay declared before every label: static initializers run in textual order, so a label
	 * declared above this line would call getString on a null loader and fail class
	 * initialization.
	 */
	private static final StringLoader loader = StringLoader.getInstance();
	
	// PoE Administrative Status Strings
	public static final String poeAdminStatusLabel					= loader.getString("PoE Administrative Status");
	public static final String enableLabel							= loader.getString("Enable");
	public static final String disableLabel							= loader.getString("Disable");
	
	// Power Status Strings
	public static final String powerStatusLabel						= loader.getString("Power Status");
	public static final String okLabel								= loader.getString("Ok");
	public static final String underCurrentLabel					= loader.getString("Under Current");
	public static final String overCurrentLabel						= loader.getString("Over Current");
	public static final String bothLabel							= loader.getString("Both");
	public static final String mpsAbsentLabel						= loader.getString("MPS Absent");
	
	// Power Priority Strings
	public static final String powerPriorityLabel					= loader.getString("Power Priority");
	public static final String criticalLabel						= loader.getString("Critical");
	public static final String highLabel							= loader.getString("High");
	public static final String lowLabel								= loader.getString("Low");
	
	// Power Classifications Strings
	public static final String powerClassificationsLabel			= loader.getString("Power Classifications");
	/**
	 * Class 0 through Class 5 are fetched one field at a time; nothing here maps a numeric class
	 * to its label.
	 */
	public static final String class0Label							= loader.getString("Class 0");
	public static final String class1Label							= loader.getString("Class 1");
	public static final String class2Label							= loader.getString("Class 2");
	public static final String class3Label							= loader.getString("Class 3");
	public static final String class4Label							= loader.getString("Class 4");
	public static final String class5Label							= loader.getString("Class 5");
	
	// Inline Power Failure Strings
	public static final String inlinePowerFailureLabel				= loader.getString("Inline Power Failure");
	
	// PoE Port Detection Status Strings
	public static final String poePortDetectionStatusLabel			= loader.getString("PoE Port Detection Status");
	/**
	 * Disabled is looked up under its own key, distinct from the Disable key fetched for the
	 * administrative status.
	 */
	public static final String disabledLabel						= loader.getString("Disabled");
	public static final String searchingLabel						= loader.getString("Searching");
	public static final String deliveringPowerLabel					= loader.getString("Delivering Power");
	public static final String faultLabel							= loader.getString("Fault");
	public static final String testLabel							= loader.getString("Test");
	public static final String otherFaultLabel						= loader.getString("Other Fault");	
	
	// Poe Notification Control Strings
	public static final String poeNotificationControlLabel			= loader.getString("PoE Notification Control");
	/**
	 * Passes the same key as enableLabel, so enableLabel2 and disableLabel2 repeat those lookups
	 * under names tied to the notification-control heading.
	 */
	public static final String enableLabel2							= loader.getString("Enable");
	public static final String disableLabel2						= loader.getString("Disable");
	
	// Port Power Consumption Strings
	public static final String portPowerConsumptionLabel			= loader.getString("Port Power Consumption");

}
