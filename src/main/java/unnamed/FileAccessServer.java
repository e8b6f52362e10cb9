/*
 * Remote factory that opens a file by path and returns its FileService.
 */
package unnamed;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface FileAccessServer extends Remote {
    public FileService openFile(String filePath) throws RemoteException, IOException, ServerConnectException;
}
