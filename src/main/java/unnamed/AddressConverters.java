package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * This class is a set of value converters which
 * translate between string representations of IP and MAC
 * addresses and their converted forms.
 * 
 * @see ValueConverter
 */
public class AddressConverters
{
   /**
    * IP Address converter.
    */
    public static ValueConverter ipConverter =  new ValueConverter() {
        // The value must be a String; any other type fails the cast with a ClassCastException
        // before an IpAddress is built.
        public Object parse(Object value) throws IllegalArgumentException {
            return new IpAddress((String)value);
        }

        // A null value throws NullPointerException here.
        public Object format(Object value) {
            return value.toString();
        }
    };
    
    /**
     * MAC Address converter; expects the 17-character colon-separated form.
     */
    public static ValueConverter macConverter = new ValueConverter() {
        public Object parse(Object value) throws IllegalArgumentException {
            // 17 characters is six two-digit hex pairs plus five colons, e.g. "00:1a:2b:3c:4d:5e".
            // Null or any other length gets IllegalArgumentException.
            if(value != null && value.toString().length() == 17)
            {
                BitString bits = new BitString((String)value, (byte) 1);
                // ISO-8859-1 maps each byte 0-255 to exactly one char, so the bytes survive inside
                // the String.
                return new String(bits.getBytes(), StandardCharsets.ISO_8859_1);
            }
            else
                throw new IllegalArgumentException("Missing Characters");
        }

        public Object format(Object value) {
            // This uses the same charset as parse so each char turns back into the byte it came
            // from.
            return (new BitString(((String)value).getBytes(StandardCharsets.ISO_8859_1))).formatHex(":");
        }
    };           
}
