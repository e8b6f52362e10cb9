package unnamed;

import java.util.Hashtable;

/**
 * This maintains a Map of non-engine handlers for PDUs that are
 * encoded, delivered and/or handled according to a specific security
 * model w/o using any underlying engine services.
 */
public class PduRegistry implements SecurityModelRegistry {

    /**
     * Maps the Integer from getSeedSalt to the UsmDiscoverer registered for it.
     */
    private Hashtable m_cPdus = new Hashtable();

    /**
     * Adds a SecurityModel implementation to this registry, keyed
     * by the specified security model id.
     * 
     * @param oHandler
     *            The implementation of a security model.
     */
    public synchronized boolean register(UsmDiscoverer oHandler) {
        // The first registration for a key wins. A duplicate returns false and leaves the existing
        // handler in place.
        boolean bOk = false;
        Object oOther = null;
        oOther = m_cPdus.get(new Integer(oHandler.getSeedSalt()));
        if (oOther != null) {
            bOk = false;
        }
        else {
            m_cPdus.put(new Integer(oHandler.getSeedSalt()), oHandler);
            bOk = true;
        }

        return bOk;
    }

    /**
     * Looks up and returns the security model handler for the
     * specified security model id or returns null if there is no
     * matching handler.
     */
    public UsmDiscoverer lookup(int lAuthType) {
        // Not synchronized, but each Hashtable get is synchronized on its own. Returns null for an
        // unregistered id.
        UsmDiscoverer cService = null;
        Object oResult = null;
        oResult = m_cPdus.get(new Integer(lAuthType));
        if (oResult != null) {
            cService = (UsmDiscoverer) oResult;
        }
        // Return whatever we find.
        return cService;
    }
}
