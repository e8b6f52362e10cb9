package unnamed;

import lucent.util.StringLoader;

/** 
 * This class holds and provides convenient public access to 
 * objects pulled in from a strings loader object. This is 
 * part of the strings loader process.
 *
 * @see StringLoader
 */
public class KeepAliveIcmpStrings  {

  /**
   * Unlike most sibling classes, this loader is public, so other classes can read it. It must stay
   * declared above the fields because static initializers run in textual order.
   */
  public static final StringLoader loader = StringLoader.a();

  /**
   * Keys include their unit suffixes such as "(sec)". The literal is passed exactly.
   */
  public static final String keepAliveIcmpIntervalSec = loader.c("Keep Alive ICMP Interval (sec)");
  public static final String keepAliveIcmpIpAddress = loader.c("Keep Alive ICMP IP Address");
  public static final String keepAliveIcmpMethod = loader.c("Keep Alive ICMP Method");
  public static final String keepAliveIcmpMode = loader.c("Keep Alive ICMP Mode");
  public static final String keepAliveIcmpNextHopMac = loader.c("Keep Alive ICMP Next Hop MAC");
  public static final String keepAliveIcmpSrcIpAddress = loader.c("Keep Alive ICMP Src IP Address");
  public static final String keepAliveIcmpStatus = loader.c("Keep Alive ICMP Status");
  public static final String keepAliveTable = loader.c("Keep Alive Table");
  public static final String keepAliveIcmpTimeoutSec = loader.c("Keep Alive ICMP Timeout (sec)");
  public static final String keepAliveIcmpDownRetries = loader.c("Keep Alive ICMP Down Retries");
  public static final String keepAliveIcmpUpRetries = loader.c("Keep Alive ICMP Up Retries");

} /*--- End Class KeepAliveIcmpStrings. ---*/
