package unnamed;

/**
 * This interface defines integer code constants.
 */
public interface LevelCodes {

  /**
   * constant3 and constant4 hold the same numbers as constant1 and constant2. Each new Integer is
   * a separate object, so compare these with equals, never ==.
   */
  public static final Integer constant1 = new Integer(1);
  public static final Integer constant2 = new Integer(2);
  public static final Integer constant3 = new Integer(1);
  public static final Integer constant4 = new Integer(2);

  // Avaya extended traps (.1.3.6.1.4.1.6889.2.7.1.3.0, .4.0): on 1, off 2, chosen as constant1..4
  public static final Integer extendedTrapOn = new Integer(1);
  public static final Integer extendedTrapOff = new Integer(2);
  public static final Integer extendedEnableOn = new Integer(1);
  public static final Integer extendedEnableOff = new Integer(2);
} /* End Class LevelCodes */
