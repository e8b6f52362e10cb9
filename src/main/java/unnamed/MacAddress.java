package unnamed;

import java.util.StringTokenizer;

// Builds the six bytes of a MAC address from a string and turns them back
// into a string of hex bytes.
public class MacAddress extends OctetString
{
  public static final long serialVersionUID = -7309985070298312100L;

  public  static final MacAddress ZERO         = new MacAddress ("00:00:00:00:00:00");  
  public  static final MacAddress VRRP_VIRTUAL = new MacAddress ("00:00:5e:00:01:00");
  
  // an empty MAC address holds no octets
  public MacAddress ()
  {
    octets = null;
  } 
  // parses six bytes (two hex digits each) separated by the given delimiter;
  // ';', '.', '-' and ',' are turned into ':' first. Returns null if the input is not valid.
  //
  // Usage
  // MacAddress macAddress = new MacAddress ("aa:bb:cc:dd:ee:ff");
  public byte[] toBytes (String in, char delimiter)
  {
    if (in == null)
      return null;

    in = normalizeSeparators (in);

    int     numSeparators   = 0; 
    int     index           = 0;
    int     length          = in.length ();
    byte[]  result          = new byte[6];
    char    delimArray[]    = new char[1];
    
    for (int f = 0; f < length; f++)
       if (in.charAt (f) == delimiter) numSeparators++;  // count number of separators
    
    // There is one more field than delimiters, so "aa:bb:cc:dd:ee:ff" has five delimiters and six
    // fields.
    numSeparators++;

    if (numSeparators != result.length)
      return null;
    
    octets = new byte[numSeparators];
    delimArray[0] = delimiter;
    
    // chop it up using the delimiter
    StringTokenizer parser = new StringTokenizer (in, new String (delimArray));
    // StringTokenizer skips empty fields, so "aa::bb:cc:dd:ee" has five delimiters but only five
    // tokens and is rejected here.
    if (parser.countTokens () != numSeparators)
      return null;
    
    while (parser.hasMoreTokens ())
    {
      int    number = 0;

      try
      {
        number = Integer.parseInt (parser.nextToken (), 0x10); 
        result [index] = (byte)number;
        index++;
      }
      catch (Exception e) 
      {
        return null;
      }

      // parseInt accepts a sign and more than two digits, so "-1" or "1ff" would parse; the range
      // check rejects them.
      if (number < 0 || number  > 0xff)
        return null;
    }
   
    return result;
  }
  
  public MacAddress (String in)
  {
    octets = toBytes (in, ':');
  }
  
  // constructs a string having the format
  //
  // "byte1:byte2:byte3..."
  public String toString ()
  {
    // toHexString separates bytes with spaces, so the bytes 0x00 and 0x5e become "00:5e".
    return (octets == null) ? null : toHexString (octets).replace (' ',':');
  }
  
  // replaces the separators ';', '.', '-' and ',' with ':'
  public static String normalizeSeparators (String in)
  {
    byte[] out = in.getBytes ();
    boolean foundSeparators = false;

    for (int f = 0; f < out.length; f++)
    {
      if (out[f] == ';' || out[f] == '.' || out[f] == '-' || out[f] == ',')
      {
        out[f] = ':';
        foundSeparators = true;
      }
    }

    // The input itself is returned when nothing had to be replaced.
    if (foundSeparators == false)
      return in;
    else
      return new String (out);
  }
  
  public static boolean isValid (String in_)
  {
    if (in_ == null)
      return false;
    
    int     numSeparators    = 0;
    int     length = 0;
    String  in = MacAddress.normalizeSeparators (in_);
    
    length = in.length ();

    // Seventeen characters is six two-digit fields plus five separators.
    if (length != 17)
      return false;

    for (int f = 0; f < length; f++)
       if (in.charAt (f) == ':') numSeparators++;  // count number of separators
    
    numSeparators++;
    
    if (numSeparators != 6)
      return false;
  
    int    number = 0;
    StringTokenizer parser = new StringTokenizer (in, ":");
    if (parser.countTokens () != numSeparators)
      return false;
    
    while (parser.hasMoreTokens ())
    {
      try
      {
        number = Integer.parseInt (parser.nextToken (), 0x10); 
      }
      catch (Exception e) 
      {
        return false;
      }
      if (number < 0 || number  > 0xff)
      {
        return false;
      }
    }
    
    return true;
  }
}
