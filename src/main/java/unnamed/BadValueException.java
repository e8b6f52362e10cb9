package unnamed;

/**
 * Value constructed from a <em>String</em>.
 */
public class BadValueException extends IpAddress {
/**
 * Constructor takes a <em>String</em> value as its argument.
 */
    public BadValueException (String value) throws IllegalArgumentException
    {
	    super (value);
    }

    // orders two addresses by their octets, taken unsigned, first octet first
    public int compareTo(BadValueException other)
    {
	// Octets are masked with 0xff so 200 sorts above 10. When one address is a prefix of the
	// other, the shorter sorts first.
	for (int f = 0; f < octets.length && f < other.octets.length; f++) {
	    int diff = (octets[f] & 0xff) - (other.octets[f] & 0xff);
	    if (diff != 0)
		return diff;
	}
	return octets.length - other.octets.length;
    }
}
