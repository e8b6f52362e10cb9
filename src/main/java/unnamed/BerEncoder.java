/*
 * Writes BER (ASN.1) encodings of SNMP-style values into a byte array supplied by the caller. Each
 * encode method takes the buffer and a start index, writes tag, length and content, and returns
 * the index just past what it wrote, so calls chain by passing each result into the next. OIDs and
 * varbind sequences first reserve a fixed three-byte length with encodeLength16 and overwrite it
 * once the content size is known. shrinkHeader can later collapse such a length to its shortest
 * form and slide the content back. Buffer capacity is never checked in advance, so an overrun
 * surfaces as ArrayIndexOutOfBoundsException; byteCache is shared static state.
 */
package unnamed;

import java.math.BigInteger;
import java.net.InetAddress;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class BerEncoder {

	/**
	 * Together with maxValue, bounds what encodeInteger accepts: the signed 32-bit range.
	 */
	public static BigInteger minValue = BigInteger.valueOf(Integer.MIN_VALUE);
	public static BigInteger maxValue = BigInteger.valueOf(Integer.MAX_VALUE);
	/**
	 * Shared across all callers and keyed by BigInteger; it only ever holds one-byte encodings, as
	 * toCachedBytes decides.
	 */
	public static Hashtable byteCache = new Hashtable();

	/**
	 * Short form below 128; 0x81 plus one byte up to 255; otherwise 0x82 plus two big-endian
	 * bytes. For example, 200 gives 81 C8 and 300 gives 82 01 2C. The result is the index after
	 * the last byte written.
	 */
	public static int encodeLength(byte[] buf, int index, int len) throws ArrayIndexOutOfBoundsException {
		if (len < 128) {
			buf[index++] = (byte) len;
		} else if (len <= 255) {
			// long form, 1 length byte
			buf[index++] = (byte) 0x81;
			buf[index++] = (byte) (len & 0xff);
		} else {
			buf[index++] = (byte) 0x82;
			buf[index++] = (byte) ((len >> 8) & 0xff);
			buf[index++] = (byte) (len & 0xff);
		}
		return index;
	}

	/**
	 * Always three bytes whatever len is, e.g. 5 gives 82 00 05. The fixed width lets a caller
	 * write a zero placeholder and overwrite it in place later without moving what follows.
	 */
	public static int encodeLength16(byte[] buf, int index, int len) throws ArrayIndexOutOfBoundsException {
		buf[index++] = (byte) 0x82;
		buf[index++] = (byte) ((len >> 8) & 0xff);
		buf[index++] = (byte) (len & 0xff);
		return index;
	}

	public static int encodeTag(byte[] buf, int index, byte tag) throws ArrayIndexOutOfBoundsException {
		buf[index++] = tag;
		return index;
	}

	/**
	 * Tag 0x30 plus a fixed three-byte length makes the header always four bytes; encodeVarBind
	 * and shrinkHeader both rely on that size.
	 */
	public static int encodeSequence(byte[] buf, int index, int len) throws ArrayIndexOutOfBoundsException {
		int newindex = encodeTag(buf, index, (byte) 48); // SEQUENCE
		return encodeLength16(buf, newindex, len);
	}

	/**
	 * toByteArray gives the minimal two's-complement form. Only one-byte results (-128..127) are
	 * stored; larger values are converted on every call. Cached arrays are handed out shared, and
	 * encodeInteger only copies from them.
	 */
	public static byte[] toCachedBytes(BigInteger objValue) {
		byte[] ret = (byte[]) byteCache.get(objValue);
		if (ret == null) {
			ret = objValue.toByteArray();
			if (ret.length == 1) {
				byteCache.put(objValue, ret);
			}
		}
		return ret;
	}

	public static int encodeInteger(byte[] buf, int index, BigInteger objValue)
			throws ArrayIndexOutOfBoundsException, IllegalArgumentException {
		int newindex;
		int value_length;
		if (objValue == null) {
			throw new IllegalArgumentException("Integer value is null");
		}
		if (objValue.compareTo(minValue) < 0) {
			throw new IllegalArgumentException("Integer value is too small.");
		}
		if (objValue.compareTo(maxValue) > 0) {
			throw new IllegalArgumentException("Integer value is too big.");
		}
		// Content is the two's-complement bytes, so 200 becomes 00 C8 (a leading zero keeps it
		// positive) and -1 becomes FF.
		newindex = encodeTag(buf, index, (byte) 2); // ASN_INTEGER
		byte[] number = toCachedBytes(objValue);
		value_length = number.length;
		newindex = encodeLength(buf, newindex, value_length);
		System.arraycopy(number, 0, buf, newindex, value_length);
		newindex += value_length;
		return newindex;
	}

	public static int encodeOctetString(byte[] buf, int index, byte[] byteValue)
			throws ArrayIndexOutOfBoundsException, IllegalArgumentException {
		int newindex;
		int value_length;
		if (byteValue == null) {
			throw new IllegalArgumentException("Octet value is null");
		}
		newindex = encodeTag(buf, index, (byte) 4); // ASN_OCTSTR
		value_length = byteValue.length;
		newindex = encodeLength(buf, newindex, value_length);
		System.arraycopy(byteValue, 0, buf, newindex, value_length);
		newindex += value_length;
		return newindex;
	}

	/**
	 * Fixed width: always six bytes, even for small values; e.g. 1 gives 02 04 00 00 00 01.
	 */
	public static int encodeInteger32(byte[] buf, int index, int value) throws ArrayIndexOutOfBoundsException {
		int pos = index;
		buf[pos++] = 2; // ASN_INTEGER
		buf[pos++] = 4; // field length
		buf[pos++] = (byte) ((value >> 24) & 0xff);
		buf[pos++] = (byte) ((value >> 16) & 0xff);
		buf[pos++] = (byte) ((value >> 8) & 0xff);
		buf[pos++] = (byte) (value & 0xff);
		return pos;
	}

	public static int encodeUnsigned32(byte[] buf, int index, byte objType, Long longValue)
			throws ArrayIndexOutOfBoundsException, IllegalArgumentException {
		int iv;
		int value_length = 0;
		int newindex;
		if (longValue == null) {
			throw new IllegalArgumentException("Unsigned 32 bit value is null");
		}
		if (longValue < 0) {
			throw new IllegalArgumentException("Unsigned 32 bit value is too small.");
		}
		if (longValue > 0xffffffffL) {
			throw new IllegalArgumentException("Unsigned 32 bit value is too big.");
		}
		iv = longValue.intValue();
		// objType is written exactly as passed, so this one routine serves several tags.
		newindex = encodeTag(buf, index, objType);
		// get minimum number of unsigned bytes to represent value (never
		// negative)
		if (iv < 0) {
			// special case for high bit set integers
			value_length = 5;
		} else if (iv > 8388607) {
			// The thresholds 8388607, 32767 and 127 keep the top bit of the leading content byte
			// clear, so the value reads as non-negative. For example, 200 needs 00 C8 (two bytes)
			// and 40000 needs three.
			value_length = 4;
		} else if (iv > 32767) {
			value_length = 3;
		} else if (iv > 127) {
			value_length = 2;
		} else {
			value_length = 1;
		}
		newindex = encodeLength(buf, newindex, value_length);
		// Values from 2^31 up wrapped to a negative iv, so they get a zero byte and then all four
		// bytes, e.g. 0xFFFFFFFF gives 05 00 FF FF FF FF.
		if (value_length == 5) {
			buf[newindex++] = 0x00;
			value_length--;
		}
		// Emits value_length bytes, most significant first; the unsigned shift keeps sign bits out
		// of the high bytes.
		for (int queued = value_length; queued > 0; queued--) {
			int bits = 8 * (queued - 1);
			buf[newindex++] = (byte) ((iv >>> bits) & 0xff);
		}
		return newindex;
	}

	public static int encodeUnsigned64(byte[] buf, int index, BigInteger objValue)
			throws ArrayIndexOutOfBoundsException, IllegalArgumentException {
		int newindex;
		int value_length;
		if (objValue == null) {
			throw new IllegalArgumentException("Unsigned 64 value is null");
		}
		if (objValue.compareTo(new BigInteger("0")) < 0) {
			throw new IllegalArgumentException("Unsigned 64 bit value is too small.");
		}
		// The upper bound is 2^64-1, the largest unsigned 64-bit value.
		if (objValue.compareTo(new BigInteger("18446744073709551615")) > 0) {
			throw new IllegalArgumentException("Unsigned 64 bit value is too big.");
		}
		newindex = encodeTag(buf, index, (byte) 70); // ASN_COUNTER64
		// toByteArray adds a leading zero when the top bit is set, so values from 2^63 up take
		// nine content bytes.
		byte[] number = objValue.toByteArray();
		value_length = number.length;
		newindex = encodeLength(buf, newindex, value_length);
		System.arraycopy(number, 0, buf, newindex, value_length);
		newindex += value_length;
		return newindex;
	}

	/*
	 * encode an OID
	 */
	public static int encodeOid(byte[] buf, int index, String oid) throws ArrayIndexOutOfBoundsException, IllegalArgumentException {
		int pos;
		int lengthPosition;
		int x;
		int dotCount;
		long subidentifier;
		int currpos;
		int subid_length;
		if (oid == null) {
			throw new IllegalArgumentException("OID value is null");
		}
		pos = index;
		pos = encodeTag(buf, pos, (byte) 6); // ASN_OID
		// Remembers where the zero placeholder length starts so it can be overwritten with x once
		// every subidentifier has been written.
		lengthPosition = pos;
		pos = encodeLength16(buf, pos, 0);
		// total length of the encoded subidentifiers
		x = 0;
		// parse
		StringTokenizer t = new StringTokenizer(oid, ".");
		// Becomes the count of tokens still to read after the first encoded value; it ends the
		// loop below.
		dotCount = t.countTokens();
		if (dotCount < 2) {
			// A single arc is encoded as if the second were 0, e.g. "1" gives 40; an empty string
			// yields a single 0 subidentifier.
			if (dotCount == 1) {
				// one id only
				subidentifier = (Long.parseLong(oid) * 40L) & 0x7FFFFFFFFFFFFFFFL;
			} else {
				subidentifier = 0;
			}
			dotCount = 0;
		} else {
			long sid_1 = Long.parseLong(t.nextToken());
			long sid_2 = Long.parseLong(t.nextToken());
			// The first two arcs merge into one value, so the second must be below 40; e.g. "1.3"
			// gives 43 (0x2B).
			if (sid_2 >= 40L) {
				throw new IllegalArgumentException("Bad second subidentifier in OID.");
			}
			subidentifier = (sid_1 * 40L) + sid_2;
			// keep the value non-negative
			subidentifier = subidentifier & 0x7FFFFFFFFFFFFFFFL;
			dotCount -= 2;
		}
		/*
		 * Calculate length of all fields
		 */
		subid_length = 0;
		// Each pass encodes one subidentifier in base 128, big-endian, with the high bit set on
		// every byte except the last. For example, 300 needs two bytes, 82 2C, since 300 = 2*128 +
		// 44. The length ladder allows up to nine bytes for 63-bit values.
		while (true) {
			// get needed bytes / 7
			if (subidentifier < (1L << 28)) {
				if (subidentifier < (1L << 14)) {
					if (subidentifier < (1L << 7)) {
						subid_length = 1;
					} else {
						subid_length = 2;
					}
				} else if (subidentifier < (1L << 21)) {
					subid_length = 3;
				} else {
					subid_length = 4;
				}
			} else {
				if (subidentifier < (1L << 49)) {
					if (subidentifier < (1L << 35)) {
						subid_length = 5;
					} else if (subidentifier < (1L << 42)) {
						subid_length = 6;
					} else {
						subid_length = 7;
					}
				} else if (subidentifier < (1L << 56)) {
					subid_length = 8;
				} else {
					subid_length = 9;
				}
			}
			if (subid_length == 1) {
				// one byte
				buf[pos++] = (byte) (subidentifier & 0x7F);
			} else {
				int bits = (7 * (subid_length - 1));
				for (; bits >= 7; bits -= 7) {
					buf[pos++] = (byte) (((subidentifier >> bits) & 0x7FL) | 0x80L);
				}
				buf[pos++] = (byte) (subidentifier & 0x7FL);
			}
			x += subid_length;
			if (dotCount <= 0) {
				break;
			}
			// Long.parseLong throws NumberFormatException, an IllegalArgumentException, on a
			// non-numeric arc.
			subidentifier = Long.parseLong(t.nextToken());
			subidentifier = subidentifier & 0x7FFFFFFFFFFFFFFFL;
			dotCount--;
		}
		currpos = pos;
		// Overwrites the placeholder, e.g. "1.3.6" gives 06 82 00 02 2B 06. The returned position
		// is the end of the content, not the end of this call's write.
		encodeLength16(buf, lengthPosition, x);
		return currpos;
	}

	/**
	 * The bytes are copied as given; encodeVarBind is where byte[] and String inputs are held to
	 * four bytes.
	 */
	public static int encodeIpAddress(byte[] buf, int index, byte[] byteValue)
			throws ArrayIndexOutOfBoundsException, IllegalArgumentException {
		int newindex;
		int value_length;
		if (byteValue == null) {
			throw new IllegalArgumentException("IP address value is null");
		}
		newindex = encodeTag(buf, index, (byte) 64); // ASN_IPADDRESS
		value_length = byteValue.length;
		newindex = encodeLength(buf, newindex, value_length);
		System.arraycopy(byteValue, 0, buf, newindex, value_length);
		newindex += value_length;
		return newindex;
	}

	public static int encodeOpaque(byte[] buf, int index, byte[] byteValue)
			throws ArrayIndexOutOfBoundsException, IllegalArgumentException {
		int newindex;
		int value_length;
		if (byteValue == null) {
			throw new IllegalArgumentException("Opaque value is null");
		}
		newindex = encodeTag(buf, index, (byte) 68); // ASN_OPAQUE
		value_length = byteValue.length;
		newindex = encodeLength(buf, newindex, value_length);
		System.arraycopy(byteValue, 0, buf, newindex, value_length);
		newindex += value_length;
		return newindex;
	}

	/**
	 * Always two bytes: tag 5 and a zero length.
	 */
	public static int encodeNull(byte[] buf, int index) throws ArrayIndexOutOfBoundsException {
		int newindex;
		newindex = encodeTag(buf, index, (byte) 5); // ASN_NULL
		return encodeLength(buf, newindex, 0);
	}

	/**
	 * Builds SEQUENCE { OID, value }. It reserves the sequence header, encodes the OID and then a
	 * value chosen by objType, and finally rewrites the four-byte header at varindex with the
	 * number of bytes written after it. objType is masked to 0..255 for the switch.
	 */
	public static int encodeVarBind(byte[] buf, int index, String oid, byte objType, Object objValue)
			throws ArrayIndexOutOfBoundsException, EncodingException, IllegalArgumentException {
		int newindex;
		int start_of_field;
		int varindex = index;
		int objtype_c = (objType & 0xff);
		if (oid == null) {
			throw new IllegalArgumentException("OID is null");
		}
		newindex = encodeSequence(buf, index, 0);
		start_of_field = newindex;
		newindex = encodeOid(buf, newindex, oid);
		try {
			switch (objtype_c) {
			case 2: // ASN_INTEGER
				if (objValue instanceof BigInteger) {
					newindex = encodeInteger(buf, newindex, (BigInteger) objValue);
				} else {
					throw new IllegalArgumentException("ASN_INTEGER object value not a BigInteger type");
				}
				break;
			case 65: // ASN_COUNTER, ASN_GAUGE, ASN_TIMETICKS, ASN_UINTEGER32
			case 66:
			case 67:
			case 71:
				if (objValue instanceof Integer) {
					// A signed Integer is read as unsigned, e.g. -1 becomes 4294967295, so ints
					// can cover the full unsigned range.
					long gvalue = ((Integer) objValue).intValue();
					gvalue = gvalue & 0xffffffffL;
					newindex = encodeUnsigned32(buf, newindex, objType, new Long(gvalue));
				} else if (objValue instanceof Long) {
					newindex = encodeUnsigned32(buf, newindex, objType, (Long) objValue);
				} else {
					throw new IllegalArgumentException(
							"ASN_COUNTER, ASN_GAUGE, ASN_TIMETICKS, or ASN_UINTEGER32 object value not a Integer or Long type");
				}
				break;
			case 70: // ASN_COUNTER64
				if (objValue instanceof BigInteger) {
					newindex = encodeUnsigned64(buf, newindex, (BigInteger) objValue);
				} else {
					throw new IllegalArgumentException("ASN_COUNTER64 object value not a BigInteger type");
				}
				break;
			case 6: // ASN_OID
				if (objValue instanceof String) {
					newindex = encodeOid(buf, newindex, (String) objValue);
				} else {
					throw new IllegalArgumentException("ASN_OID object value not a String type");
				}
				break;
			case 4: // ASN_OCTSTR
				if (objValue instanceof byte[]) {
					newindex = encodeOctetString(buf, newindex, (byte[]) objValue);
				} else {
					throw new IllegalArgumentException("ASN_OCTSTR object value not a byte[] type");
				}
				break;
			case 64: // ASN_IPADDRESS
				byte[] valToEnc = null;
				if (objValue instanceof byte[]) {
					if (((byte[]) objValue).length != 4) {
						throw new IllegalArgumentException(
								((String) objValue) + " not valid for type " + objType);
					}
					valToEnc = (byte[]) objValue;
				} else if (objValue instanceof String) {
					valToEnc = new byte[4];
					int cc = 0;
					StringTokenizer ipt = new StringTokenizer((String) objValue, ".");
					while (ipt.hasMoreTokens()) {
						int ipval = (new Integer(ipt.nextToken())).intValue();
						if ((ipval < 0) || (ipval > 255)) {
							throw new IllegalArgumentException(
									((String) objValue) + " not valid for type " + objType);
						}
						try {
							valToEnc[cc++] = (byte) ipval;
						} catch (Exception ex) {
							throw new IllegalArgumentException(
									((String) objValue) + " not valid for type " + objType);
						}
					}
					if (cc != 4) {
						throw new IllegalArgumentException(((String) objValue) + " not valid for type " + objType);
					}
				} else if (objValue instanceof InetAddress) {
					valToEnc = ((InetAddress) objValue).getAddress();
				} else {
					throw new IllegalArgumentException("ASN_IPADDRESS object value not a byte[], String, or InetAddress type");
				}
				newindex = encodeIpAddress(buf, newindex, valToEnc);
				break;
			case 68: // ASN_OPAQUE
				if (objValue instanceof byte[]) {
					newindex = encodeOpaque(buf, newindex, (byte[]) objValue);
				} else {
					throw new IllegalArgumentException("ASN_OPAQUE object value not a byte[] type");
				}
				break;
			case 5: // ASN_NULL
				newindex = encodeNull(buf, newindex);
				break;
			default:
				// Unknown types raise the checked EncodingException, not IllegalArgumentException.
				throw new EncodingException("Unknown object type " + (new Byte(objType).intValue()));
			}
		} catch (ClassCastException cce) {
			// Turns a failed cast inside the switch into an IllegalArgumentException that names
			// the value's class.
			throw new IllegalArgumentException(objValue.getClass().toString() + " not valid for type " + objType);
		}
		// The length counts everything from start_of_field to newindex, i.e. the OID plus the
		// value, and excludes the header itself.
		encodeSequence(buf, varindex, newindex - start_of_field);
		return newindex;
	}

	/**
	 * Short form returns the byte itself. Long form reads the low-seven-bit count (at most four)
	 * of big-endian bytes, e.g. 82 01 2C gives 300. Only the length is returned, so the caller
	 * must know how many header bytes it used.
	 */
	public static int decodeLength(byte[] buf, int index) throws IllegalArgumentException {
		int result = 0;
		int arrayindex = index;
		if ((buf[arrayindex] & 0x80) == 0) {
			result = buf[arrayindex];
		} else {
			int byteCount = (buf[arrayindex] & 0x7f);
			if (byteCount > 4) {
				throw new IllegalArgumentException(
						"Length fields of " + byteCount + " bytes  not supported");
			}
			arrayindex++;
			while (byteCount > 0) {
				result = (result << 8) | (buf[arrayindex] & 0xff);
				byteCount--;
				arrayindex++;
			}
		}
		return result;
	}

	public static int shrinkHeader(byte[] buf, int endgap, int typegap, int vectorgap)
			throws ArrayIndexOutOfBoundsException, IllegalArgumentException {
		int newindex;
		int end;
		int start;
		int value_len;
		int saveindex;
		int hdrlength;
		// The length at typegap is expected in three-byte form, as start = typegap + 3 assumes.
		value_len = decodeLength(buf, typegap);
		start = typegap + 3;
		end = endgap;
		saveindex = endgap;
		// Rewrites that length in its shortest form; hdrlength is how many bytes this saves. It is
		// 0 once the length reaches 256, since two length bytes are still needed.
		newindex = encodeLength(buf, typegap, value_len);
		hdrlength = start - newindex;
		// Slides everything from start to endgap down behind the new length, then rewrites the
		// outer sequence at buf[0], whose four-byte header is left out of its own length. Example:
		// a field length of 20 becomes one byte, saving two.
		if (hdrlength > 0) {
			value_len = end - start;
			System.arraycopy(buf, start, buf, newindex, value_len);
			encodeSequence(buf, 0, value_len + newindex - 4);
			encodeSequence(buf, 0, value_len + newindex - 4);
		}
		return hdrlength;
	}
}
