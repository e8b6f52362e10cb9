/*
 * Adds nothing to TrustStrategy; it only gives that contract another name.
 */
package unnamed;

public interface SecureSocketOptions extends TrustStrategy {

}
