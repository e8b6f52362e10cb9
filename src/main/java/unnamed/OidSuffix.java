package unnamed;

/**
 * Converts an index to an oid suffix.
 */
public class OidSuffix {

    public OidSuffix() {

    }

    /**
     * Returns the provider's index prefixed with a dot.
     */
    public static String toOidSuffix(IndexProvider index) {
        // Index 5 gives ".5".
        return  "." + index.getIndex();
    }
}
