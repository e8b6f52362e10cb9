/*
 * Static checks that return false for null input and otherwise test the value's string form,
 * either as a parsed int within inclusive bounds or by its length.
 */
package unnamed;

public class Validator {
    public static boolean isIntInRange(Object o, int min, int max) {
        if(o == null) {
            return false;
        }

        try {
            // For example, "12a" fails to parse and returns false.
            int test = Integer.parseInt(o.toString());
            return (test >= min && test <= max);
        } catch(NumberFormatException nfe) {
            return false;
        }
    }

    public static boolean isLengthInRange(Object o, int min, int max) {
        if(o == null) {
            return false;
        }

        String s = o.toString();
        int len = s.length();
        return (len >= min && len <= max);
    }
}
