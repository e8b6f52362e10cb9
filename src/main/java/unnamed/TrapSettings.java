/*
 * Pairs each trap or notification group with a key string and two Boolean flags, on and off. Keys
 * are fetched once through the shared StringLoader during class initialization, so each key field
 * holds the loader's result for the listed name, not necessarily that name itself.
 */
package unnamed;

import lucent.util.StringLoader;

public class TrapSettings {

	/**
	 * Declared before the keys because static fields initialize in source order; otherwise the
	 * first getString would hit a null loader.
	 */
	private static final StringLoader loader	= StringLoader.getInstance();

	public static final String cmgTrapTypesKey					= loader.getString("cmgTrapTypes");
	/**
	 * Boolean.TRUE and Boolean.FALSE are shared canonical instances, so unlike the boxed Integer
	 * codes these flags compare correctly with == as well as equals.
	 */
	public static final Boolean cmgTrapTypesOn					= Boolean.TRUE;
	public static final Boolean cmgTrapTypesOff					= Boolean.FALSE;
	
	/**
	 * Each following group repeats this shape: a key, then On set to TRUE and Off set to FALSE.
	 */
	public static final String avEntTrapsKey					= loader.getString("avEntTraps");
	public static final Boolean avEntTrapsOn 					= Boolean.TRUE;
	public static final Boolean avEntTrapsOff					= Boolean.FALSE;
	
	public static final String rmonKey							= loader.getString("rmon");
	public static final Boolean rmonOn 							= Boolean.TRUE;
	public static final Boolean rmonOff							= Boolean.FALSE;
	
	public static final String frameRelayDteKey					= loader.getString("frameRelayDTE");
	public static final Boolean frameRelayDteOn 				= Boolean.TRUE;
	public static final Boolean frameRelayDteOff				= Boolean.FALSE;

	public static final String pethNotificationsKey				= loader.getString("pethNotifications");
	public static final Boolean pethNotificationsOn 			= Boolean.TRUE;
	public static final Boolean pethNotificationsOff			= Boolean.FALSE;

	public static final String avRtpNotificationKey				= loader.getString("avRtpNotification");
	public static final Boolean avRtpNotificationOn 			= Boolean.TRUE;
	public static final Boolean avRtpNotificationOff			= Boolean.FALSE;

	public static final String cigDhcpServersNotificationKey	= loader.getString("cigDhcpServersNotification");
	public static final Boolean cigDhcpServersNotificationOn 	= Boolean.TRUE;
	public static final Boolean cigDhcpServersNotificationOff	= Boolean.FALSE;

	public static final String cigDhcpClientsNotificationKey	= loader.getString("cigDhcpClientsNotification");
	public static final Boolean cigDhcpClientsNotificationOn 	= Boolean.TRUE;
	public static final Boolean cigDhcpClientsNotificationOff	= Boolean.FALSE;

	public static final String cigTftpServersNotificationKey	= loader.getString("cigTftpServersNotification");
	public static final Boolean cigTftpServersNotificationOn 	= Boolean.TRUE;
	public static final Boolean cigTftpServersNotificationOff	= Boolean.FALSE;

	public static final String avLoadNotificationKey			= loader.getString("avLoadNotification");	
	public static final Boolean avLoadNotificationOn	 		= Boolean.TRUE;
	public static final Boolean avLoadNotificationOff			= Boolean.FALSE;

	public static final String avMssNotificationsKey			= loader.getString("avMssNotifications");	
	public static final Boolean avMssNotificationsOn	 		= Boolean.TRUE;
	public static final Boolean avMssNotificationsOff			= Boolean.FALSE;
			
}
