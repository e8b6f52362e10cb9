package unnamed;

/**
 * Value constructed from a <em>String</em>.
 */
public class BadValueException extends OctetString {
/**
 * Constructor takes a <em>String</em> value as its argument.
 */
    public BadValueException (String value) throws IllegalArgumentException
    {
	    super (value);
    }
}
