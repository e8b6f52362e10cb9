/*
 * Keyed-hash MAC over a 64-byte block, using the digest algorithm named in the constructor. setKey
 * must be called before update and finish. It XORs the key into an inner pad with 0x36 and an
 * outer pad with 0x5C, fills the rest of the pads with those constants, and feeds the inner pad
 * into the digest. finish hashes the outer pad followed by the inner digest, then feeds the inner
 * pad in again. Because of that, the next message can be hashed with the same key without calling
 * setKey again.
 */
package unnamed;

import java.security.MessageDigest;

public class Hmac {
    private MessageDigest messageDigest;

    private byte[] innerPad;

    private byte[] outerPad;

    public Hmac(String algorithm) throws BadPduException {
        this.messageDigest = null;
        this.innerPad = new byte[64];
        this.outerPad = new byte[64];

        try {
            this.messageDigest = MessageDigest.getInstance(algorithm);
            return;
        } catch (NoSuchMethodError e) {
            // Failure to obtain the digest, including a missing method, is reported as
            // BadPduException.
            throw new BadPduException("MessageDigest not available");
        } catch (Exception e) {
            throw new BadPduException("MessageDigest not available");
        }
    }

    public void setKey(byte[] key) throws IllegalArgumentException {
        if (key == null || key.length > 64)
            throw new IllegalArgumentException("Key null or greater than 64 bytes");
        for (int i = 0; i < key.length; i++) {
            this.innerPad[i] = (byte) (key[i] ^ 0x36);
            this.outerPad[i] = (byte) (key[i] ^ 0x5C);
        }
        for (int i2 = key.length; i2 < 64; i2++) {
            // 54 and 92 are 0x36 and 0x5C, which is what a zero key byte XORs to; short keys
            // therefore act as if zero-padded to 64 bytes.
            this.innerPad[i2] = 54;
            this.outerPad[i2] = 92;
        }
        this.messageDigest.reset();
        this.messageDigest.update(this.innerPad);
    }

    public void update(byte[] input, int inputOffset, int length) {
        this.messageDigest.update(input, inputOffset, length);
    }

    public byte[] finish() {
        byte[] temporaryDigest = this.messageDigest.digest();

        this.messageDigest.reset();
        this.messageDigest.update(this.outerPad);
        this.messageDigest.update(temporaryDigest);
        byte[] result = this.messageDigest.digest();
        this.messageDigest.update(this.innerPad);
        return result;
    }
}
