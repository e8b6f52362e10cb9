/*
 * Groups Integer code constants in an interface, so they are implicitly public static final and
 * any implementing class reads them unqualified. Values restart at 1 in several runs (1 to 2, 1 to
 * 9, 1 to 7 and so on), so one number stands for different codes in different runs and only the
 * constant's name tells them apart. Each field is a separate object made by new Integer, so
 * compare them with equals, not ==.
 */
package unnamed;

/**
 * This interface defines integer code constants.
 */
public interface Dot1xCodes {

  /**
   * constant1 and constant2 form the pair 1, 2. constant3 then starts a new run at 0, the only
   * zero in this interface.
   */
  public static final Integer constant1 = new Integer(1);
  public static final Integer constant2 = new Integer(2);
  public static final Integer constant3 = new Integer(0);
  public static final Integer constant4 = new Integer(1);
  public static final Integer constant5 = new Integer(1);
  public static final Integer constant6 = new Integer(2);
  public static final Integer constant7 = new Integer(1);
  public static final Integer constant8 = new Integer(2);
  /**
   * constant9 through constant17 are the longest unbroken run here, counting from 1 to 9.
   */
  public static final Integer constant9 = new Integer(1);
  public static final Integer constant10 = new Integer(2);
  public static final Integer constant11 = new Integer(3);
  public static final Integer constant12 = new Integer(4);
  public static final Integer constant13 = new Integer(5);
  public static final Integer constant14 = new Integer(6);
  public static final Integer constant15 = new Integer(7);
  public static final Integer constant16 = new Integer(8);
  public static final Integer constant17 = new Integer(9);
  public static final Integer constant18 = new Integer(1);
  public static final Integer constant19 = new Integer(2);
  public static final Integer constant20 = new Integer(3);
  public static final Integer constant21 = new Integer(4);
  public static final Integer constant22 = new Integer(5);
  public static final Integer constant23 = new Integer(6);
  public static final Integer constant24 = new Integer(7);
  public static final Integer constant25 = new Integer(1);
  public static final Integer constant26 = new Integer(2);
  public static final Integer constant27 = new Integer(1);
  public static final Integer constant28 = new Integer(2);
  public static final Integer constant29 = new Integer(3);
  public static final Integer constant30 = new Integer(1);
  public static final Integer constant31 = new Integer(2);
  public static final Integer constant32 = new Integer(1);
  public static final Integer constant33 = new Integer(2);
  public static final Integer constant34 = new Integer(1);
  public static final Integer constant35 = new Integer(2);
  public static final Integer constant36 = new Integer(1);
  public static final Integer constant37 = new Integer(2);
  public static final Integer constant38 = new Integer(3);
  public static final Integer constant39 = new Integer(4);
  public static final Integer constant40 = new Integer(5);
  public static final Integer constant41 = new Integer(6);
  public static final Integer constant42 = new Integer(7);
  /**
   * constant43 breaks the run constant36 to constant42 (1 to 7) with 999, a value outside every
   * other run, and constant44 then restarts at 1.
   */
  public static final Integer constant43 = new Integer(999);
  public static final Integer constant44 = new Integer(1);
  public static final Integer constant45 = new Integer(2);
  public static final Integer constant46 = new Integer(3);
  public static final Integer constant47 = new Integer(4);
  public static final Integer constant48 = new Integer(5);
  public static final Integer constant49 = new Integer(6);
  /**
   * constant50 and constant24 both hold 7 and are equal under equals, yet constant50 == constant24
   * is false because each constructor call yields its own instance.
   */
  public static final Integer constant50 = new Integer(7);

} /* End Class Dot1xCodes */
