package unnamed;

import java.io.Serializable;

/**
 A timestamp associated with a key that delegates to another policy.
 */
public class KeyedTimeStamp implements AccessPolicy, Serializable {

    private byte[] m_oKey;
    /**
     * Serializing succeeds only if the referenced policy object is itself serializable.
     */
    private AccessPolicy m_cService;

    /**
     Gets a value indicating if the supplied key equals the key
     of this timestamp.
     */
    public boolean matchesKey(byte[] oKey) {

        // Two null keys match, and null against non-null never matches. Otherwise the lengths must
        // be equal and every byte the same.
        if ((oKey == null) && (m_oKey == null)) {
            return true;
        }
        if ((oKey == null) && (m_oKey != null)) {
            return false;
        }
        if ((oKey != null) && (m_oKey == null)) {
            return false;
        }
        if (oKey.length == m_oKey.length) {
            for (int lIndex = 0; lIndex < oKey.length; lIndex++) {
                if (oKey[lIndex] != m_oKey[lIndex]) {
                    return false;
                }
            }
            return true;
        }
        else {
            return false;
        }
    }

    /**
     Gets the key associated with this timestamp.
     */
    public byte[] getKey() {
        return m_oKey;
    }

    /**
     Constructor.  Stores the key and the referenced policy.
     */
    public KeyedTimeStamp(byte[] oKey, AccessPolicy oReference) {
        // The array is kept as given, so later changes by the caller change this key.
        m_oKey = oKey;
        m_cService = oReference;
    }

    /**
     Gets the high 4 bytes of the timestamp.
     */
    public int getHigh() {
        // All timestamp queries delegate to the referenced policy. A null reference makes each of
        // them throw NullPointerException.
        return m_cService.getHigh();
    }

    /**
     Gets the low 4 bytes of the timestamp.
     */
    public int getLow() {
        return m_cService.getLow();
    }

    /**
     Get the elapsed time since the engine's last restart.
     */
    public Pair getElapsed() {
        return m_cService.getElapsed();
    }

    /**
     Gets a value indicating if the supplied values are
     within the timeliness window.  That is, the stored
     engine boots and engine time must match the >= speced
     values and be within the window seconds.
     */
    public boolean matches(int lBoots, int lTime) {
        return m_cService.matches(lBoots, lTime);
    }

}
