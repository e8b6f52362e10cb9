/*
 * Checked exception carrying the fixed message "Authentication Failed", built only through a
 * no-argument constructor.
 */
package unnamed;

public class AuthenticationException extends Exception {

    public AuthenticationException() {
        super("Authentication Failed");
    }
}
