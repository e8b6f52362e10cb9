package unnamed;

/**
 * Checks of user input for the configuration items.
 */
public class InputValidator {

  public static boolean isIpAddress(Object value) {
    return value != null && IpAddress.isValid(value.toString());
  }

  public static boolean isLengthInRange(Object value, int min, int max) {
    if (value == null) return false;
    int length = value.toString().length();
    return length >= min && length <= max;
  }
}
