/*
 * Holds CnaTp text constants, each set once at class initialization to what loader.c returns for a
 * literal key; callers only read the fields.
 */
package unnamed;

import lucent.util.StringLoader;

public class CnaTpLabels {
	/**
	 * This is declared before the fields that use it because static initializers run top to
	 * bottom. If it were moved lower, it would still be null when the first c call runs.
	 */
	private static final StringLoader loader      = StringLoader.a();
	
	/**
	 * Keys come in two forms: prefixed identifiers such as this one, and plain phrases such as the
	 * next two. Both go through the same call unchanged, and the exact spelling is what gets
	 * looked up.
	 */
	public static final String globalEnable           = loader.c("avCnaTpGlobalEnable");
	public static final String enable                 = loader.c("Enable");
	public static final String disable                = loader.c("Disable");
	public static final String confRowStatus          = loader.c("avCnaTpConfRowStatus");
	public static final String monRegStatus           = loader.c("avCnaTpMonRegStatus");
	public static final String unregistered           = loader.c("Unregistered");
	public static final String schedulerListExhausted = loader.c("Scheduler List Exhausted");
	public static final String idle                   = loader.c("Idle");
	public static final String test                   = loader.c("Test");
	public static final String suspend                = loader.c("Suspend");
	public static final String noIpAddress            = loader.c("No IP Address");
	public static final String badIpAddress           = loader.c("Bad IP Address");
	public static final String emptySchedulerList     = loader.c("Empty Scheduler List");
	public static final String failedControlPortBind  = loader.c("Failed Control Port Bind");
	public static final String failedRtpPortBind      = loader.c("Failed RTP Port Bind");
	public static final String suspendedByRateLimiter = loader.c("Suspended by Rate Limiter");
	public static final String confControlPort        = loader.c("avCnaTpConfControlPort");
	public static final String confRtpTestPort        = loader.c("avCnaTpConfRtpTestPort");
	public static final String confRtpEchoPort        = loader.c("avCnaTpConfRtpEchoPort");
	public static final String confMac                = loader.c("avCnaTpConfMAC");
	
	public static final String confTestLimiterInterval = loader.c("avCnaTpConfTestLimiterInterval");
	public static final String confTestLimiterMaxTests = loader.c("avCnaTpConfTestLimiterMaxTests");
	
	/**
	 * The four scheduler keys share the avCnaTpScheduler prefix. The prefix must stay intact,
	 * because the whole literal is the key passed to c.
	 */
	public static final String schedulerIndex         = loader.c("avCnaTpSchedulerIndex");
	public static final String schedulerAddress       = loader.c("avCnaTpSchedulerAddress");
	public static final String schedulerPortNumber    = loader.c("avCnaTpSchedulerPortNumber");
	public static final String schedulerRowStatus     = loader.c("avCnaTpSchedulerRowStatus");	    	    
}
