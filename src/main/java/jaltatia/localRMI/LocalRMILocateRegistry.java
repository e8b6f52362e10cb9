package jaltatia.localRMI;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

/**
 * Creates an RMI Registry that uses {@link LocalRMISocketFactory} for its sockets.
 */
public class LocalRMILocateRegistry
{
    /**
     * The same factory class serves both roles. RMI serializes the client-side factory into each
     * stub handed out by this registry, so callers connecting back to it also go through the
     * loopback rules of LocalRMISocketFactory.
     */
    public static Registry createRegistry(int port) throws RemoteException
    {
        return LocateRegistry.createRegistry(port, new LocalRMISocketFactory(), new LocalRMISocketFactory());
    }
}
