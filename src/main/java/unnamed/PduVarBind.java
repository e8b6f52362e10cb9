/*
 * Holds one variable binding: an OID, a type tag and a value. It is built either directly or by
 * decoding an ASN.1 sequence, where the peeked tag decides both the reader and the Java type
 * stored in value. valueAsString renders that value for display.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

/**
 * This class encapsulates an OID, a type, and a value.
 */
public class PduVarBind implements java.io.Serializable {

  private String oid;
  private byte valueType;
  private Object value;

  private long timeTicks;

  /**
   *  Object constructor
   */
  public PduVarBind(String oid, byte valueType, java.lang.Object value) { 
    this.oid = oid; 
    this.valueType = valueType; 
    this.value = value; 
    this.timeTicks = 0;
  }

  /**
   * Construct a VarBind from a VarBind ASN.1 sequence.
   */
  public PduVarBind(AsnInputStream asnInput)
      throws AsnException, java.io.IOException {

    timeTicks = 0; 

    // The sequence length is read only to move past the header; its value is not used.
    asnInput.readSequenceLength();

    oid = asnInput.readOid();

    // The tag is peeked rather than read; it is stored as valueType and chooses the reader below.
    valueType = asnInput.peekByte();
    switch (valueType) { 
    case -128: // noSuchObject
    case -127: // noSuchInstance
    case -126: // endOfMibView
      // These exception tags carry no data, so value stays null.
      asnInput.skipException();
      value = null;
      break;

    case 2: // INTEGER
      value = asnInput.readInteger();
      break;
    case 4: // OCTET STRING
      value = asnInput.readOctetString();
      break;
    case 5: // NULL
      asnInput.skipNull();
      value = null;
      break;
    case 6: // OBJECT IDENTIFIER
      value = asnInput.readOid();
      break;

    case 68: // Opaque
      value = asnInput.readOpaque();
      break;
    case 64: // IpAddress
      byte[] octets;
      octets = asnInput.readIpAddress();
      // IP addresses are kept as a formatted string, not as raw octets.
      value = AddressFormatter.format(octets);
      break;

    case 65: // Counter32
    case 67: // TimeTicks
    case 66: // Gauge32
    case 71: // UInteger32
      value = asnInput.readUnsigned32();
      break;

    case 70: // Counter64
      value = asnInput.readCounter64();
      break;
    default: 
      // Any tag not listed stops decoding with AsnException.
      throw new AsnException("Unsupported type, "+valueType);
    }
  }

  public void setTimeTicks(long ticks) { timeTicks = ticks; }

  public String getOid() { return oid; }
  public byte getValueType() { return valueType; }
  public byte getType() { return valueType; }
  public Object getValue() { return value; }

  /**
   *  Return the value as a String. Octet strings and opaque values
   *  with non-printable bytes are shown as comma-separated hex bytes.
   */
  public String valueAsString() { 
    // Returns early, so a null value of any type gives "null" and later casts never see null.
    if (value == null) {
      return "null";
    }

    String s = null;

    switch (valueType) {
    case 4: // OCTET STRING
    case 68: // Opaque
      if (value == null || ((byte[])value).length == 0) {
        s = new String("");
      }
      else {
        // check ASCII
        byte[] octets = (byte[])value;

        boolean ascii = true;
        for (int _i = 0; _i < octets.length; _i++) { 
          // Java bytes are signed, so any byte of 0x80 or more is negative, passes the first test
          // and marks the string non-ASCII; for example, 0x80 is -128.
          if ((octets[_i] <  0x20  && 
               octets[_i] != 0x9   && // \t
               octets[_i] != 0xa   && // \n
               octets[_i] != 0xd)     // \r
             || 
               (octets[_i] > 0x7e))
            { ascii = false; break; }
        }

        if (! ascii) {
          StringBuffer sb = new StringBuffer();
          // For example, the bytes 0x41 and 0x05 give "0x41,0x05"; masking with 0xFF removes the
          // sign, and values under 0x10 get a leading zero.
          for (int i=0; i<octets.length; i++) { 
            if (i != 0) { sb.append(","); }
            sb.append("0x");
            if ((octets[i] & 0xFF) < 0x10) { sb.append("0"); }
            sb.append(Integer.toHexString(octets[i] & 0xFF));
          }
          return sb.toString();
        }

        try {
          // Every byte here is printable ASCII, tab, LF or CR; if the charset name is rejected,
          // the platform default charset decodes the bytes instead.
          s = new String((byte[])value, "ASCII"); 
        }
        catch (UnsupportedEncodingException e) { 
          s = new String((byte[])value);
        }
      }
      break;

    case 5: // NULL
      s = "null";
      break;
    default: 
      // Other types use the value's own toString, trimmed.
      s = (value.toString()).trim();
    }


    return s; 
  }

}
