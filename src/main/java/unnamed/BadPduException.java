/*
 * Checked exception with an optional message that callers must declare or catch.
 */
package unnamed;

public class BadPduException extends Exception {
    public BadPduException(String msg) {
        super(msg);
    }
    public BadPduException() {
        super();
    }
}
