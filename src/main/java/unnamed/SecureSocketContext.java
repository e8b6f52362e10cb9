/*
 * Wraps a provider-supplied SslContextSpi found by algorithm name: getInstance asks ProviderLookup
 * for an SSLContext implementation and its Provider, init passes key markers, trust strategies and
 * the random source straight to the spi, and getSocketFactory hands out the spi's factory only
 * when its class matches one named class exactly.
 */
package unnamed;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.SecureRandom;

public class SecureSocketContext {

	private Provider provider;
	private SslContextSpi spi;
	private String algorithm;

	public final SslSocketFactory getSocketFactory() {
		SslSocketFactory factory = spi.getSocketFactory();
		// Exact class comparison, so subclasses are rejected too; the class is loaded on first use
		// and kept in the static field for all instances.
		if (factory.getClass() != (sslFactoryClass == null
				? (sslFactoryClass = classForName("com.sun.net.ssl.internal.ssl.SSLSocketFactoryImpl")) : sslFactoryClass)) {
			throw new RuntimeException("Export restriction: SunJSSE only");
		}
		return factory;
	}
	
	public static Class classForName(String className) {
		try {
			return (Class.forName(className));
		} catch(ClassNotFoundException e) {
			// Turns the checked lookup failure into an unchecked error, so callers declare
			// nothing.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	public static Class sslFactoryClass;
	
	public SecureSocketContext(SslContextSpi sslcontextspi, Provider provider, String s) {
		this.spi = sslcontextspi;
		this.provider = provider;
		algorithm = s;
	}

	public static SecureSocketContext getInstance(String algorithm) throws NoSuchAlgorithmException {
		try {
			Object aobj[] = ProviderLookup.lookup(algorithm, "SSLContext", (String) null);
			return new SecureSocketContext((SslContextSpi) aobj[0], (Provider) aobj[1], algorithm);
		} catch(NoSuchProviderException nosuchproviderexception) {
			throw new NoSuchAlgorithmException(algorithm + " not found");
		}
	}

	public final void init(Marker[] managerts, TrustStrategy[] atrustmanager, SecureRandom securerandom)
			throws KeyManagementException {
		spi.init(managerts, atrustmanager, securerandom);
	}

}
