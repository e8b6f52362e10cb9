/*
 * Looks up a remote login service by a name prefix joined with a fixed key, and asks it for the
 * attributes of a given login. Loading the class adds a security provider loaded by class name and
 * installs FastRandomProvider, once. If that setup fails, only a console line is printed and the
 * class still loads.
 */
package unnamed;

import java.security.Provider;
import java.security.Security;
import java.util.Map;

public class SslLoginHelper {
	static {
		try {
			Security.addProvider((Provider) Class.forName("com.sun.net.ssl.internal.ssl.Provider").newInstance());
			FastRandomProvider.installProvider();
			Security.getProviders();
		} catch (Throwable t) {
			System.out.println("Login: failed to set SSL provider");
		}
	}

	/**
	 * The first parameter is the key passed to getAttributes, with null becoming an empty string;
	 * the second is the lookup prefix. For example, login(null, "host") looks up
	 * "hostNMLoginServiceRMIkey" and calls getAttributes("").
	 */
	public static Map login(String lookupLoginService, final String name) throws Exception {
		if (lookupLoginService == null) {
			lookupLoginService = "";
		}
		return lookupLoginService(name).getAttributes(lookupLoginService);
	}

	/**
	 * Any lookup error is printed and replaced by a generic Exception, so the original cause is
	 * not passed on to callers.
	 */
	public static LoginService lookupLoginService(final String s) throws Exception {
		LoginService loginService = null;
		try {
			loginService = (LoginService) RemoteServiceLocator.lookup(s + "NMLoginServiceRMIkey");
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println(s + "NMLoginServiceRMIkey" + " lookup: " + ex.getMessage());
			throw new Exception("Failed to locate login service ");
		}
		return loginService;
	}
}
