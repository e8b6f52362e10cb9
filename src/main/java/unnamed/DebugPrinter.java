/*
 * Prints messages to standard output when the static level is at least the message's level.
 */
package unnamed;

public class DebugPrinter {

    public static int level = 1;

    public static void logAt(int allowedLevel, Object message) {
        if (level >= allowedLevel) {
            System.out.println(message.toString());
        }
    }

    public static void log(Object message) {
        // Level 1 prints under the default level of 1; setting level to 0 silences it.
        logAt(1, message);
    }
}
