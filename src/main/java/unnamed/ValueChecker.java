/*
 * Static value checks that read any object through its toString form and return false, instead of
 * throwing, for null or unparsable input.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.nio.charset.StandardCharsets;
import java.util.StringTokenizer;

public class ValueChecker {

    private static final Log LOG = LogManager.getLogger("jaltatia.util.ValueChecker");

    private static final char[] INVALID_FILE_NAME_CHARS = {'\\', '/', ':', '*', '?', '"', '<', '>', '|'};

    public ValueChecker() {

    }

    public static boolean isNonNegativeInt(Object o) {

        return isIntInRange(o, 0, Integer.MAX_VALUE);
    }

    /**
     * Bounds are inclusive, and whitespace makes the parse fail: "42" in 0..100 is true, " 42" is
     * false.
     */
    public static boolean isIntInRange(Object o, int min, int max) {

        if (o == null) {

            return false;
        }

        try {

            int value = Integer.parseInt(o.toString());

            return ((value >= min) && (value <= max));
        }
        catch(NumberFormatException nfe) {

            return false;
        }
    }

    public static boolean isLongInRange(Object o, long min, long max) {

        if (o == null) {

            return false;
        }

        try {

            long value = Long.parseLong(o.toString());

            return ((value >= min) && (value <= max));
        }
        catch (NumberFormatException nfe) {

            return false;
        }
    }

    /**
     * The int bounds are widened and the text is parsed as a long, so "3000000000" is parsed and
     * then rejected by range instead of failing the int parse.
     */
    public static boolean isInRangeAsLong(Object o, int min, int max) {

        return isLongInRange(o, min, max);
    }

    /**
     * Compares the length of the toString text with inclusive bounds.
     */
    public static boolean isLengthInRange(Object o, int min, int max) {

        if (o == null) {

            return false;
        }

        int length = o.toString().length();

        return ((length >= min) && (length <= max));
    }

    public static boolean isIpv4Address(Object o) {

        if (o == null) {

            return false;
        }

        String s = o.toString();

        if (s == null) {

            return false;
        }

        {
            int periodCount = 0;

            for (int ii = 0; ii < s.length(); ++ii) {

                if (s.charAt(ii) == '.') {

                    ++periodCount;
                }
            }

            if (periodCount != 3) {

                return false;
            }
        }

        StringTokenizer st = new StringTokenizer(s, ".");

        if (st.countTokens() != 4) {

            return false;
        }

        String next = null;

        while (st.hasMoreTokens()) {

            next = st.nextToken();

            try {

                int i = Integer.parseInt(next);

                // no leading zeros allowed
                if ((i < 0) ||
                    (i > 255) ||
                    ((next.length() > 1) && (next.charAt(0) == '0'))) {

                    return false;
                }
            }
            catch(Exception ex) {

                return false;
            }
        }

        return true;
    }

    /**
     * Takes the text's ISO-8859-1 bytes, one per character, wraps them in a BitString, and passes
     * that BitString's colon-separated hex form to MacAddress.isValid.
     */
    public static boolean isMacAddress(Object o) {

        if (o == null) {

            return false;
        }

        String s = o.toString();

        if (s == null) {

            return false;
        }

        return MacAddress.isValid(new BitString(s.getBytes(StandardCharsets.ISO_8859_1)).formatHex(":"));
    }
}
