package unnamed;

/**
 * An SNMP BITS / bit mask value.  Bit 0 is the most significant bit of the
 * first byte.  A bit string can be written in binary ("1101_1000 0000_0010",
 * format 0) or in hex bytes ("00:1a:2b", format 1); '_', ' ', ':', '-' and
 * '.' only separate digits.
 */
public class BitString {
    private byte[] bytes;

    public BitString(byte[] bytes) {
        this.bytes = (byte[]) bytes.clone();
    }

    /** The four bytes of the number (big-endian). */
    public BitString(Integer value) {
        int v = value.intValue();
        bytes = new byte[] { (byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v };
    }

    /** @param format 0 = binary digits, 1 = hex digits */
    public BitString(String text, byte format) {
        String digits = text.replaceAll("[_ :.\\-]", "");
        int perByte = (format == 0) ? 8 : 2;
        bytes = new byte[(digits.length() + perByte - 1) / perByte];
        for (int i = 0; i < bytes.length; i++) {
            String part = digits.substring(i * perByte, Math.min(digits.length(), (i + 1) * perByte));
            while (part.length() < perByte)
                part += "0";
            bytes[i] = (byte) Integer.parseInt(part, (format == 0) ? 2 : 16);
        }
    }

    public byte[] getBytes() {
        return (byte[]) bytes.clone();
    }

    public boolean getBit(int bit) {
        return getBit(bytes, bit);
    }

    /** Sets a bit; the string grows to hold it. */
    public void setBit(int bit, boolean value) {
        if (bit / 8 >= bytes.length) {
            byte[] longer = new byte[bit / 8 + 1];
            System.arraycopy(bytes, 0, longer, 0, bytes.length);
            bytes = longer;
        }
        setBit(bytes, bit, value);
    }

    /** The bits as '0' and '1', a space between the bytes. */
    public String toBitString() {
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < bytes.length * 8; i++) {
            if (i > 0 && i % 8 == 0)
                s.append(' ');
            s.append(getBit(i) ? '1' : '0');
        }
        return s.toString();
    }

    public String formatHex(String separator) {
        return formatHex(bytes, separator);
    }

    /** Two hex digits per byte, separated by the separator. */
    public static String formatHex(byte[] bytes, String separator) {
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0)
                s.append(separator);
            s.append(Integer.toHexString((bytes[i] >> 4) & 0x0F)).append(Integer.toHexString(bytes[i] & 0x0F));
        }
        return s.toString();
    }

    /** Is the bit set?  Bits beyond the bytes are clear. */
    public static boolean getBit(byte[] bytes, int bit) {
        if (bytes == null || bit < 0 || bit / 8 >= bytes.length)
            return false;
        return (bytes[bit / 8] & (0x80 >> (bit % 8))) != 0;
    }

    public static void setBit(byte[] bytes, int bit, boolean value) {
        if (value)
            bytes[bit / 8] |= (byte) (0x80 >> (bit % 8));
        else
            bytes[bit / 8] &= (byte) ~(0x80 >> (bit % 8));
    }

    /** Do the two byte strings have a set bit in common? */
    public static boolean bytesIntersect(byte[] mask, byte[] bytes) {
        if (mask == null || bytes == null)
            return false;
        for (int i = 0; i < mask.length && i < bytes.length; i++)
            if ((mask[i] & bytes[i]) != 0)
                return true;
        return false;
    }
}
