/*
 * Models one SNMP variable binding: an OID, a value and its SNMP type tag, plus a status and
 * optional raw bytes. Values enter through setValue, which picks the tag from the Java class, or
 * through load, which decodes a received binding. encodeValue turns the stored value back into the
 * form the tag calls for. getValue rebuilds octet strings from their raw bytes on first read. The
 * static helpers compare values and render byte arrays as text or hex.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/*
 * VarBind - SNMP Variable Binding
 *
 * Value types are SNMP type tags: 2 INTEGER, 4 OCTET STRING, 5 NULL,
 * 6 OBJECT IDENTIFIER, 64 IpAddress, 66 Gauge32, 68 Opaque, 70 Counter64.
 */

public class VarBind implements Serializable
{
  public long ticks = 0;
  public Oid oid = null;				// OID of this binding
  public Object value = null;		// value of this binding
  public int status = 0;				// status of this varbind
  public byte[] rawBytes = null;		// binary representation for octet string values

  public byte type = 5;		// SNMP value type of this VarBind

  /**
   * toString follows this link, so a chain prints each binding joined by " <--- ".
   */
  public VarBind chained = null;		// linked list of variable bindings

  //---------------------------------------------------------------------------

  public VarBind()
  {
    // Only the no-argument constructor sets this status; set and setValue reset it to 0.
    status = 999;
  }

  public VarBind(Oid oid)
  {
    this.oid = oid;
  }

  public VarBind(Oid oid, Object value)
  {
    this(oid);
    setValue(value);
  }

  public VarBind(String oidString)
  {
    this.oid = new Oid(oidString);
  }

  public VarBind(String oidString, Object value)
  {
    this(oidString);
    setValue(value);
  }

  //---------------------------------------------------------------------------

  public Oid getOid()
  {
    return oid;
  }

  //---------------------------------------------------------------------------

  public void load(PduVarBind varbind, int status)
  {
    this.status = status;

	// A null binding clears the OID, value and raw bytes and marks the type NULL (5).
	if (varbind == null)
	{
	  value = null;
	  oid = null;
	  rawBytes = null;
	  type = 5;
	}
	else
	{
      type = varbind.getValueType();
      // Value, OID and raw bytes are each read under their own try, so a failure in one is printed
      // and the others still load; a failed value decode leaves the previous value in place.
      try
      {
        value = decodeValue(varbind, type);
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }

      try
      {
        this.oid = new Oid(varbind.getOid());
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }

      rawBytes = null;
      if (type == 4)
      {
        try
        {
          rawBytes = ((byte[]) varbind.getValue());
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
        }
      }
    }
  }

  public String toString()
  {
    Object val = getValue();
    String oidStr = null;

    oidStr = (oid == null ? null : oid.toString());
    
    String chainStr = (chained == null ? "" : (" <--- "+chained.toString()));

    return ("("+oidStr+" : "+val+")"+chainStr);
  }

  //---------------------------------------------------------------------------

  public boolean equals(Object obj)
  {
    // Bindings are equal when their OIDs are equal, whatever their values. A binding with no OID
    // equals only itself, matching hashCode below.
    if (obj == this)
    {
      return (true);
    }
    else if (oid == null)
    {
      return (obj == this);
    }
    else if (! (obj instanceof VarBind))
    {
      return (false);
    }
    else
    {
      return (valuesEqual(this.oid, ((VarBind) obj).oid));
    }
  }

  public int hashCode()
  {
    if (oid == null)
    {
      return (super.hashCode());
    }
    else
    {
      return (oid.hashCode());
    }
  }

  //---------------------------------------------------------------------------

  public byte[] getRawBytes()
  {
    return (rawBytes);
  }

  /**
   * The Java class picks the wire type: byte[] and String both map to 4, new Long(8080) maps to 66
   * and new Integer(8080) maps to 2. Anything unrecognised is NULL (5).
   */
  public byte typeOf(Object value)
  {
    if (value == null)
    {
      return (5);
    }
    else if (value instanceof byte[])
    {
      return (4);
    }
    else if (value instanceof String)
    {
      return (4);
    }
    else if (value instanceof Long)
    {
      return (66);
    }
    else if (value instanceof BigInteger)
    {
      return (70);
    }
    else if (value instanceof Integer)
    {
      return (2);
    }
    else if (value instanceof IpAddress)
    {
      return (64);
    }
    else if (value instanceof Oid)
    {
      return (6);
    }
    else
    {
      return (5);
    }
  }

  public Object getValue()
  {
    if (value == null)
    {
      // An octet string decoded by load keeps only raw bytes; the first read turns them into a
      // String with ISO-8859-1, one char per byte, and caches it in value.
      if (type == 4)
      {
        value = new String(getRawBytes(), StandardCharsets.ISO_8859_1);
      }
    }
    return (value);
  }

  public void setValue(Object value)
  {
    byte type = typeOf(value);

    set(value, type);
  }

  public void set(Object value, byte type)
  {
    this.value = value;
    this.type = type;
    this.rawBytes = null;
    this.status = 0;
  }

  public byte getType()
  {
    return (type);
  }

  public Object asLong(Object value)
  {
      return (value instanceof Long ? value : new Long(value.toString()));
  }

  public Object asBigInteger(Object value)
  {
    return (value instanceof BigInteger ? value : new BigInteger(value.toString()));
  }

  public Object asBytes(Object value)
  {
    return (value instanceof byte[] ? value : value.toString().getBytes(StandardCharsets.ISO_8859_1));
  }

  //---------------------------------------------------------------------------

  public Object encodeValue()
  {
	// Raw bytes, when present, win over the value.
	return (convertValue(rawBytes != null ? rawBytes : value, type));
  }

  public Object convertValue(Object value, byte type)
  {
    // Example: an Integer 7 with type 2 becomes BigInteger 7, a Long with type 66 stays a Long,
    // and a String with type 4 becomes its ISO-8859-1 bytes.
    if (value == null || type == 5)
    {
      return (null);
    }
    else if (type == 64 || type == 6)
    {
      return (value.toString());
    }
    else if (type == 4 || type == 68)
    {
      return (asBytes(value));
    }
    else if (type == 2 || type == 2 || type == 70)
    {
      return (asBigInteger(value));
    }
    else
    {
      // Every other tag, 66 included, is encoded as a Long.
      return (asLong(value));
    }
  }

  public Object decodeValue(PduVarBind varbind, byte type)
  {
    // get the base converted object
    Object value = varbind.getValue();

	if (type == 64)
	{
	  value = new IpAddress((String) value);
	}
    // octet strings are rebuilt from the raw bytes in getValue()
    else if (type == 4)
	{
      value = null;
	}
    else if (type == 6)
	{
	  value = new Oid(varbind.valueAsString());
	}
    else if (type == 2 || type == 2)
    {
      // intValue keeps only the low 32 bits of the decoded BigInteger.
      value = new Integer(((BigInteger) value).intValue());
    }

    // pass back value
    return (value);
  }

  public static boolean valuesEqual(Object valueA, Object valueB)
  {
    if (valueA == valueB)
    {
      return (true);
    }
    else if (valueA == null)
    {
      return (false);
    }
    else if (valueA instanceof byte[])
    {
      // Byte arrays are compared by content; any other value uses its own equals.
      return (Arrays.equals((byte[]) valueA, (byte[]) valueB));
    }
    else
    {
      return (valueA.equals(valueB));
    }
  }

  //---------------------------------------------------------------------------

  public static String toHex(byte[] data)
  {
    return (toHex(data, " "));
  }

  public static String toHex(byte[] data, String delim)
  {
    if (data == null)
    {
      return (null);
    }
    else
    {
      StringBuffer result = new StringBuffer();
  
      for (int i = 0; i < data.length; i++)
      {
        String s;
        if (data[i] >= 0)
        {
          s = Integer.toString(data[i], 16);
        }
        else
        {
          // Negative bytes are shifted into 0..255, so -1 becomes "ff". Single digits get a
          // leading zero, so {10, -1} gives "0a ff " with a trailing delimiter.
          s = Integer.toString(256 + data[i], 16);
        }
        if (s.length() == 1)
        {
          result.append(0);
        }
        result.append(s).append(delim);
      }
  
      return (new String(result));
    }
  }

  public static boolean isPrintable(byte aByte)
  {
	int byte2 = aByte;
	if (byte2 < 0)
	{
	  byte2 = 256+byte2;
	}
	// Printable means ASCII 32 (space) through 126.
	return ((byte2 >= 32) && (byte2 <= 126));
  }

  public static boolean allPrintable(byte[] byteArray)
  {
    boolean printable = true;
    for (int i = 0; printable && (i < byteArray.length); i++)
    {
      if (! isPrintable(byteArray[i]))
      {
        printable = false;
      }
    }
    return (printable);
  }

  public static String toPrintableString(byte[] data, String delim)
  {
    // An empty array counts as printable and yields an empty string; one non-printable byte
    // switches the whole array to hex.
    if (allPrintable(data))
    {
      return (new String(data));
    }
    else
    {
      return (toHex(data, delim));
    }
  }

  public static String toDisplayString(byte[] data)
  {
    return (toPrintableString(data, " "));
  }

}
