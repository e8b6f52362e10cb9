/*
 * Stand-in for the network manager's remote service locator, which is not part of this
 * project. There is no sign-in service behind it, so every lookup is refused.
 */
package unnamed;

import java.rmi.NotBoundException;

public class RemoteServiceLocator {
    public static Object lookup(String name) throws NotBoundException {
        throw new NotBoundException(name + ": no remote services in this build");
    }
}
