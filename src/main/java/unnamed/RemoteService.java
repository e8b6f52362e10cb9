package unnamed;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * RMI interface. Every call can fail with RemoteException or ServerConnectException, so callers
 * must handle both.
 */
public interface RemoteService extends Remote {
  public String[] getNames() throws RemoteException, ServerConnectException;
  public void configure(String name, int count) throws RemoteException, ServerConnectException;
  public String query(String name, int count) throws RemoteException, ServerConnectException;
  public int getCount() throws RemoteException, ServerConnectException;
  public void setCount(int count) throws RemoteException, ServerConnectException;

}
