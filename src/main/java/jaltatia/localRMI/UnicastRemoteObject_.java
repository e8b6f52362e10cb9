package jaltatia.localRMI;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * A replacement for UnicastRemoteObject
 * that exports the remote object using {@link LocalRMISocketFactory}
 * for both its client and server sockets.
 */
public class UnicastRemoteObject_ extends UnicastRemoteObject {

    /**
     * Port 0 lets the system pick an anonymous port for the export.
     */
    public UnicastRemoteObject_() throws RemoteException {
        super(0,new LocalRMISocketFactory(), new LocalRMISocketFactory());
    }

    public UnicastRemoteObject_(int port) throws RemoteException {
        super(port, new LocalRMISocketFactory(), new LocalRMISocketFactory());
    }

}
