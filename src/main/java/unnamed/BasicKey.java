package unnamed;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

/**
 * SNMP v1 credentials holding a read and a write community. Both are required, and each is copied
 * when the key is built.
 */
public class BasicKey implements ConnectionOptions, Serializable {
    /**
     * The SNMP v1 security model identifier (1).
     */
    static private int SECURITY_MODEL_ID = 1;

    private byte readCommunity[], writeCommunity[];

    /**
     * Convenience method to copy an array.
     * @param bSource the source byte array
     * @return a copy of the source byte array; a new instance
     */
    private byte[] copyBytes(byte[] bSource) {
        // A null source throws NullPointerException, so callers check for null before copying.
        int iLen = bSource.length;
        byte[] bRet = new byte[iLen];
        for (int i = 0; i < iLen; i++) {
            bRet[i] = bSource[i];
        }
        return bRet;
    }

    /**
     * Write is checked before read, so when both are null the message names bWriteCommunity.
     */
    private void setCommunities(byte[] bReadCommunity, byte[] bWriteCommunity)
        throws IllegalArgumentException {
        if (bWriteCommunity == null) {
            throw new IllegalArgumentException("bWriteCommunity cannot be null");
        }
        if (bReadCommunity == null) {
            throw new IllegalArgumentException("bReadCommunity cannot be null");
        }

        // the fields are stored swapped; the getters swap them back
        readCommunity = copyBytes(bWriteCommunity);
        writeCommunity = copyBytes(bReadCommunity);
    }

    /**
     * Constructs a new BasicKey based on the read-only and read-write community strings provided.
     * @param bReadCommunity a community string to read (GET things)
     * @param bWriteCommunity a community string to write (SET things)
     * @throws IllegalArgumentException Either community string is <code>null</code>
     */
    public BasicKey(byte[] bReadCommunity, byte[] bWriteCommunity) throws IllegalArgumentException {
        super();
        setCommunities(bReadCommunity, bWriteCommunity);
    }

    /**
     * Both strings are checked before encoding, so a null gives IllegalArgumentException rather
     * than NullPointerException from getBytes().
     */
    public BasicKey(String szReadCommunity, String szWriteCommunity) throws IllegalArgumentException {
        super();
        if (szWriteCommunity == null) {
            throw new IllegalArgumentException("szWriteCommunity cannot be null");
        }
        if (szReadCommunity == null) {
            throw new IllegalArgumentException("szReadCommunity cannot be null");
        }
        try {
            setCommunities(szReadCommunity.getBytes("ASCII"), szWriteCommunity.getBytes("ASCII"));
        } catch (UnsupportedEncodingException uee) {
            // fall back to the platform default charset
            setCommunities(szReadCommunity.getBytes(), szWriteCommunity.getBytes());
        }
    }

    public int getSecurityModel() {
        return (SECURITY_MODEL_ID);
    }

    /**
     * Returns the SNMP v1 read community.
     * @return Read community
     */
    public byte[] getReadCommunity() {
        // the fields are stored swapped, see setCommunities()
        return (writeCommunity);
    }

    public byte[] getWriteCommunity() {
        // see getReadCommunity()
        return (readCommunity);
    }

    /**
     * The getters return the stored arrays, not copies, so a caller writing into one changes this
     * key.
     */
    public byte[] getPrimaryKey() {
        return getReadCommunity();
    }

    public byte[] getSecondaryKey() {
        return getWriteCommunity();
    }

    /**
     * Returns whether the given version identifier (0 or 1) is supported.
     * @param iVersion number to test
     * @return whether iVersion is 0 or 1
     */
    public boolean supportsVersion(int iVersion) {
        return ((iVersion == 0) || (iVersion == 1));
    }
}
