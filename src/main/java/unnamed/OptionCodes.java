/*
 * Defines Integer code constants in an interface; they are implicitly public static final and
 * visible unqualified to implementing classes. The numbers come in runs that restart at 1, so a
 * value alone does not identify a code; the constant's name does. Each field is its own object
 * made by new Integer, so only equals compares them by value, and equal values from different runs
 * are equal under equals.
 */
package unnamed;

/**
 * This interface defines integer code constants.
 */
public interface OptionCodes {

  /**
   * constant1 to constant11 count from 1 to 11, and constant12 begins the next run.
   */
  public static final Integer constant1 = new Integer(1);
  public static final Integer constant2 = new Integer(2);
  public static final Integer constant3 = new Integer(3);
  public static final Integer constant4 = new Integer(4);
  public static final Integer constant5 = new Integer(5);
  public static final Integer constant6 = new Integer(6);
  public static final Integer constant7 = new Integer(7);
  public static final Integer constant8 = new Integer(8);
  public static final Integer constant9 = new Integer(9);
  public static final Integer constant10 = new Integer(10);
  public static final Integer constant11 = new Integer(11);
  /**
   * constant12 to constant18 restart at 1 and count to 7.
   */
  public static final Integer constant12 = new Integer(1);
  public static final Integer constant13 = new Integer(2);
  public static final Integer constant14 = new Integer(3);
  public static final Integer constant15 = new Integer(4);
  public static final Integer constant16 = new Integer(5);
  public static final Integer constant17 = new Integer(6);
  public static final Integer constant18 = new Integer(7);
  /**
   * constant19 to constant23 form a short run from 1 to 5.
   */
  public static final Integer constant19 = new Integer(1);
  public static final Integer constant20 = new Integer(2);
  public static final Integer constant21 = new Integer(3);
  public static final Integer constant22 = new Integer(4);
  public static final Integer constant23 = new Integer(5);
  /**
   * constant24 to constant37 count from 1 to 14, the longest run here that starts at 1.
   */
  public static final Integer constant24 = new Integer(1);
  public static final Integer constant25 = new Integer(2);
  public static final Integer constant26 = new Integer(3);
  public static final Integer constant27 = new Integer(4);
  public static final Integer constant28 = new Integer(5);
  public static final Integer constant29 = new Integer(6);
  public static final Integer constant30 = new Integer(7);
  public static final Integer constant31 = new Integer(8);
  public static final Integer constant32 = new Integer(9);
  public static final Integer constant33 = new Integer(10);
  public static final Integer constant34 = new Integer(11);
  public static final Integer constant35 = new Integer(12);
  public static final Integer constant36 = new Integer(13);
  public static final Integer constant37 = new Integer(14);
  /**
   * constant38 to constant46 shift the base to 100 and count from 100 to 108; for example,
   * constant42 holds 104.
   */
  public static final Integer constant38 = new Integer(100);
  public static final Integer constant39 = new Integer(101);
  public static final Integer constant40 = new Integer(102);
  public static final Integer constant41 = new Integer(103);
  public static final Integer constant42 = new Integer(104);
  public static final Integer constant43 = new Integer(105);
  public static final Integer constant44 = new Integer(106);
  public static final Integer constant45 = new Integer(107);
  public static final Integer constant46 = new Integer(108);
  /**
   * Four 1/2 pairs follow, from constant47 through constant54.
   */
  public static final Integer constant47 = new Integer(1);
  public static final Integer constant48 = new Integer(2);
  public static final Integer constant49 = new Integer(1);
  public static final Integer constant50 = new Integer(2);
  public static final Integer constant51 = new Integer(1);
  public static final Integer constant52 = new Integer(2);
  public static final Integer constant53 = new Integer(1);
  public static final Integer constant54 = new Integer(2);
  /**
   * constant55 stands alone at 255, the largest value here.
   */
  public static final Integer constant55 = new Integer(255);
  /**
   * constant56 to constant68 count from 1 to 13.
   */
  public static final Integer constant56 = new Integer(1);
  public static final Integer constant57 = new Integer(2);
  public static final Integer constant58 = new Integer(3);
  public static final Integer constant59 = new Integer(4);
  public static final Integer constant60 = new Integer(5);
  public static final Integer constant61 = new Integer(6);
  public static final Integer constant62 = new Integer(7);
  public static final Integer constant63 = new Integer(8);
  public static final Integer constant64 = new Integer(9);
  public static final Integer constant65 = new Integer(10);
  public static final Integer constant66 = new Integer(11);
  public static final Integer constant67 = new Integer(12);
  public static final Integer constant68 = new Integer(13);
  public static final Integer constant69 = new Integer(1);
  public static final Integer constant70 = new Integer(2);
  public static final Integer constant71 = new Integer(3);
  public static final Integer constant72 = new Integer(4);
  public static final Integer constant73 = new Integer(5);
  public static final Integer constant74 = new Integer(1);
  public static final Integer constant75 = new Integer(2);
  public static final Integer constant76 = new Integer(3);
  public static final Integer constant77 = new Integer(4);
  public static final Integer constant78 = new Integer(5);
  /**
   * constant69 to constant73 count from 1 to 5, and constant74 to constant79 count from 1 to 6,
   * ending the numbered list.
   */
  public static final Integer constant79 = new Integer(6);

  // commit status (.1.3.6.1.4.1.1751.2.53.1.2.1.3): CommitAction sets 2 to start, 1 is idle
  public static final Integer commitIdle = new Integer(1);
  /**
   * commitBusy equals constant2, constant13 and every other Integer of value 2 under equals, yet
   * it is a different object, so an == test against any of them is false.
   */
  public static final Integer commitBusy = new Integer(2);
} /* End Class OptionCodes */
