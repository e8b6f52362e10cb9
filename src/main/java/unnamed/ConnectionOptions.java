package unnamed;

public interface ConnectionOptions {

    /**
     * Returns the security model ID for this options instance.
     * @return the security model ID
     */
    int getSecurityModel();

    /**
     * Returns true if the security options that this class abstracts support the given version.
     * @param iSnmpVersion the version to test
     * @return whether this version is supported
     */
    boolean supportsVersion(int iSnmpVersion);

    /**
     * Delegates to supportsVersion(), so implementers write only that method and both always
     * answer alike.
     */
    default boolean isVersionSupported(int iSnmpVersion) {
        return supportsVersion(iSnmpVersion);
    }
}
