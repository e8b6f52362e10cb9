/*
 * Provider-side contract that SecureSocketContext forwards init calls to and takes its factory
 * from.
 */
package unnamed;

import java.security.KeyManagementException;
import java.security.SecureRandom;

public abstract class SslContextSpi {

	
	public abstract void init(Marker keys[], TrustStrategy trust[], SecureRandom random) throws KeyManagementException;
	public abstract SslSocketFactory getSocketFactory();
	
}
