/*
 * Holds label strings for 802.1X settings and their value sets: mode, port access entity states,
 * backend authentication states, controlled port status and control, reauthentication and timer
 * parameters. Each String field is set once when the class loads, by calling loader.c with an
 * English key. Several Boolean fields pair Boolean.TRUE and Boolean.FALSE with the label they sit
 * under.
 */
package unnamed;

import lucent.util.StringLoader;

public class Dot1xLabels {
  /**
   * Declared first because every label initializer uses it by simple name, and Java rejects such a
   * reference in a static field initializer placed above the declaration.
   */
  private static final StringLoader loader = StringLoader.a();

  public static final String ieee8021xMode = loader.c("IEEE 802.1X Mode");

  public static final String ieee8021xEnable = loader.c("Enable");

  public static final String ieee8021xDisable = loader.c("Disable");

  public static final String paeState = loader.c("Port Access Entity State");

  /**
   * Initialize through Force Unauth follow as the values under paeState; paeStateInitialize and
   * backendInitialize below pass the same key, so both hold results of identical calls.
   */
  public static final String paeStateInitialize = loader.c("Initialize");

  public static final String paeDisconnected = loader.c("Disconnected");

  public static final String paeConnecting = loader.c("Connecting");

  public static final String paeAuthenticating = loader.c("Authenticating");

  public static final String paeAuthenticated = loader.c("Authenticated");

  public static final String paeAborting = loader.c("Aborting");

  public static final String paeHeld = loader.c("Held");

  public static final String paeForceAuth = loader.c("Force Auth");

  public static final String paeForceUnauth = loader.c("Force Unauth");

  public static final String backendAuthState = loader.c("Backend Auth State");

  public static final String backendRequest = loader.c("Request");

  public static final String backendResponse = loader.c("Response");

  public static final String backendSuccess = loader.c("Success");

  public static final String backendFail = loader.c("Fail");

  public static final String backendTimeout = loader.c("Timeout");

  public static final String backendIdle = loader.c("Idle");

  public static final String backendInitialize = loader.c("Initialize");

  public static final String rstpControlledPortStatus = loader.c("RSTP Controlled Port Status");

  public static final String rstpAuthorized = loader.c("Authorized");

  public static final String rstpUnauthorized = loader.c("Unauthorized");

  public static final String rstpControlledPortControl = loader.c("RSTP Controlled Port Control");

  public static final String forceAuthorized = loader.c("Force Authorized");

  public static final String forceUnauthorized = loader.c("Force Unauthorized");

  public static final String portControlAuto = loader.c("Auto");

  public static final String paeInitialize = loader.c("PAE Initialize");

  /**
   * These are the shared Boolean.TRUE and Boolean.FALSE instances, so comparing them with ==
   * against those constants holds.
   */
  public static final Boolean paeInitializeTrue = Boolean.TRUE;

  public static final Boolean paeInitializeFalse = Boolean.FALSE;

  public static final String paeReauthenticte = loader.c("PAE Reauthenticte");

  public static final Boolean paeReauthTrue = Boolean.TRUE;

  public static final Boolean paeReauthFalse = Boolean.FALSE;

  /**
   * Passes the same key as paeReauthenticte, so both fields hold the result of identical calls.
   */
  public static final String paeReauthenticteAlt = loader.c("PAE Reauthenticte");

  public static final String dot1xAuthQuietPeriod = loader.c("Dot1x Auth Quiet Period");

  public static final String dot1xTxPeriod = loader.c("Dot1x TxPeriod");

  public static final String dot1xSuppTimeout = loader.c("Dot1x Supp Timeout");

  public static final String dot1xServerTimeout = loader.c("Dot1x Server Timeout");

  public static final String dot1xMaxReq = loader.c("Dot1x Max Req");

  public static final String dot1xReauthPeriod = loader.c("Dot1x Reauth Period");

  public static final String dot1xReauthEnabled = loader.c("Dot1x Reauth Enabled");

  /**
   * String forms of "True" and "False", unlike the Boolean pairs above, which hold Boolean
   * objects.
   */
  public static final String trueValue = loader.c("True");

  public static final String falseValue = loader.c("False");
}
