/*
 * Defines Integer code constants in an interface, mostly as 1/2 pairs and short runs restarting at
 * 1, followed by four named enable/disable codes. Every field is a distinct object made by new
 * Integer, so comparisons need equals.
 */
package unnamed;

/**
 * This interface defines integer code constants.
 */
public interface PoeCodes {

  /**
   * constant1 to constant6 are three 1/2 pairs, and constant7 to constant12 count from 1 to 6.
   */
  public static final Integer constant1 = new Integer(1);
  public static final Integer constant2 = new Integer(2);
  public static final Integer constant3 = new Integer(1);
  public static final Integer constant4 = new Integer(2);
  public static final Integer constant5 = new Integer(1);
  public static final Integer constant6 = new Integer(2);
  public static final Integer constant7 = new Integer(1);
  public static final Integer constant8 = new Integer(2);
  public static final Integer constant9 = new Integer(3);
  public static final Integer constant10 = new Integer(4);
  public static final Integer constant11 = new Integer(5);
  public static final Integer constant12 = new Integer(6);
  /**
   * Runs of 1 to 3, 1 to 4, 1 to 5 and 1 to 3 follow, then a final 1/2 pair in constant28 and
   * constant29.
   */
  public static final Integer constant13 = new Integer(1);
  public static final Integer constant14 = new Integer(2);
  public static final Integer constant15 = new Integer(3);
  public static final Integer constant16 = new Integer(1);
  public static final Integer constant17 = new Integer(2);
  public static final Integer constant18 = new Integer(3);
  public static final Integer constant19 = new Integer(4);
  public static final Integer constant20 = new Integer(1);
  public static final Integer constant21 = new Integer(2);
  public static final Integer constant22 = new Integer(3);
  public static final Integer constant23 = new Integer(4);
  public static final Integer constant24 = new Integer(5);
  public static final Integer constant25 = new Integer(1);
  public static final Integer constant26 = new Integer(2);
  public static final Integer constant27 = new Integer(3);
  public static final Integer constant28 = new Integer(1);
  public static final Integer constant29 = new Integer(2);

  // POWER-ETHERNET-MIB pethNotificationControlEnable: true(1), false(2)
  public static final Integer enableCode = new Integer(1);
  /**
   * disableCode and notificationDisable both hold 2, just as enableCode and notificationEnable
   * both hold 1. Each pair is equal under equals but not under ==.
   */
  public static final Integer disableCode = new Integer(2);
  public static final Integer notificationEnable = new Integer(1);
  public static final Integer notificationDisable = new Integer(2);
} /* End Class PoeCodes */
