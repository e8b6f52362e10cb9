package unnamed;

import jaltatia.util.VersionUtil;

/**
 * Orders dotted numbers (versions, IP addresses) field by field, numerically.
 */
public class VersionComparator {

    public static int compareVersions(Object first, Object second) {
        return new VersionUtil.Version(String.valueOf(first)).compareTo(new VersionUtil.Version(String.valueOf(second)));
    }
}
