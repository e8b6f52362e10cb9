/*
 * Holds the device-panel labels as public String constants. Each one is the value returned by
 * calling c on one StringLoader obtained from StringLoader.a(). All 18 fields are computed once,
 * in declaration order, the first time any member of the class is touched. If a() or any c call
 * throws, class initialization fails, and every later use of the class gets NoClassDefFoundError.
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

public class DeviceStrings  {

  /**
   * Must stay above the label fields, because static initializers run top to bottom and Java
   * rejects a forward reference by simple name.
   */
  private static final StringLoader loader = StringLoader.a();

  public static final String device = loader.c("Device");
  public static final String systemName = loader.c("System Name");
  public static final String systemUpTime = loader.c("System Up Time");
  public static final String ipAddress = loader.c("IP Address");
  public static final String ipAddressPmi = loader.c("IP Address(PMI)");
  public static final String macAddress = loader.c("MAC Address");
  public static final String contact = loader.c("Contact");
  public static final String physicalLocation = loader.c("Physical Location");
  public static final String deviceFamily = loader.c("Device Family");
  public static final String systemDescription = loader.c("System Description");
  public static final String numberOfModules = loader.c("Number of Modules");
  public static final String managementVlanId = loader.c("Management VLAN ID");
  public static final String ieee8021dStpMode = loader.c("IEEE-802.1D STP Mode");
  public static final String ieee8021dStpPriority = loader.c("IEEE-802.1D STP Priority");
  public static final String operationalStatus = loader.c("Operational Status");
  public static final String stpMode = loader.c("STP Mode");
  public static final String stpPriority = loader.c("STP Priority");
  public static final String agingTimeSec = loader.c("Aging Time (sec)");

} /*--- End Class DeviceStrings. ---*/
