package unnamed;

import java.io.Serializable;

/**
 * Base class for values backed by a byte array.
 */
public abstract class ByteValue implements Serializable {
/** Array of bytes used to store the string. */
public byte[] bytes = null;
    /**
     * A hash code for the value is generated from <em>up to</em>
     * the last four bytes.
     */
    public int hashCode() {
	    if(bytes == null)
	        return 0;
	    // Only the last four bytes count, the last one lowest. {1,2,3,4,5} gives 0x02030405, {7}
	    // gives 7, and an empty array gives 0.
	    int hash = 0;
	    for(int i=Math.min(4, bytes.length); i>0; i--) {
	        hash <<= 8;
	        hash += bytes[bytes.length - i];
	    }
	    return hash;
    }

    /**
     * Equal to another ByteValue or to a plain byte[] when length and every byte match. Any other
     * type is never equal.
     */
    public boolean equals(final Object o) {
	    // check that object exists
	    if(o == null) {
	        return false;
	    }
	    // if ByteValue-to-ByteValue comparison
	    if(o instanceof ByteValue) {
	        ByteValue otherBytes = (ByteValue)o;

	        // check length of byte arrays
	        if(bytes.length != otherBytes.bytes.length)
		        return false;
	        // check that individual bytes match
	        return regionEquals(bytes, 0, otherBytes.bytes, 0, bytes.length);
	    }
	    // if ByteValue-to-byte[] comparison
	    if(o instanceof byte[]) {
	        byte[] otherBytes = (byte[])o;

	        // check length of byte arrays
	        if(bytes.length != otherBytes.length)
		        return false;
	        // check that individual bytes match
	        return regionEquals(bytes, 0, otherBytes, 0, bytes.length);
	    }
	    return false;
    }

    /**
     * Hex with single spaces between bytes, or null when bytes is null.
     */
    public String toString() {
	    return toHexString (bytes);
    }

/**
 * static utility method.  Compares segments of two byte arrays for equality.
 */
    public static boolean regionEquals (byte[] bytes, int bytesOffset,
				        byte[] otherBytes, int otherBytesOffset,
				        int length)
    {
        // check that region is valid
        if(bytesOffset < 0 || otherBytesOffset < 0
           ||
           bytesOffset + length > bytes.length
	           ||
        otherBytesOffset + length > otherBytes.length)
	        return false;
        // check that individual bytes match
        for(int i=0; i<length; i++)
	        if(bytes[bytesOffset + i] != otherBytes[otherBytesOffset + i])
	            return false;
        // Reached only when every byte in the region matched. A region that runs past either array
        // returns false instead of throwing.
        return true;
    }
    /**
     * Renders a byte array in hex.
     * @return String hex representation of value
     */
    public static String toHexString(byte[] data_) {
        // A null array gives null, not the text "null".
        if (data_ == null) return null;
        // 60 is only the starting capacity; the buffer grows for longer arrays.
        StringBuffer sb = new StringBuffer(60);
        for (int x=0; x < data_.length; x++) {
            String tmp = null;
            // Negative bytes are shifted up by 256, so -1 prints as "ff".
            if (data_[x] >= 0)
                tmp = Integer.toString(data_[x], 16);
            else
                tmp = Integer.toString(256 + data_[x], 16);
            // Pads one-digit values to two, and the last byte gets no trailing space: {10,-1}
            // gives "0a ff".
            if (tmp.length() == 1)
                sb.append(0);
            if (x < data_.length - 1)
                sb.append(tmp).append(" ");
            else
                sb.append(tmp);
        }
        return new String(sb);
    }
}
