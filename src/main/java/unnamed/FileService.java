package unnamed;

import java.rmi.Remote;

/** A file opened on the server by FileAccessServer.openFile. */
public interface FileService extends Remote {
}
