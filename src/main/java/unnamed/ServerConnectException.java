package unnamed;

/**
 * Thrown when a connection to the server could not be established.
 */
public class ServerConnectException extends Exception {
    /**
     * Thrown by FileAccessClient.openFile when no server factory can be found.
     */
    public ServerConnectException(String msg) {
        super(msg);
    }
}
