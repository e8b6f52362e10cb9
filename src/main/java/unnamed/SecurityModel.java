/*
 * Contract for a security model: a textual description and an integer level.
 */
package unnamed;

public interface SecurityModel {
	String describe();

	int getSecurityLevel();
}
