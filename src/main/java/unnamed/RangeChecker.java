package unnamed;

/**
 * Checks that a value is an integer in a range.
 */
public class RangeChecker {

  public static boolean isInRange(Object value, int min, int max) {
    return ValueChecker.isIntInRange(value, min, max);
  }
}
