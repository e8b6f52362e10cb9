/*
 * Holds Integer constants in two runs. value1 to value14 are built with new Integer(String), which
 * parses the decimal text, and value15 to value20 with new Integer(int). Each constructor call
 * makes a distinct object, so compare them with equals.
 */
package unnamed;

/** 
 * This class holds and provides convenient public access to 
 * objects of type Integer.
 */

public class NumericOptions  {

  /**
   * A string such as "10" parses to 10. A non-numeric string here would throw
   * NumberFormatException during class initialization.
   */
  public static final Integer value1 = new Integer("1");
  public static final Integer value2 = new Integer("2");
  public static final Integer value3 = new Integer("3");
  public static final Integer value4 = new Integer("1");
  public static final Integer value5 = new Integer("2");
  public static final Integer value6 = new Integer("3");
  public static final Integer value7 = new Integer("4");
  public static final Integer value8 = new Integer("5");
  public static final Integer value9 = new Integer("6");
  public static final Integer value10 = new Integer("7");
  public static final Integer value11 = new Integer("8");
  public static final Integer value12 = new Integer("9");
  public static final Integer value13 = new Integer("10");
  public static final Integer value14 = new Integer("11");
  /**
   * From here on the int constructor is used. The values 1, 2, 8, 9, 11 and 12 skip 3 to 7 and 10.
   */
  public static final Integer value15 = new Integer(1);
  public static final Integer value16 = new Integer(2);
  public static final Integer value17 = new Integer(8);
  public static final Integer value18 = new Integer(9);
  public static final Integer value19 = new Integer(11);
  public static final Integer value20 = new Integer(12);

} /*--- End Class NumericOptions. ---*/
