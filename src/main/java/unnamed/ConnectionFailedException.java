package unnamed;

/**
 * The session to the agent could not be established (engine discovery
 * timed out); SnmpRequestRunner reports it as the timeout error 112.
 */
public class ConnectionFailedException extends Exception {
    public ConnectionFailedException(String msg) {
        super(msg);
    }
}
