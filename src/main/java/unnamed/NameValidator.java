package unnamed;

/**
 * Checks of VLAN names.
 */
public class NameValidator {

    public static boolean isEmpty(String name) {
        return name == null || name.length() == 0;
    }

    public static boolean isBlank(String name) {
        return name == null || name.trim().length() == 0;
    }

    public static boolean containsSpaces(String name) {
        return name.indexOf(' ') >= 0;
    }

    /** Names agree when they are equal ignoring case, or one of them is not given. */
    public static boolean isCompatible(String name, String other) {
        return isEmpty(name) || isEmpty(other) || name.equalsIgnoreCase(other);
    }
}
