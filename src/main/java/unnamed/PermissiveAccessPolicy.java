/*
 * An access policy whose matches accepts every level and flag, with all bounds and elapsed values
 * zero.
 */
package unnamed;

import java.io.Serializable;

public class PermissiveAccessPolicy implements AccessPolicy, Serializable {

	@Override
	public int getHigh() {
		return 0;
	}

	@Override
	public int getLow() {
		return 0;
	}

	@Override
	public Pair getElapsed() {
		return new Pair(new Integer(0), new Integer(0));
	}

	@Override
	public boolean matches(int securityLevel, int flags) {
		return true;
	}

}
