package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.math.BigInteger;

/**
 * Sequential BER decoder over a byte array. Every read advances position, and reading past the end
 * is reported as EOFException.
 */
public class AsnInputStream {
    /**
     * Array of bytes to be decoded
     */
    private byte[] data;

    /**
     * Decoding position in data
     */
    private int position;

    /**
     * Constructs an instance of <code>AsnInputStream</code>
     *
     * @param data array of bytes to be decoded
     *
     */
    public AsnInputStream(byte[] data) {
        this.data = data;
        this.position = 0;
    }

    /**
     * Return the current decoding position in data
     *
     * @return decoding position
     */
    public final int getPosition() {
        return this.position;
    }

    /**
     * Return the byte at current position without advancing
     *
     * @return the byte at current position
     *
     * @exception EOFException premature end of data
     */
    public final byte peekByte() throws IOException {
        try {
            return this.data[this.position];
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new EOFException();
        }
    }

    /**
     * Return the byte at current position and advance by one
     *
     * @return the byte at current position
     *
     * @exception EOFException premature end of data
     */
    public final byte readByte() throws IOException {
        try {
            return this.data[this.position++];
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new EOFException();
        }
    }

    /**
     * Return the length and advance current position
     *
     * @return the length
     *
     * @exception AsnException unsupported length or length too big
     * @exception EOFException premature end of data
     */
    public final int readLength() throws AsnException, IOException {
        try {
            int result = 0;
            // Short form: with the top bit clear, the byte itself is the length (0..127).
            byte b1 = this.data[this.position++];
            if ((b1 & 0x80) == 0) {
                result = b1;
            } else {
                // Long form: the low seven bits count the length bytes that follow, from 1 to 4.
                // 0x80 (indefinite length) is rejected. Example: 82 01 00 gives 256.
                int length = b1 & 0x7F;
                if (length == 0 || length > 4) {
                    throw new AsnException("Length " + length + " not supported");
                }
                // A four-byte length with its top bit set yields a negative int, which checkLength
                // rejects.
                while (length-- > 0) {
                    result = (result << 8) | (this.data[this.position++] & 0xFF);
                }
            }
            return result;
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new EOFException();
        }
    }

    /**
     * Verify that a decoded length fits in the remaining data
     *
     * @param length decoded length
     *
     * @exception AsnException length is negative
     * @exception EOFException premature end of data
     */
    private void checkLength(int length) throws AsnException, IOException {
        // Runs before a buffer is allocated, so a bogus length cannot force a huge allocation.
        if (length < 0) {
            throw new AsnException("Length " + length + " not supported");
        }
        if (length > this.data.length - this.position) {
            throw new EOFException();
        }
    }

    /**
     * Parse the Sequence type field and return the encoded length.
     *
     * @return length of the encoded data value
     *
     * @exception AsnException type is not ASN.1 Sequence or length too big
     * @exception EOFException premature end of data
     *
     */
    public final int readSequenceLength() throws AsnException, IOException {
        try {
            // Tag 48 is 0x30. Only the header is consumed, leaving position at the first element.
            if (readByte() != 48) {
                throw new AsnException("Type is not an ASN.1 SEQUENCE");
            }
            return readLength();
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new EOFException();
        }
    }

    /**
     * Parse the SNMPv2 exception and advance current position
     *
     * @exception AsnException type is not SNMPv2 exception
     * @exception EOFException premature end of data
     */
    public final void skipException() throws AsnException, IOException {
        try {
            byte b = readByte();
            // Accepts tags 0x80, 0x81 and 0x82, which are -128 to -126 as signed bytes.
            if (b != -128 && b != -127 && b != -126) {
                throw new AsnException("Type is not a SNMPv2 exception");
            }

            // Only the length is read; these types carry no content octets.
            readLength();
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new EOFException();
        }
    }

    /**
     * Parse the null type and advance current position
     *
     * @exception AsnException type is not ASN.1 NULL
     * @exception EOFException premature end of data
     */
    public final void skipNull() throws AsnException, IOException {
        try {
            if (readByte() != 5) {
                throw new AsnException("Type is not an ASN.1 NULL");
            }

            // NULL has no content, so only its length is read.
            readLength();
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new EOFException();
        }
    }

    /**
     * Parse the IpAddress type and advance current position
     *
     * @return the address bytes
     *
     * @exception AsnException type is not ASN.1 IPADDRESS or length too big
     * @exception EOFException premature end of data
     *
     */
    public final byte[] readIpAddress() throws AsnException, IOException {
        try {
            if (readByte() != 64) {
                throw new AsnException("Type is not an ASN.1 IPADDRESS");
            }

            int length = readLength();
            checkLength(length);
            byte[] ipAddr = new byte[length];
            // Copies the bytes out, so the result does not share data's array.
            System.arraycopy(this.data, this.position, ipAddr, 0, length);
            this.position += length;
            return ipAddr;
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new EOFException();
        }
    }

    /**
     * Parse the Opaque type and advance current position
     *
     * @return the opaque bytes
     *
     * @exception AsnException type is not ASN.1 OPAQUE or length too big
     * @exception EOFException premature end of data
     *
     */
    public final byte[] readOpaque() throws AsnException, IOException {
        try {
            if (readByte() != 68) {
                throw new AsnException("Type is not an ASN.1 OPAQUE");
            }

            int length = readLength();
            checkLength(length);
            byte[] opaque = new byte[length];
            System.arraycopy(this.data, this.position, opaque, 0, length);
            this.position += length;
            return opaque;
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new EOFException();
        }
    }

    /**
     * Parse the Unsigned32 type and advance current position
     *
     * @return Unsigned32 value
     *
     * @exception AsnException type is not ASN.1 Unsigned32 or length > 4
     * @exception EOFException premature end of data
     *
     */
    public final Long readUnsigned32() throws AsnException, IOException {
        try {
            byte b1 = readByte();
            // Tags 65, 66, 67 and 71 are the four types named in the message below.
            if (b1 != 65 && b1 != 66 && b1 != 67 && b1 != 71) {
                throw new AsnException("Type is not an ASN.1 (COUNTER,GAUGE,TIMETICKS,UINT32)");
            }
            int length = readLength();
            // Tolerates a five-byte encoding whose first byte is zero by skipping that byte.
            // Example: 00 FF FF FF FF gives 4294967295.
            if (length > 4) {
                if (data[this.position] != 0) {
                    throw new AsnException("Length of ASN.1 (COUNTER,GAUGE,TIMETICKS,UINT32) greater than 4 octets");
                }
                Log2.getLogger().warn("ASN.1 InputStream contains a 4-byte integer whose length was set to 5-bytes");
                this.position++;
                length--;
            }

            // Read into a long so values up to 0xFFFFFFFF stay positive.
            long value = 0L;
            while (length-- > 0) {
                value = (value << 8) | (this.data[this.position++] & 0xFF);
            }
            return new Long(value);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new EOFException();
        }
    }

    /**
     * Parse the Counter64 type and advance current position
     *
     * @return BigInteger containtig Counter64 value
     *
     * @exception AsnException type is not ASN.1 Counter64 or length too big
     * @exception EOFException premature end of data
     *
     */
    public final BigInteger readCounter64() throws AsnException, IOException {
        try {
            if (readByte() != 70) {
                throw new AsnException("Type is not an ASN.1 COUNTER64");
            }

            int length = readLength();
            checkLength(length);
            byte[] counter64 = new byte[length];
            System.arraycopy(this.data, this.position, counter64, 0, length);
            this.position += length;
            // BigInteger reads two's complement, so a value with the top bit set needs a leading
            // zero byte to stay positive. An empty array makes it throw NumberFormatException.
            return new BigInteger(counter64);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new EOFException();
        }
    }

    /**
     * Parse the Ingeger type and advance current position
     *
     * @return BigInteger containing Integer value
     *
     * @exception AsnException type is not ASN.1 Ingeger or length too big
     * @exception EOFException premature end of data
     *
     */
    public final BigInteger readInteger() throws AsnException, IOException {
        try {
            if (readByte() != 2) {
                throw new AsnException("Type is not an ASN.1 INTEGER");
            }

            int length = readLength();
            checkLength(length);
            byte[] integer = new byte[length];
            System.arraycopy(this.data, this.position, integer, 0, length);
            this.position += length;
            // Same two's complement rule; a zero length ends in NumberFormatException.
            return new BigInteger(integer);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new EOFException();
        }
    }

    /**
     * Parse the Object Identifier type and advance current position
     *
     * @return decoded OID
     *
     * @exception AsnException type is not ASN.1 OID or subid too large
     * @exception EOFException premature end of data
     *
     */
    public final String readOid() throws AsnException, IOException {
        try {
            if (readByte() != 6) {
                throw new AsnException("Type is not an ASN.1 OID");
            }
            int length = readLength();
            // A zero-length OID decodes to the empty string.
            if (length == 0)
                return new String("");

            StringBuffer sb = new StringBuffer();

            long subid = 0L;
            int count = 0;
            byte b;
            // Each subidentifier is base 128, with the high bit set on every byte but its last.
            do {
                b = this.data[this.position++];
                subid = (subid << 7) + (b & 0x7F);
                length--;
                // Nine seven-bit groups make 63 bits, the most a long holds without overflow.
                if (++count > 9)
                    throw new AsnException("OID subidentifier too large");
            } while (b < 0);

            // The first subidentifier packs the first two arcs as 40*X+Y. Example: 0x2B (43)
            // decodes to "1.3".
            long rem = subid % 40L;
            subid = (subid - rem) / 40L;
            sb.append(subid);
            // A zero second arc is printed only when more subidentifiers follow, so a lone 0x28
            // gives "1".
            if (rem != 0L || length > 0) {
                sb.append('.');
                sb.append(rem);
            }
            while (length > 0) {
                subid = 0L;
                count = 0;
                do {
                    b = this.data[this.position++];
                    subid = (subid << 7) | (b & 0x7F);
                    length--;
                    if (++count > 9)
                        throw new AsnException("OID subidentifier too large");
                } while (b < 0);

                sb.append('.');
                sb.append(subid);
            }
            return sb.toString();
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new EOFException();
        }
    }

    /**
     * Parse the Octet String type and advance current position
     *
     * @return decoded OCTSTR
     *
     * @exception AsnException type is not ASN.1 OCTSTR or length too big
     * @exception EOFException premature end of data
     *
     */
    public final byte[] readOctetString() throws AsnException, IOException {
        try {
            if (readByte() != 4) {
                throw new AsnException("Type is not an ASN.1 OCTSTR");
            }
            int length = readLength();
            checkLength(length);
            byte[] octets = new byte[length];
            System.arraycopy(this.data, this.position, octets, 0, length);
            this.position += length;
            return octets;
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new EOFException();
        }
    }
}
