/*
 * Holds label strings for PoE settings and their value sets: admin status, power status, priority,
 * classification and port detection status, each set once at class load by calling loader.c with
 * an English key.
 */
package unnamed;

import lucent.util.StringLoader;

public class PoeLabels {
  private static final StringLoader loader = StringLoader.a();

  public static final String poeAdminStatus = loader.c("PoE Administrative Status");

  public static final String poeEnable = loader.c("Enable");

  public static final String poeDisable = loader.c("Disable");

  /**
   * Ok through MPS Absent follow as this label's five values.
   */
  public static final String powerStatus = loader.c("Power Status");

  public static final String powerOk = loader.c("Ok");

  public static final String powerUnderCurrent = loader.c("Under Current");

  public static final String powerOverCurrent = loader.c("Over Current");

  public static final String powerBoth = loader.c("Both");

  public static final String mpsAbsent = loader.c("MPS Absent");

  public static final String powerPriority = loader.c("Power Priority");

  public static final String priorityCritical = loader.c("Critical");

  public static final String priorityHigh = loader.c("High");

  public static final String priorityLow = loader.c("Low");

  /**
   * Six class labels, Class 0 to Class 5, follow this label.
   */
  public static final String powerClassifications = loader.c("Power Classifications");

  public static final String powerClass0 = loader.c("Class 0");

  public static final String powerClass1 = loader.c("Class 1");

  public static final String powerClass2 = loader.c("Class 2");

  public static final String powerClass3 = loader.c("Class 3");

  public static final String powerClass4 = loader.c("Class 4");

  public static final String powerClass5 = loader.c("Class 5");

  /**
   * Uses the same key as PortLabels.inlinePowerFailure, so both hold results of identical calls.
   */
  public static final String inlinePowerFailure = loader.c("Inline Power Failure");

  /**
   * Disabled, Searching, Delivering Power, Fault and Test follow as the five detection values.
   */
  public static final String poeDetectionStatus = loader.c("PoE Port Detection Status");

  public static final String detectionDisabled = loader.c("Disabled");

  public static final String detectionSearching = loader.c("Searching");

  public static final String detectionDelivering = loader.c("Delivering Power");

  public static final String detectionFault = loader.c("Fault");

  public static final String detectionTest = loader.c("Test");

  public static final String denyLowPriority = loader.c("Deny Low Priority");

  /**
   * Passes "Off", the same key as MediaGatewayLabels.off.
   */
  public static final String off = loader.c("Off");
}
