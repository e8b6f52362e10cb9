/*
 * Checked exception that carries an optional message and adds nothing else to Exception.
 */
package unnamed;

public class EncodingException extends Exception {

    public EncodingException(String s) {
        super(s);
    }

    public EncodingException() {
    }
}
