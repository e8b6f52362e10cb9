package unnamed;

import java.net.InetAddress;
import java.util.StringTokenizer;

/**
 * An IPv4 address (SNMP type IpAddress, tag 64), held as its four octets and
 * shown in dotted decimal form.
 */
public class IpAddress extends OctetString {

    /**
     * @param address dotted decimal, such as "192.168.1.1"
     * @throws IllegalArgumentException if it is not four numbers 0..255
     */
    public IpAddress(String address) throws IllegalArgumentException {
        super(address);
    }

    public IpAddress(InetAddress address) {
        octets = address.getAddress();
    }

    public static boolean isValid(String address) {
        if (address == null || address.trim().endsWith("."))
            return false;
        StringTokenizer t = new StringTokenizer(address.trim(), ".");
        if (t.countTokens() != 4)
            return false;
        try {
            while (t.hasMoreTokens()) {
                String part = t.nextToken();
                int value = Integer.parseInt(part);
                if (part.length() > 3 || value < 0 || value > 255)
                    return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    public String toString() {
        return AddressFormatter.toIpString(octets);
    }
}
