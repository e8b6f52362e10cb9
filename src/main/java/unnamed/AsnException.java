/*
 * Checked exception that AsnInputStream throws for malformed or unsupported ASN.1 input, with an
 * optional message.
 */
package unnamed;

public class AsnException extends Exception {

    public AsnException(String s) {
        super(s);
    }

    public AsnException() {
    }
}
