/*
 * isSupported returns false on every call and keeps no state.
 */
package unnamed;

public class FeatureStub {
    public static boolean isSupported() {
        return false;
    }
}
