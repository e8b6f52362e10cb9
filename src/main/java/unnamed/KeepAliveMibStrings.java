/*
 * Holds keep-alive MIB object and enumeration names as public String constants, each the result of
 * calling c on a StringLoader taken from StringLoader.a(). The keys are camel-case identifiers
 * rather than display text, passed verbatim. The loader field here is public, so other classes can
 * reach this same instance, unlike the private loader in DeviceStrings.
 */
package unnamed;

import lucent.util.StringLoader;

/** 
 * This class holds and provides convenient public access to 
 * objects pulled in from a strings loader object. This is 
 * part of the strings loader process.
 *
 * @see StringLoader
 */
public class KeepAliveMibStrings  {

  /**
   * Must precede the fields below, because static initializers run in textual order.
   */
  public static final StringLoader loader = StringLoader.a();

  public static final String mibKeepAliveDownRetries = loader.c("keepAliveDownRetries");
  public static final String mibKeepAliveEntry = loader.c("keepAliveEntry");
  public static final String mibKeepAliveIfIndex = loader.c("keepAliveifIndex");
  public static final String mibKeepAliveInterval = loader.c("keepAliveInterval");
  public static final String mibKeepAliveIpAddr = loader.c("keepAliveIPAddr");
  public static final String mibKeepAliveMethod = loader.c("keepAliveMethod");
  /**
   * The keys icmpPing, tcpConnect and httpGet sit right after keepAliveMethod, and enable and
   * disable sit right after keepAliveMode.
   */
  public static final String mibIcmpPing = loader.c("icmpPing");
  public static final String mibTcpConnect = loader.c("tcpConnect");
  public static final String mibHttpGet = loader.c("httpGet");
  public static final String mibKeepAliveMode = loader.c("keepAliveMode");
  public static final String mibEnable = loader.c("enable");
  public static final String mibDisable = loader.c("disable");
  public static final String mibKeepAliveNextHopMac = loader.c("keepAliveNextHopMAC");
  public static final String mibKeepAliveSrcIpAddr = loader.c("keepAliveSrcIPAddr");
  public static final String mibKeepAliveStatus = loader.c("keepAliveStatus");
  public static final String mibUp = loader.c("up");
  public static final String mibXtndKeepAliveDown = loader.c("xtndKeepAliveDown");
  /**
   * mibDisableAlt passes the same key as mibDisable.
   */
  public static final String mibDisableAlt = loader.c("disable");
  public static final String mibKeepAliveTable = loader.c("keepAliveTable");
  public static final String mibKeepAliveTimeout = loader.c("keepAliveTimeout");
  public static final String mibKeepAliveUpRetries = loader.c("keepAliveUpRetries");

} /*--- End Class KeepAliveMibStrings. ---*/
