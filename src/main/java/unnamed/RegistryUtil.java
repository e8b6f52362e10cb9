package unnamed;

import java.rmi.Naming;

/** Looks up objects bound in the RMI registry. */
public class RegistryUtil {
    public static Object lookup(String name) throws Exception {
        return Naming.lookup(name);
    }
}
