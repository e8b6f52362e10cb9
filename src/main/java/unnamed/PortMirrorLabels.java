/*
 * Holds display labels fetched once through a shared StringLoader when the class is initialised.
 * It also converts the administrative state between its label and its numeric code, 1 for active
 * and 2 for not in service. For those two states the two conversion methods undo each other.
 */
package unnamed;

import lucent.util.StringLoader;

public class PortMirrorLabels {

	/**
	 * Declared before the labels because static initialisers run in textual order, and every label
	 * below reads this loader.
	 */
	private static final StringLoader loader = StringLoader.getInstance();

	/*
	 * MO property labels
	 */
	public final static String testPlugAdminStateLabel = loader.getString("TestPlug 1 Administrative State");

	public final static String globalAdminStateLabel = loader.getString("Global Administrative State");

	public final static String testPlugStatusLabel = loader.getString("TestPlug 1 Status");

	public final static String controlPortLabel = loader.getString("Control Port");

	public final static String rtpTestPortLabel = loader.getString("RTP Test Port");

	public final static String rtpEchoPortLabel = loader.getString("RTP Echo Port");

	public final static String macAddressLabel = loader.getString("MAC Address");

	public final static String rateLimitIntervalLabel = loader.getString("Rate Limit Interval (seconds)");

	public final static String maxTestsInIntervalLabel = loader.getString("Maximum Tests In Interval");

	/*
	 * Table labels
	 */
	public final static String indexLabel = loader.getString("Index");

	public final static String addressLabel = loader.getString("Address");

	public final static String portLabel = loader.getString("Port");

	public final static String modeLabel = loader.getString("Mode");

	/*
	 * Admin state descriptions
	 */
	public final static String activeLabel = loader.getString("Active");

    public final static String notInServiceLabel = loader.getString("Not In Service");

	/*
	 * Admin state codes
	 */
	public final static Integer ACTIVE_CODE = new Integer(1);

	public final static Integer NOT_IN_SERVICE_CODE = new Integer(2);

	/**
	 * Input is matched against the loaded labels, not the raw key text. Null or any unmatched text
	 * gives null.
	 */
	public static Integer toAdminStateCode(String description){
	    Integer result = null;
	    if(description == null) {
	    	result = null;
	    } else if(description.equals(activeLabel)) {
	    	result = ACTIVE_CODE;
	    } else if(description.equals(notInServiceLabel)) {
	    	result = NOT_IN_SERVICE_CODE;
	    }
	    return result;
	}

	/**
	 * Null gives null, but an unknown code such as 5 gives "N/A", so callers can tell a missing
	 * state from an unrecognised one.
	 */
	public static String toAdminStateText(Integer state){
		String result = "N/A";
		if(state == null) {
			result = null;
		} else if(state.equals(ACTIVE_CODE)) {
			result = activeLabel;
		} else if(state.equals(NOT_IN_SERVICE_CODE)) {
			result = notInServiceLabel;
		}

	    return result;
	}

}
