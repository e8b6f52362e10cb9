/*
 * Holds the jSNMP service settings as static fields, filled once by a static initializer from
 * jsnmp.* system properties when the class loads. Numeric properties replace their default only if
 * they parse as an int and are not below the matching min value; otherwise the default stays and a
 * message is printed. Boolean properties are re-read with Boolean.getBoolean, so only a
 * case-insensitive "true" counts as true. If jsnmp.properties is present, the help text is printed
 * and the VM exits before any setting is applied. A few instance and static accessors read or
 * change the same static fields afterwards.
 */
package unnamed;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.lang.reflect.Method;
import java.net.DatagramSocket;

import netscape.security.PrivilegeManager;

/**
 * Configuration of the jSNMP Service, read from the jsnmp.* system properties.
 */

public class JSnmpConfig {
  public static boolean enabled = false;

  /**
   * Each min value is an inclusive lower bound; the messages phrase it as "greater than min-1",
   * for example "greater than 0" for maxClerks.
   */
  private static int maxClerks = 25;
  private static int minClerks = 1;

  /**
   * Stays 0 unless jsnmp.socketBufferSize is at least 512 and the probe in canSetSocketBufferSize
   * succeeds.
   */
  public static int socketBufferSize = 0;
  public static int minSocketBufferSize = 512;

  /**
   * The minimum of 0 means a pool size of zero is accepted.
   */
  public static int clerkThreadPool = 10;
  private static int minClerkThreadPool = 0;

  /**
   * Milliseconds, per the help text; 0 is accepted.
   */
  public static int bufferDelay = 20;
  private static int minBufferDelay = 0;

  /**
   * Seconds, per the help text.
   */
  public static int cachePrunePeriod = 30;
  private static int minCachePrunePeriod = 0;

  /**
   * Seconds, per the help text.
   */
  public static int cacheExpireFloor = 60;
  private static int minCacheExpireFloor = 0;

  /**
   * Must be at least 1; a value of 0 is rejected.
   */
  public static int cacheExpireFactor = 2;
  private static int minCacheExpireFactor = 1;

  public static boolean cacheDisabled = false;

  public static boolean loadRfc1213Mib = true;

  /**
   * Values below 100 are rejected.
   */
  public static int trapQueueCapacity = 1000;
  private static int minTrapQueueCapacity = 100;

  /**
   * Values below 10 are rejected.
   */
  public static int trapQueueExpansion = 500;
  private static int minTrapQueueExpansion = 10;

  public static boolean ignoreV1V2PduSizeLimit = false;

  public static boolean forceGc = false;

  public static boolean dumpPackets = false;

  public static boolean retrieveTimeStamps = false;

  public static boolean retryPackedTimeouts = false;

  static {

    // Requests property-read privilege before any System.getProperty call: PrivilegeManager when
    // the platform type is 1, PolicyEngine when it is 2, and nothing for any other type.
    if (PlatformType.getType() == 1) {
      PrivilegeManager.enablePrivilege("UniversalPropertyRead");
    } else if (PlatformType.getType() == 2) {
      PolicyEngine.assertPermission(PermissionID.PROPERTY);
    }

    // Each value is null when its property is unset, and each later block is skipped in that case.
    String properties         = System.getProperty("jsnmp.properties");
    String maxClerksProperty  = System.getProperty("jsnmp.maxClerks");
    String sockBufSizeProperty= System.getProperty("jsnmp.socketBufferSize");
    String poolProperty       = System.getProperty("jsnmp.clerkThreadPool");
    String bufferDelayProperty= System.getProperty("jsnmp.bufferDelay");
    String cachePrunePeriodProperty = System.getProperty("jsnmp.cachePrunePeriod");
    String cacheExpireFloorProperty = System.getProperty("jsnmp.cacheExpireFloor");
    String cacheExpireFactorProperty = System.getProperty("jsnmp.cacheExpireFactor");
    String cacheDisableProperty = System.getProperty("jsnmp.cacheDisable");
    String loadRfc1213MibProperty = System.getProperty("jsnmp.loadRFC1213MIB");
    String trapQueueCapacityProperty = System.getProperty("jsnmp.trapQueueCapacity");
    String trapQueueExpansionProperty = System.getProperty("jsnmp.trapQueueExpansion");
    String ignoreV1V2PduSizeLimitProperty = System.getProperty("jsnmp.ignoreV1V2PduSizeLimit");
    String forceGcProperty = System.getProperty("jsnmp.forceGC");
    String dumpPacketsProperty = System.getProperty("jsnmp.dumpPackets");
    String retrieveTimeStampsProperty = System.getProperty("jsnmp.retrieveTimeStamps");
    String retryPackedTimeoutsProperty = System.getProperty("jsnmp.retryPackedTimeouts");

    // Only the presence of the property is tested, so even an empty value prints the help and
    // stops the VM with status 1.
    if (properties != null) {
      System.out.println("\nThe following system properties are available to configure the jSNMP Service:");
      System.out.println(" maxClerks=<int>\n"+
                         "\tthe maximum number of clerks (request OIDs per non-atomic request pdu);\n"+
                         "\tdefault=25");
      System.out.println(" socketBufferSize=<int>\n"+
                         "\tthe socket send and receive buffer sizes;\n"+
                         "\tdefault=dependent on Java VM");
      System.out.println(" clerkThreadPool=<int>\n"+
                         "\tthe number of threads available for order delivery;\n"+
                         "\tdefault=10");
      System.out.println(" bufferDelay=<int>\n"+
                         "\tthe amount of time in milliseconds the Shipper delays to accomplish\n"+
                         "\tPDU packing;\n"+
                         "\tdefault=20");
      System.out.println(" cachePrunePeriod=<int>\n"+
                         "\tthe period of the cache cleanup thread in seconds;\n"+
                         "\tdefault=30");
      System.out.println(" cacheExpireFloor=<int>\n"+
                         "\tthe minimum lifetime of a cacheable object in seconds;\n"+
                         "\tdefault=60");
      System.out.println(" cacheExpireFactor=<int>\n"+
                         "\ta variable factor used during cache cleanup;\n"+
                         "\tlarger values => larger caches;\n"+
                         "\tdefault=2");
      System.out.println(" cacheDisable=<boolean>\n"+
                         "\tturn off the cache of retrieved OID values;\n"+
                         "\tdefault=false");
      System.out.println(" loadRFC1213MIB=<boolean>\n"+
                         "\thave the SimpleMIBService load the RFC1213 MIB;\n"+
                         "\tdefault=true");
      System.out.println(" trapQueueCapacity=<int>\n"+
                         "\tthe initial size of the system trap queue;\n"+
                         "\tdefault=1000");
      System.out.println(" trapQueueExpansion=<int>\n"+
                         "\tthe expansion size of the system trap queue;\n"+
                         "\tdefault=500");
      System.out.println(" ignoreV1V2PduSizeLimit=<boolean>\n"+
                         "\tignore the 484 byte pdu size limit when sending SNMPv1 and SNMPv2\n"+
                         "\tpackets; set the pdu size limit to the socket send/receive buffer size\n"+
                         "\t(see \"socketBufferSize\");\n"+
                         "\tdefault=false");
      System.out.println(" forceGC=<boolean>\n"+
                         "\tforce garbage collection at the end of every cache cleanup;\n"+
                         "\tdefault=false");
      System.out.println(" dumpPackets=<boolean>\n"+
                         "\tdump incoming and outgoing packets; the system property \"outback.trace\"\n"+
                         "\tmust also be set to \"trace\";\n"+
                         "\tdefault=false");
      System.out.println(" retrieveTimeStamps=<boolean>\n"+
                         "\tadd a sysUpTime request to every get/get-next request and return\n"+
                         "\ttime stamps in returned varbind;\n"+
                         "\tdefault=false");
      System.out.println(" retryPackedTimeouts=<boolean>\n"+
                         "\tif a packed PDU times out, break it up into multiple unpacked\n"+
                         "\t(single varbind) PDUs and retry with those;\n"+
                         "\tdefault=false");
      System.exit(1);
    }

    // The same pattern is used for each numeric property. For example, maxClerks=0 fails 0 < 1 and
    // is ignored, and maxClerks=abc throws NumberFormatException; both keep 25.
    if (maxClerksProperty != null) {
      try {
        int i = Integer.parseInt(maxClerksProperty);
        if (i < minClerks) {
          System.out.println("Ignoring invalid argument to jsnmp.maxClerks (must be greater than "+(minClerks-1)+").");
        }
        else {
          maxClerks = i;
          System.out.println("Maximum number of clerks configured to "+maxClerks+".");
        }
      }
      catch (NumberFormatException ignore) {
        System.out.println("Ignoring invalid argument to jsnmp.maxClerks (must be greater than "+(minClerks-1)+")... using default: "+maxClerks+".");
      }
    }

    // The range check runs before the probe, so 256 is rejected without opening a socket, while
    // 1024 is only stored if the probe returns true.
    if (sockBufSizeProperty != null) {
      try {
        int i = Integer.parseInt(sockBufSizeProperty);
        if (i < minSocketBufferSize) {
          System.out.println("Ignoring invalid argument to jsnmp.socketBufferSize (must be greater than "+(minSocketBufferSize-1)+").");
        }
        else if (!canSetSocketBufferSize(i)) {
          System.out.println("Unable to set jsnmp.socketBufferSize (underlying VM may not support changing socket buffer size).");
        }
        else {
          socketBufferSize = i;
          System.out.println("Socket buffer size configured to "+socketBufferSize+".");
        }
      }
      catch (NumberFormatException ignore) {
        System.out.println("Ignoring invalid argument to jsnmp.socketBufferSize (must be greater than "+(minSocketBufferSize-1)+").");
      }
    }

    // With a minimum of 0, only negative numbers are rejected here.
    if (poolProperty != null) {
      try {
        int i = Integer.parseInt(poolProperty);
        if (i < minClerkThreadPool) {
          System.out.println("Ignoring invalid argument to jsnmp.clerkThreadPool (must be greater than "+(minClerkThreadPool-1)+")... using default: "+clerkThreadPool+".");
        }
        else {
          clerkThreadPool = i;
          System.out.println("Clerk thread pool configured to "+clerkThreadPool+".");
        }
      }
      catch (NumberFormatException ignore) {
        System.out.println("Ignoring invalid argument to jsnmp.clerkThreadPool (must be greater than "+(minClerkThreadPool-1)+")... using default: "+clerkThreadPool+".");
      }
    }

    // Only negative delays are rejected.
    if (bufferDelayProperty != null) {
      try {
        int i = Integer.parseInt(bufferDelayProperty);
        if (i < minBufferDelay) {
          System.out.println("Ignoring invalid argument to jsnmp.bufferDelay (must be greater than "+(minBufferDelay-1)+")... using default: "+bufferDelay+".");
        }
        else {
          bufferDelay = i;
          System.out.println("Buffer delay configured to "+bufferDelay+".");
        }
      }
      catch (NumberFormatException ignore) {
        System.out.println("Ignoring invalid argument to jsnmp.bufferDelay (must be greater than "+(minBufferDelay-1)+")... using default: "+bufferDelay+".");
      }
    }

    // Only negative periods are rejected.
    if (cachePrunePeriodProperty != null) {
      try {
        int i = Integer.parseInt(cachePrunePeriodProperty);
        if (i < minCachePrunePeriod) {
          System.out.println("Ignoring invalid argument to jsnmp.cachePrunePeriod (must be greater than "+(minCachePrunePeriod-1)+")... using default: "+cachePrunePeriod+".");
        }
        else {
          cachePrunePeriod = i;
          System.out.println("Cache prune period set to "+cachePrunePeriod+".");
        }
      }
      catch (NumberFormatException ignore) {
        System.out.println("Ignoring invalid argument to jsnmp.cachePrunePeriod (must be greater than "+(minCachePrunePeriod-1)+")... using default: "+cachePrunePeriod+".");
      }
    }

    // With a minimum of 1, both 0 and negative factors are rejected.
    if (cacheExpireFactorProperty != null) {
      try {
        int i = Integer.parseInt(cacheExpireFactorProperty);
        if (i < minCacheExpireFactor) {
          System.out.println("Ignoring invalid argument to jsnmp.cacheExpireFactor (must be greater than "+(minCacheExpireFactor-1)+")... using default: "+cacheExpireFactor+".");
        }
        else {
          cacheExpireFactor = i;
          System.out.println("Cache expire factor set to "+cacheExpireFactor+".");
        }
      }
      catch (NumberFormatException ignore) {
        System.out.println("Ignoring invalid argument to jsnmp.cacheExpireFactor (must be greater than "+(minCacheExpireFactor-1)+")... using default: "+cacheExpireFactor+".");
      }
    }

    // Only negative floors are rejected.
    if (cacheExpireFloorProperty != null) {
      try {
        int i = Integer.parseInt(cacheExpireFloorProperty);
        if (i < minCacheExpireFloor) {
          System.out.println("Ignoring invalid argument to jsnmp.cacheExpireFloor (must be greater than "+(minCacheExpireFloor-1)+")... using default: "+cacheExpireFloor+".");
        }
        else {
          cacheExpireFloor = i;
          System.out.println("Cache expire floor set to "+cacheExpireFloor+".");
        }
      }
      catch (NumberFormatException ignore) {
        System.out.println("Ignoring invalid argument to jsnmp.cacheExpireFloor (must be greater than "+(minCacheExpireFloor-1)+")... using default: "+cacheExpireFloor+".");
      }
    }

    if (cacheDisableProperty != null) {
      // The property is looked up again by name, so any value other than a case-insensitive
      // "true", such as "yes", leaves the cache on. A message is printed only in that case.
      cacheDisabled = Boolean.getBoolean("jsnmp.cacheDisable");
      if (!cacheDisabled) {
        System.out.println("The cache is enabled");
      }
    }

    if (loadRfc1213MibProperty != null) {
      // A set property that is not "true" turns this off even though the default is true; for
      // example, loadRFC1213MIB=yes gives false.
      loadRfc1213Mib = Boolean.getBoolean("jsnmp.loadRFC1213MIB");
      if (loadRfc1213Mib) {
        System.out.println("The RFC1213 MIB will be loaded by the SimpleMIBService");
      }
      else {
        System.out.println("The RFC1213 MIB will not be loaded by the SimpleMIBService");
      }
    }

    if (trapQueueCapacityProperty != null) {
      try {
        int i = Integer.parseInt(trapQueueCapacityProperty);
        // For example, 50 fails 50 < 100 and the capacity stays 1000.
        if (i < minTrapQueueCapacity) {
          System.out.println("Ignoring invalid argument to jsnmp.trapQueueCapacity (must be greater than "+(minTrapQueueCapacity-1)+")... using default: "+trapQueueCapacity+".");
        }
        else {
          trapQueueCapacity = i;
          System.out.println("Trap queue capacity set to "+trapQueueCapacity+".");
        }
      }
      catch (NumberFormatException ignore) {
        System.out.println("Ignoring invalid argument to jsnmp.trapQueueCapacity (must be greater than "+(minTrapQueueCapacity-1)+")... using default: "+trapQueueCapacity+".");
      }
    }

    if (trapQueueExpansionProperty != null) {
      try {
        int i = Integer.parseInt(trapQueueExpansionProperty);
        // For example, 5 fails 5 < 10 and the expansion stays 500.
        if (i < minTrapQueueExpansion) {
          System.out.println("Ignoring invalid argument to jsnmp.trapQueueExpansion (must be greater than "+(minTrapQueueExpansion-1)+")... using default: "+trapQueueExpansion+".");
        }
        else {
          trapQueueExpansion = i;
          System.out.println("Trap queue expansion set to "+trapQueueExpansion+".");
        }
      }
      catch (NumberFormatException ignore) {
        System.out.println("Ignoring invalid argument to jsnmp.trapQueueExpansion (must be greater than "+(minTrapQueueExpansion-1)+")... using default: "+trapQueueExpansion+".");
      }
    }

    if (ignoreV1V2PduSizeLimitProperty != null) {
      // Only the false case prints a message.
      ignoreV1V2PduSizeLimit = Boolean.getBoolean("jsnmp.ignoreV1V2PduSizeLimit");
      if (!ignoreV1V2PduSizeLimit) {
        System.out.println("Will NOT ignore the 484 byte pdu size limit when sending SNMPv1 and SNMPv2 packets.");
      }
    }

    if (forceGcProperty != null) {
      // Unlike the cache flag, a message is printed for both outcomes here and in the three blocks
      // below.
      forceGc = Boolean.getBoolean("jsnmp.forceGC");
      if (forceGc) {
        System.out.println("Will force Garbage Collection at end of every cache cleanup.");
      }
      else {
        System.out.println("Will NOT force Garbage Collection at end of every cache cleanup.");
      }
    }

    if (dumpPacketsProperty != null) {
      dumpPackets = Boolean.getBoolean("jsnmp.dumpPackets");
      if (dumpPackets) {
        System.out.println("Will dump incoming/outgoing packets to SysInfo.getLog().trace().");
      }
      else {
        System.out.println("Will NOT dump incoming/outgoing packets to SysInfo.getLog().trace().");
      }
    }

    if (retrieveTimeStampsProperty != null) {
      retrieveTimeStamps = Boolean.getBoolean("jsnmp.retrieveTimeStamps");
      if (retrieveTimeStamps) {
        System.out.println("Will add a sysUpTime request to every get/get-next request.");
      }
      else {
        System.out.println("Will NOT add a sysUpTime request to every get/get-next request.");
      }
    }

    if (retryPackedTimeoutsProperty != null) {
      retryPackedTimeouts = Boolean.getBoolean("jsnmp.retryPackedTimeouts");
      if (retryPackedTimeouts) {
        System.out.println("If a packed PDU times out, will break it up into multiple unpacked (single varbind) PDUs and retry with those.");
      }
      else {
        System.out.println("If a packed PDU times out, will NOT break it up into multiple unpacked (single varbind) PDUs and retry with those.");
      }
    }
  }

  
  /**
   * Probes the VM by creating a temporary DatagramSocket and calling setSendBufferSize and
   * setReceiveBufferSize through reflection with the requested size. Any exception, such as a
   * missing method, a socket error or a failed invocation, returns false; only when both calls
   * succeed does it return true.
   */
  private static boolean canSetSocketBufferSize(int bufSize) {
    boolean r = false;
    try {
      DatagramSocket tempSocket = new DatagramSocket();
      Method setSendBufferSizeMethod;
      Method setReceiveBufferSizeMethod;
      Class [] socketType = {Integer.TYPE};
      Class socketClass = tempSocket.getClass();
      setSendBufferSizeMethod = socketClass.getMethod("setSendBufferSize", socketType);
      setReceiveBufferSizeMethod = socketClass.getMethod("setReceiveBufferSize", socketType);
      Integer [] socketBufSize = new Integer[1];
      socketBufSize[0] = new Integer(bufSize);
      setSendBufferSizeMethod.invoke(tempSocket, socketBufSize);
      setReceiveBufferSizeMethod.invoke(tempSocket, socketBufSize);
      r = true;
    }
    catch (Exception e) { }
    return r;
  }
  
  /**
   * Instances carry no state of their own; their methods act on the shared static fields.
   */
  public JSnmpConfig() {}

    /**
     * Returns 0 when no buffer size was accepted at load time.
     */
    public synchronized int getSocketBufferSize() {
	    return(socketBufferSize);
    }

    /**
     * Throws for negative values; the new delay replaces the static value seen by all callers.
     */
    public synchronized void setBufferDelay(int bufferDelay) {
        if (bufferDelay < minBufferDelay) {
            throw new IllegalArgumentException("BufferDelay must be an integer greater than "+(minBufferDelay-1));
        }
        JSnmpConfig.bufferDelay = bufferDelay;
    }

    /**
     * Throws for negative values and otherwise replaces the static pool size.
     */
    public synchronized void setClerkThreadPool(int clerkThreadPool) {
        if (clerkThreadPool < minClerkThreadPool) {
            throw new IllegalArgumentException("ClerkThreadPool must be an integer greater than "+(minClerkThreadPool-1));
        }
        JSnmpConfig.clerkThreadPool = clerkThreadPool;
    }

  public static synchronized boolean isDumpPackets() {
      return(dumpPackets);
  }

  /**
   * Only raises the limit, and rejects silently. With the current value at 25, 30 is stored, but
   * 20 or 25 changes nothing and no exception is thrown.
   */
  public static void setMaxClerks(int maxClerks) {
      if ((maxClerks > JSnmpConfig.maxClerks) && (maxClerks > minClerks)) {
          JSnmpConfig.maxClerks = maxClerks;
      }
  }
}
