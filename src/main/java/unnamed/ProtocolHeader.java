package unnamed;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.HashMap;

/**
 * USM credentials whose keys are derived in the constructor. Security level 0 derives no key, any
 * other level derives the authentication key, and level 3 also derives the privacy key.
 */
public class ProtocolHeader implements ConnectionOptions, Serializable {

    /**
     * The securityModel identifier (3).
     */
    static private int securityModel = 3;

    /**
     * The user name.
     */
    private byte[] userName;
    private byte[] authPassword;
    private byte[] privacyPassword;
    private int authenticationScheme;
    private int privacyScheme;
    private byte securityLevel;

    /**
     * The authentication key derived from the authentication password.
     */
    private byte[] authKey;

    /**
     * The privacy key derived from the privacy password.
     */
    private byte[] privacyKey;

    /**
     * A static variable shared by all instance of this ProtocolHeader.  It uses a CacheKey
     * for its keys and values are authentication keys made from an authentication password
     * or passphrase by running it through a one-way digest algorithm MD5 or SHA.
     */
    public static HashMap keyCache = new HashMap();

    /**
     * Convenience method to copy an array.
     * @param bSource the source byte array
     * @return a copy of the source byte array; a new instance
     */
    private byte[] copyBytes(byte[] bSource) {
        int iLen = bSource.length;
        byte[] bRet = new byte[iLen];
        for (int i = 0; i < iLen; i++) {
            bRet[i] = bSource[i];
        }
        return bRet;
    }

    /**
     * Sets all parameter instance variables after basic input checking and derives the
     * keys that the security level needs.
     * @param bUserName User name
     * @param bAuthenticationPassword a password or passphrase from which the authentication
     * key is derived
     * @param bPrivacyPassword a password or passphrase from which the privacy key is derived
     * @param iAuthenticationScheme 4 (SHA) or 5 (MD5)
     * @param iPrivacyScheme the privacy scheme
     * @param cbSecurityLevel the security level (see SnmpConstants)
     * @throws BadPduException the message digest is not available
     */
    private void setParameters(byte[] bUserName, byte[] bAuthenticationPassword,
                               byte[] bPrivacyPassword, int iAuthenticationScheme, int iPrivacyScheme,
                               byte cbSecurityLevel) throws BadPduException, IllegalArgumentException {
        if (bUserName == null) {
            throw new IllegalArgumentException("bUserName cannot be null");
        }
        userName = copyBytes(bUserName);

        if (bAuthenticationPassword == null) {
            throw new IllegalArgumentException("bAuthenticationPassword cannot be null");
        }
        authPassword = copyBytes(bAuthenticationPassword);

        if (bPrivacyPassword == null) {
            throw new IllegalArgumentException("bPrivacyPassword cannot be null");
        }
        privacyPassword = copyBytes(bPrivacyPassword);

        // only supporting authentication schemes known to SnmpConstants
        if (SnmpConstants.isDiscoveryMessage(iAuthenticationScheme)) {
            authenticationScheme = iAuthenticationScheme;
        } else {
            throw new IllegalArgumentException("iAuthenticationScheme (" + iAuthenticationScheme
                    + ") unknown");
        }

        // only supporting privacy schemes known to SnmpConstants
        if (SnmpConstants.isReportType(iPrivacyScheme)) {
            privacyScheme = iPrivacyScheme;
        } else {
            throw new IllegalArgumentException("iPrivacyScheme (" + iPrivacyScheme
                    + ") unknown");
        }

        // verifies security level validity
        if (SnmpConstants.isKnownSecurityLevel(cbSecurityLevel)) {
            securityLevel = cbSecurityLevel;
        } else {
            throw new IllegalArgumentException("cbSecurityLevel (" + cbSecurityLevel
                    + ") unknown");
        }

        // derive keys only when the security level needs them
        if (securityLevel != 0) {
            // authenticationScheme must already be set here because passwordToKey() picks its
            // digest from that field. Left at its default of 0, the digest step would throw an
            // Error.
            authKey = passwordToKey(authPassword);
            if (securityLevel == 3) {
                privacyKey = passwordToKey(privacyPassword);
            }
        }
    }

    /**
     * Derives a key from a password by digesting 1 megabyte of the repeated password with
     * the digest of the authentication scheme.  No salt is used, and results are cached by
     * password and authentication scheme only.
     * @param bPassword password or passphrase
     * @return passwordToKey generated key
     * @throws BadPduException the message digest is not available
     */
    public byte[] passwordToKey(byte bPassword[]) throws BadPduException, IllegalArgumentException {
        // An empty password would make the modulo below divide by zero, so it is rejected. Null or
        // empty passwords are refused only when a key is needed.
        if ((bPassword == null) || (bPassword.length < 1)) {
            throw new IllegalArgumentException("Security level requires password(s)");
        }

        // trying cache
        byte[] bCached = (byte[]) keyCache.get(createCacheKey(bPassword, authenticationScheme));
        // A hit returns the cached array instance itself, so every instance with that password and
        // scheme shares one array.
        if (bCached != null)
            return (bCached);

        try {
            MessageDigest md;
            // Scheme 5 yields a 16-byte MD5 key and scheme 4 a 20-byte SHA-1 key.
            if (authenticationScheme == 5) {
                md = MessageDigest.getInstance("MD5");
            } else if (authenticationScheme == 4) {
                md = MessageDigest.getInstance("SHA");
            } else {
                // Error is not an Exception, so it escapes the catch blocks below instead of
                // becoming BadPduException.
                throw new Error("Authentication scheme (" + authenticationScheme
                        + ") unknown in USMSecurityInfo.");
            }

            byte[] bBuf = new byte[64];

            //Feed the hasher with 1 megabyte
            int iLoops = 1048576;

            //Loop through the passwordToKey repeating process
            int i;
            int iIncr = 0;
            // The increment runs after the body has set iIncr to 64, so i steps 0, 64, 128... That
            // gives 1048576 / 64 = 16384 blocks.
            for (i = 0; i < iLoops; i += iIncr) {
                //Build a 64 byte buffer from the user's password
                int iLen = bPassword.length;
                for (int j = 0; j < 64; j++) {
                    // Indexing by i + j keeps the repeated password continuous across blocks. For
                    // "abc", the block at i = 64 starts at 64 % 3 = 1, with "b".
                    bBuf[j] = bPassword[(i + j) % iLen];
                }
                // feed the digest and set the loop increment
                md.update(bBuf);
                iIncr = 64;
            }

            // generates secretKey
            byte[] bSecretKey = md.digest();
            // caches key for later
            keyCache.put(createCacheKey(bPassword, authenticationScheme), bSecretKey);
            return (bSecretKey);
        } catch (java.lang.NoSuchMethodError nsme) {
            throw new BadPduException("MessageDigest not available");
        } catch (Exception ex) {
            // A missing algorithm or any other Exception from the digest is reported as
            // BadPduException.
            throw new BadPduException("MessageDigest not available");
        }
    }

    /**
     * Null while the security level is 0. getPrivacyKey() stays null unless the level is 3.
     */
    public byte[] getAuthKey() {
        return (authKey);
    }

    public byte[] getPrivacyKey() {
        return (privacyKey);
    }

    /**
     * Constructs a new instance with the parameters provided.  All the work is done by
     * <code>setParameters()</code>.
     * @param bUserName User name
     * @param bAuthenticationPassword a password or passphrase from which the authentication
     * key is derived
     * @param bPrivacyPassword a password or passphrase from which the privacy key is derived
     * @param iAuthenticationScheme 4 (SHA) or 5 (MD5)
     * @param iPrivacyScheme the privacy scheme
     * @param cbSecurityLevel the security level (see SnmpConstants)
     * @throws BadPduException the message digest is not available
     */
    public ProtocolHeader(byte bUserName[], byte bAuthenticationPassword[],
                          byte bPrivacyPassword[], int iAuthenticationScheme, int iPrivacyScheme,
                          byte cbSecurityLevel) throws BadPduException, IllegalArgumentException {
        super();
        setParameters(bUserName, bAuthenticationPassword, bPrivacyPassword,
                iAuthenticationScheme, iPrivacyScheme, cbSecurityLevel);
    }

    public ProtocolHeader(String szUserName, String szAuthenticationPassword,
                          String szPrivacyPassword, int iAuthenticationScheme, int iPrivacyScheme,
                          byte cbSecurityLevel) throws BadPduException, IllegalArgumentException {
        super();
        if (szUserName == null) {
            throw new IllegalArgumentException("szUserName cannot be null");
        }
        if (szAuthenticationPassword == null) {
            throw new IllegalArgumentException("szAuthenticationPassword cannot be null");
        }
        if (szPrivacyPassword == null) {
            throw new IllegalArgumentException("szPrivacyPassword cannot be null");
        }
        try {
            // All three strings are null-checked first, so a null gives IllegalArgumentException
            // instead of NullPointerException from getBytes().
            setParameters(szUserName.getBytes("ASCII"), szAuthenticationPassword.getBytes("ASCII"),
                    szPrivacyPassword.getBytes("ASCII"), iAuthenticationScheme, iPrivacyScheme, cbSecurityLevel);
        } catch (UnsupportedEncodingException uee) {
            // fall back to the platform default charset
            setParameters(szUserName.getBytes(), szAuthenticationPassword.getBytes(),
                    szPrivacyPassword.getBytes(), iAuthenticationScheme, iPrivacyScheme, cbSecurityLevel);
        }
    }

    // implements ConnectionOptions
    public int getSecurityModel() {
        return (securityModel);
    }

    public byte getSecurityLevel() {
        return (securityLevel);
    }

    public byte[] getUserName() {
        return (userName);
    }

    public byte[] getAuthPassword() {
        return (authPassword);
    }

    public int getAuthenticationScheme() {
        return (authenticationScheme);
    }

    // the names the USM classes call
    public int getAuthProtocol() {
        return (authenticationScheme);
    }

    public int getPrivProtocol() {
        return (privacyScheme);
    }

    public byte getLevel() {
        return (securityLevel);
    }

    /** the msgFlags bits of the security level */
    public byte getFlags() {
        return (securityLevel);
    }

    public int getId() {
        return (securityModel);
    }

    /**
     * USM is SNMP v3 only.
     * @param iVersion number to test
     * @return whether iVersion is an SNMP v3 version identifier
     */
    public boolean supportsVersion(int iVersion) {
        return (iVersion == 3);
    }

    /**
     * @return the privacy scheme of this instance
     */
    public int getPrivacyScheme() {
        return (privacyScheme);
    }

    /**
     * Cache key made of a password and an authentication scheme.
     */
    public static class CacheKey {
        //cache base value
        public byte bytes[] = null;
        public int scheme = -1;

        // precomputed hash code
        public int hash = -1;

        CacheKey(byte bFrom[], int iFrom) {
            super();
            // The array is stored without copying. Changing it afterwards would alter equality for
            // an entry already in keyCache while its stored hash stays the same.
            bytes = bFrom;
            scheme = iFrom;
            // Built from the bytes decoded with the default charset, then "#" and the scheme:
            // "abc" with 5 hashes as "abc#5". Equal bytes and scheme always give equal strings, so
            // this agrees with equals().
            hash = (new StringBuffer()).append(new String(bFrom)).append("#")
                    .append(iFrom).toString().hashCode();
        }

        public boolean equals(Object oRightHand) {
            if (oRightHand == null)
                return (false);
            if (oRightHand == this)
                return (true);
            if ((oRightHand instanceof CacheKey) == false)
                return (false);
            CacheKey ckRightHand = (CacheKey) oRightHand;
            if (CacheKey.compareBytes(ckRightHand.bytes, bytes) == false) {
                return (false);
            }
            if (ckRightHand.scheme != scheme)
                return (false);
            return (true);
        }

        public int hashCode() {
            return (hash);
        }

        /**
         * Compares the bytes in two byte arrays.
         * @param byteA byte array to compare
         * @param byteB other byte array to compare
         * @return whether both arrays hold the same bytes
         */
        public static boolean compareBytes(byte byteA[], byte byteB[]) {
            // A null array throws NullPointerException. passwordToKey() rejects null passwords
            // before any key is built.
            int iLen = byteA.length;
             if (byteB.length != iLen) {
                 return (false);
             }

             for (int i = 0; i < iLen; i++) {
                 if (byteA[i] != byteB[i]) {
                     return (false);
                 }
             }
             return (true);
        }
    }

    /**
     * Creates a cache key based on the parameters passed in.
     * @param bPassword password in byte[] form
     * @param iScheme algorithm in int form
     * @return CacheKey instance
     */
    public static CacheKey createCacheKey(byte bPassword[], int iScheme) {
        return (new CacheKey(bPassword, iScheme));
    }
}
