package unnamed;

import java.io.Serializable;

// holds an SNMP octet string as an array of bytes
public abstract class OctetString implements Serializable
{
  public byte[] octets = null;

  public OctetString ()
  {
  }

  // the four octets of a dotted decimal IPv4 address
  public OctetString (String address) throws IllegalArgumentException
  {
    // The address is checked first, so the parsing below only sees accepted input. Values above
    // 127 wrap when cast: 200 is stored as -56.
    if (!IpAddress.isValid (address))
      throw new IllegalArgumentException ("Invalid IP Address: " + address);
    java.util.StringTokenizer t = new java.util.StringTokenizer (address.trim (), ".");
    octets = new byte[4];
    for (int f = 0; f < 4; f++)
      octets[f] = (byte) Integer.parseInt (t.nextToken ());
  }
  
  // derives a hashCode from the last four octets
  public int hashCode () 
  { 
    int result = 0;
    
    if (octets == null)
    {
      return 0;
    }
          
    // 010 is octal, so each step shifts by one byte. Only the last four octets count: {1, 2} gives
    // (1 << 8) + 2 = 258. Bytes are signed when added, so 0xff adds -1.
    for (int f = Math.min (4, octets.length); f > 0; f--)
    {
      result = (result << 010) + octets[octets.length - f];
    }
    
    return result;
  }

  // derives a boolean equivalence indicating whether the internal
  // octets are equal to the argument's octets.  If the argument is invalid, 
  // the result will be false.
  //
  // Usage:
  //    OctetString other = (whatever);
  //
  //    boolean areEqual = octetString.equals (other);
  public boolean equals (Object obj)
  {
    boolean result = false;
    
    if (obj == null)
      return false;

    // A raw byte array is compared as well; any other type gives false.
    if( obj instanceof OctetString) 
    {
      OctetString os = (OctetString)obj;
     
      if (octets.length != os.octets.length)
        return false;
      
      result = regionMatches (octets, 0, os.octets, 0, octets.length);
    }
    else if( obj instanceof byte[]) 
    {
      byte[] octets2 = (byte[])obj;
      
      if (octets.length != octets2.length)
        return false;
      
      result = regionMatches (octets, 0, octets2, 0, octets.length);
    }
    
    return result;
  }

  // produces the octets in hexadecimal notation separated by spaces.
  // Usage:
  //   System.out.println (octetString);
  public String toString ()
  {
    return toHexString (octets);
  }

  // compares the octets having indices
  //
  // offset1 through (offset1 + length - 1)
  // offset2 through (offset2 + length  - 1)
  //
  // will yield true if they are equivalent and false if not or if a range is out of bounds.
  // Usage:
  //   boolean areEquivalent = OctetString.regionMatches (octets1, start1, octets2, start2, length);
  public static boolean regionMatches (
    byte octets1[],
    int offset1,
    byte octets2[],
    int offset2,
    int compareLength)
  {
    // Out-of-range offsets or lengths give false instead of throwing.
    if (offset1 < 0 || offset2 < 0)
      return false;

    if (offset1 + compareLength > octets1.length)
      return false;

    if (offset2 + compareLength > octets2.length)
      return false;

    for (int f = 0; f < compareLength; f++)
      if (octets1[offset1 + f] != octets2[offset2 + f])
        return false;

    return true;
  }

  // produces an hexadecimal notation of the octets separated by spaces (i.e. " ")
  // Usage:
  //   String hex = OctetString.toHexString (octets);
  public static String toHexString (byte octets[])
  {
    if (octets == null)
      return null;

    // Sixty is only the starting capacity; the buffer grows for longer input.
    StringBuffer result = new StringBuffer (60);

    for (int f = 0; f < octets.length; f++) 
    {
      String hexNumber;

      // negative bytes are mapped to 256 + value

      if (octets[f] >= 0) 
      {
        hexNumber = Integer.toString (octets[f], 0x10);
      }
      else 
      {
        hexNumber = Integer.toString (256 + octets[f], 0x10);
      }

      // pad single digits (0x0 to 0xf) with a leading zero
      if (hexNumber.length () == 1) 
      {
        // For example {10, -1} gives "0a ff".
        result.append (0);
      }
     
      // separate the octets with spaces
      if (f < octets.length - 1) 
        result.append (hexNumber).append (" ");
      else 
        result.append (hexNumber);
    }

    return new String (result);
  }
}
