/*
 * Holds one user's localized keys and provides truncated-HMAC authentication and DES-CBC
 * encryption. The constructor localizes an authentication key unless the header's level is 0. At
 * level 3 it also requires privacy protocol 8, localizes a privacy key, prepares the cipher and
 * seeds the salt counter. nextSalt yields a per-message salt; cipherCrypt XORs that salt with the
 * second half of the privacy key to form the IV.
 */
package unnamed;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class UsmSecurityModel implements SecurityModel, Serializable {

	private int securityLevel;
	private byte[] authKey;
	private byte[] privKey;
	private KeyedTimeStamp engineInfo;
	private ProtocolHeader securityInfo;

	private long privacyCounter;
	private SecretKeySpec keySpec;
	/**
	 * Not serialized; cipherCrypt recreates it from cipherTransform when it is null.
	 */
	private transient Cipher cipher;

	// cipherInUse state
	private String cipherTransform;
	private String cipherAlgorithm;
	private int keyLength;

	public UsmSecurityModel(ProtocolHeader securityInfo, KeyedTimeStamp engineInfo) throws BadPduException, IllegalArgumentException {
		if (securityInfo == null)
			throw new IllegalArgumentException("Missing USMSecurityInfo");
		if (engineInfo == null)
			throw new IllegalArgumentException("Missing EngineInfo");

		// Default level; setSecurityLevel only replaces it with a larger value.
		this.securityLevel = 0x1E4;

		// See if we're doing any MAC processing.
		if (securityInfo.getLevel() != 0) {
			// Create the authorization key.
			authKey = UsmSecurityModel.localizeKey(securityInfo.getAuthKey(), engineInfo.getKey(),
					securityInfo.getAuthProtocol());

			// See if we're doing any encryption.
			if (securityInfo.getLevel() == 3) {
				// Scheme 8 is the only privacy protocol accepted; any other scheme throws an
				// Error, not BadPduException.
				int scheme = securityInfo.getPrivProtocol();

				// Make sure we know the scheme.
				if (scheme != 8)
					throw new Error("Privacy scheme (" + scheme + ") unknown in USMSecurityToken.");

				cipherAlgorithm = "DES";
				keyLength = 8;
				cipherTransform = "DES/CBC/NoPadding";

				// Build the encryption key.
				privKey = UsmSecurityModel.localizeKey(securityInfo.getPrivacyKey(), engineInfo.getKey(),
						securityInfo.getAuthProtocol());

				// Construct the cipher.
				try {
					cipher = Cipher.getInstance(cipherTransform);
					// Only the first keyLength (8) bytes form the DES key; bytes 8–15 feed the IV,
					// so the localized digest must be at least 16 bytes long, which both MD5 and
					// SHA-1 digests are.
					keySpec = new SecretKeySpec(privKey, 0, keyLength, cipherAlgorithm);
				} catch (Exception ex) {
					throw new BadPduException(ex.getMessage());
				}
			}
		}
		this.securityInfo = securityInfo;
		this.engineInfo = engineInfo;

		if (securityInfo.getLevel() == 3) {
			// The salt counter starts at the current uptime tick count, and each nextSalt call
			// advances it by one.
			this.privacyCounter = UptimeClock.getElapsedTicks();
		}
	}

	/**
	 * Hashes key, engine ID and key again, concatenated, with MD5 (scheme 5) or SHA (scheme 4).
	 * For example, an 8-byte key and a 5-byte ID give a 21-byte input. An unknown scheme throws
	 * Error, which the Exception handler below does not catch.
	 */
	public static byte[] localizeKey(byte[] key, byte[] engineId, int scheme)
			throws BadPduException, IllegalArgumentException {
		if ((key == null) || (key.length < 1)) {
			throw new IllegalArgumentException("Security level requires password(s)");
		}
		if ((engineId == null) || (engineId.length < 1)) {
			throw new IllegalArgumentException("Security level requires engine ID");
		}
		try {
			// Get digester for specified scheme.
			MessageDigest digester;
			if (scheme == 5) {
				digester = MessageDigest.getInstance("MD5");
			} else if (scheme == 4) {
				digester = MessageDigest.getInstance("SHA");
			} else {
				throw new Error("Authentication scheme (" + scheme + ") unknown in USMSecurityToken.");
			}

			// Localize key by concatenating key, engine ID, and key
			// again, then hashing.
			byte[] buffer = new byte[key.length + engineId.length + key.length];
			System.arraycopy(key, 0, buffer, 0, key.length);
			System.arraycopy(engineId, 0, buffer, key.length, engineId.length);
			System.arraycopy(key, 0, buffer, key.length + engineId.length, key.length);
			digester.update(buffer);
			return digester.digest();
		} catch (NoSuchMethodError nsme) {
			throw new BadPduException("MessageDigest not available");
		} catch (Exception ex) {
			throw new BadPduException("MessageDigest not available");
		}
	}

	/**
	 * salt must have at least eight bytes. With NoPadding, data whose length is not a multiple of
	 * 8 makes doFinal throw, which is reported as BadPduException.
	 */
	private byte[] cipherCrypt(int mode, byte[] data, byte[] salt) throws BadPduException {
		try {

			// Create IV.
			byte[] iv = new byte[8];
			for (int ii = 0; ii < iv.length; ii++)
				iv[ii] = (byte) (salt[ii] ^ privKey[8 + ii]);

			IvParameterSpec ivSpec = new IvParameterSpec(iv);

			// Initialize cipher in either ENCRYPT_MODE or DECRYPT_MODE.
			if (cipher == null)
				cipher = Cipher.getInstance(cipherTransform);
			// Re-initialized on every call, because each call brings a fresh IV and mode on the
			// one Cipher this instance owns.
			cipher.init(mode, keySpec, ivSpec);

			// Actually do the encryption/decryption.
			return cipher.doFinal(data);
		} catch (Exception ex) {
			throw new BadPduException(SnmpErrors.getErrorMessage(130) + ": "
					+ ex.getMessage());
		}
	}

	public byte[] encrypt(byte[] data, byte[] b) throws BadPduException {
		return cipherCrypt(Cipher.ENCRYPT_MODE, data, b);
	}

	public byte[] decrypt(byte[] data, byte[] b) throws BadPduException {
		return cipherCrypt(Cipher.DECRYPT_MODE, data, b);
	}

	/**
	 * HMAC of the first len bytes under authKey, using MD5 for protocol 5 or SHA for protocol 4,
	 * truncated to its first 12 bytes. Every failure is reported with the same message 129.
	 */
	public byte[] computeAuthCode(byte[] data, int len) throws BadPduException {
		if ((data == null) || (len <= 0))
			throw new BadPduException(SnmpErrors.getErrorMessage(129));
		try {
			// Create the Hmac hasher.
			Hmac hasher;
			if (securityInfo.getAuthProtocol() == 5) {
				hasher = new Hmac("MD5");
			} else if (securityInfo.getAuthProtocol() == 4) {
				hasher = new Hmac("SHA");
			} else {
				throw new BadPduException(SnmpErrors.getErrorMessage(129));
			}

			// Compute the hash.
			hasher.setKey(authKey);
			hasher.update(data, 0, len);
			byte[] digest = hasher.finish();

			// Truncate the hash.
			byte[] result = new byte[12];
			System.arraycopy(digest, 0, result, 0, 12);

			return result;
		} catch (Exception ex) {
			throw new BadPduException(SnmpErrors.getErrorMessage(129));
		}
	}

	/**
	 * A negative len passes the check here but is rejected by computeAuthCode.
	 * MessageDigest.isEqual compares the full 12 bytes.
	 */
	public boolean verifyAuthCode(byte[] data, int len, byte[] code) throws BadPduException {
		if ((data == null) || (len == 0))
			throw new BadPduException(SnmpErrors.getErrorMessage(129));
		if ((code == null) || (code.length != 12))
			throw new BadPduException(SnmpErrors.getErrorMessage(129));

		byte[] result = computeAuthCode(data, len);

		// Compare the results.
		return MessageDigest.isEqual(result, code);
	}

	public boolean isAccessAllowed(int securityLevel, int flags) {
		return engineInfo.matches(securityLevel, flags);
	}

	/**
	 * Bytes 0–3 are the engine's elapsed first value and bytes 4–7 the counter, each as its low 32
	 * bits little-endian; e.g. an elapsed value of 0x01020304 gives 04 03 02 01. The counter is
	 * post-incremented, so consecutive calls differ.
	 */
	public byte[] nextSalt() {
		byte[] phrase = new byte[8];
		// elapsed.first must be an Integer, or the cast throws ClassCastException.
		int temp = ((Integer) getEngineInfo().getElapsed().first).intValue();

		for (int idx = 0; idx < 4; idx++) {
			phrase[idx] = (byte) (temp & 0xFF);
			temp >>= 8;
		}

		long count = privacyCounter++;

		for (int idx = 0; idx < 4; idx++) {
			phrase[idx + 4] = (byte) (count & 0xFF);
			count >>= 8;
		}

		return phrase;
	}

	public ProtocolHeader getSecurityInfo() {
		return securityInfo;
	}

	public ProtocolHeader getHeader() {
		return securityInfo;
	}

	public KeyedTimeStamp getEngineInfo() {
		return this.engineInfo;
	}

	/**
	 * Delegates to setSecurityLevel, so it writes the same field under the same lower bound.
	 */
	public void setMaxMessageSize(int size) {
		setSecurityLevel(size);
	}

	/**
	 * Values at or below 0x1E4 are silently ignored.
	 */
	public void setSecurityLevel(int securityLevel) {
		if (securityLevel > 0x1E4)
			this.securityLevel = securityLevel;
	}

	@Override
	public int getSecurityLevel() {
		return this.securityLevel;
	}

	@Override
	public String describe() {
		try {
			// Fields are joined with ':' and the user name is decoded as ASCII. authKey and
			// privKey are byte arrays, so they appear through their default toString (type and
			// identity hash), not their contents.
			return AddressFormatter.format(engineInfo.getKey()) + ':' + engineInfo.getHigh() + ':'
					+ engineInfo.getLow() + ':' + securityInfo.getId() + ':'
					+ new String(securityInfo.getUserName(), "ASCII") + ':' + securityInfo.getLevel() + ':'
					+ securityInfo.getAuthProtocol() + ':' + securityInfo.getPrivProtocol() + ':' + authKey + ':' + privKey;
		} catch (UnsupportedEncodingException e) {
			// Reached only if ASCII is unsupported; the user name then uses the platform default
			// charset.
			return AddressFormatter.format(engineInfo.getKey()) + ':' + engineInfo.getHigh() + ':'
					+ engineInfo.getLow() + ':' + securityInfo.getId() + ':'
					+ new String(securityInfo.getUserName()) + ':' + securityInfo.getLevel() + ':'
					+ securityInfo.getAuthProtocol() + ':' + securityInfo.getPrivProtocol() + ':' + authKey + ':' + privKey;
		}
	}

}
