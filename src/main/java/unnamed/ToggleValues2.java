/*
 * Integer codes, 1 for enabled and 2 for disabled, held as distinct objects made with new Integer.
 */
package unnamed;

public class ToggleValues2 {
    public static final Integer enabledValue = new Integer(1);
    public static final Integer disabledValue = new Integer(2);
}
