/*
 * Security provider that maps the SecureRandom algorithm SHA1PRNG to a named class;
 * installProvider inserts it at position 1, so it is preferred for that algorithm.
 */
package unnamed;

import java.security.Provider;
import java.security.Security;

/**
 * Security provider that registers an implementation for SecureRandom.SHA1PRNG.
 */
public class FastRandomProvider extends Provider
{
    public FastRandomProvider()
    {
        super("Fast SecureRandom", 1.0d, "no information available");
        setProperty("SecureRandom.SHA1PRNG", "jaltatia.secure.FastRandom");
    }

    public static void installProvider()
    {
        System.out.println("installing secure random provider");
        Security.insertProviderAt(new FastRandomProvider(), 1);
    }

}
