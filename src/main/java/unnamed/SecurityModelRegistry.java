package unnamed;

/**
 * This maintains a Map of non-engine handlers for PDUs that are
 * encoded, delivered and/or handled according to a specific security
 * model w/o using any underlying engine services.
 */
public interface SecurityModelRegistry {

    /**
     * Adds a SecurityModel implementation to this registry, keyed
     * by the specified security model id.
     * 
     * @param oHandler
     *            The implementation of a security model.
     */
    public boolean register(UsmDiscoverer oHandler);
}
