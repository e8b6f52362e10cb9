package unnamed;

import java.net.InetAddress;

/** 
 * This class provides methods for formatting IP addresses in Strings.
 *
 */
public class AddressFormatter
{
    /**
     * Formats an IP address in binary form for readable display.
     * @param address The bytes of the IP address.
     * @return A string formatted in dotted decimal notation or null if the parameter is null.
     */
    public static String toIpString(byte[] address)
    {
	// A null array gives null, not an empty string, unlike toHexString.
	if(address == null)
	{
	    return null;
	}

	StringBuffer sb = new StringBuffer();
	for(int i = 0; i < address.length-1; i++)
	{
	    // The mask turns the signed byte into 0..255, so byte -64 prints as 192.
	    sb = sb.append(address[i] & 0x000000ff);
	    sb = sb.append('.');
	}
	sb = sb.append(address[address.length-1] & 0x000000ff);

	return sb.toString();
    }

    /**
     * Formats an <code>InetAddress</code> for readable display.
     * @param address The address to convert.
     * @return A string formatted in dotted decimal notation or null if the parameter is null.
     */
    public static String toIpString(InetAddress address)
    {
	if(address == null)
	{
	    return null;
	}
	// InetAddress gives 4 bytes for IPv4 but 16 for IPv6, which prints as 16 dotted decimal
	// groups.
	return AddressFormatter.toIpString(address.getAddress());
    }

    /**
     * Formats bytes for readable display in hexadecimal.
     * @param address The binary address.
     * @return A two digit hexadecimal representation of each byte separated by a space, or an empty string if the parameter is null.
     */
    public static String toHexString(byte[] address)
    {
      StringBuffer sb = new StringBuffer("");
      // A null array gives an empty string, unlike toIpString, which returns null.
      if (address != null )
      {
          for (int i = 0; i < address.length; i++)
          {
              if (i > 0)
              {
                  sb.append(" ");
              }
              // Mask after the shift, because a negative byte sign-extends: -1 >> 4 is -1, and
              // masking gives 15, so "f".
              sb.append(Integer.toHexString((address[i] >> 4) & 0x0F));
              // Each byte is always two lowercase digits, so {10,-1} gives "0a ff".
              sb.append(Integer.toHexString(address[i] & 0x0F));
          }
      }
      return sb.toString();
    }

    // the names the SNMP classes call
    public static String format(byte[] address)
    {
	return toIpString(address);
    }

    public static String formatAddress(byte[] address)
    {
	return toIpString(address);
    }

    public static String toDotted(byte[] address)
    {
	return toIpString(address);
    }

    public static String toHost(InetAddress address)
    {
	return toIpString(address);
    }

    /**
     * These aliases return "" for null, while the address aliases above return null.
     */
    public static String dump(byte[] data)
    {
	return toHexString(data);
    }

    public static String hexDump(byte[] data)
    {
	return toHexString(data);
    }

    public static String formatBytes(byte[] data)
    {
	return toHexString(data);
    }
}
