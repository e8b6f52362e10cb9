// Stand-in for the network's Master VLAN List server (a host of the network manager, not here): an
// RMI registry on 127.0.0.1 holding, under the name MasterVlanList, the network-wide VLAN id to name
// table as unnamed.MasterVlanList. The G350 manager reads it with the launch parameter
// RMIAddress=127.0.0.1:<port>.
// Start: java -cp <classes> vlanlist.MasterVlanListServer [Port=1099] [<id>=<name> ...]
// (without names it serves 1=Default); it runs until stopped.
package vlanlist;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;

import unnamed.MasterVlanList;

public class MasterVlanListServer implements MasterVlanList {

    private final Hashtable names;
    private Registry registry;

    public static void main(String[] args) throws Exception {
        int port = 1099;
        Hashtable names = new Hashtable();
        for (String arg : args) {
            String[] nameValue = arg.split("=", 2);
            if (nameValue[0].equals("Port"))
                port = Integer.parseInt(nameValue[1]);
            else
                names.put(nameValue[0], nameValue[1]);
        }
        if (names.isEmpty())
            names.put("1", "Default");
        new MasterVlanListServer(names).start(port);
        System.out.println("Master VLAN List on 127.0.0.1:" + port + ": " + names);
    }

    /** The list: VLAN id (a String) to name. */
    public MasterVlanListServer(Hashtable names) {
        this.names = names;
    }

    public Hashtable getNameTable() {
        return names;
    }

    /** Serves the list from a registry on 127.0.0.1 and the port. */
    public void start(int port) throws RemoteException {
        if (System.getProperty("java.rmi.server.hostname") == null)
            System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        RMIServerSocketFactory loopback = new RMIServerSocketFactory() {
            public ServerSocket createServerSocket(int p) throws IOException {
                return new ServerSocket(p, 50, InetAddress.getLoopbackAddress());
            }
        };
        registry = LocateRegistry.createRegistry(port, null, loopback);
        registry.rebind(NAME, UnicastRemoteObject.exportObject(this, 0, null, loopback));
    }

    public void stop() throws Exception {
        registry.unbind(NAME);
        UnicastRemoteObject.unexportObject(this, true);
        UnicastRemoteObject.unexportObject(registry, true);
    }
}
