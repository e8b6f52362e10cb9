package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.Security;

/** Finds the implementation of a service (type, algorithm) among the installed security providers. */
public class ProviderLookup {
    public static Object[] lookup(String algorithm, String type, String provider) throws NoSuchAlgorithmException, NoSuchProviderException {
        Provider[] providers = provider == null ? Security.getProviders() : new Provider[] { Security.getProvider(provider) };
        if (providers[0] == null)
            throw new NoSuchProviderException(provider);
        for (int i = 0; i < providers.length; i++) {
            Provider.Service service = providers[i].getService(type, algorithm);
            if (service != null)
                return new Object[] { service.newInstance(null), providers[i] };
        }
        throw new NoSuchAlgorithmException(algorithm + " " + type + " not available");
    }
}
