package unnamed;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Hashtable;

/**
 * The network's Master VLAN List, served by the list server whose address the RMIAddress launch
 * parameter gives (host[:port] of its RMI registry, where the list is bound under NAME).
 */
public interface MasterVlanList extends Remote {
    // the name the list is bound under (chosen)
    public static final String NAME = "MasterVlanList";

    /** VLAN id (as a String) to VLAN name. */
    public Hashtable getNameTable() throws RemoteException;
}
