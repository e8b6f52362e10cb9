package unnamed;

/**
 * Thrown when a varbind does not fit into a PDU request.
 */
public class PackingException extends Exception {
    public PackingException() {
        super();
    }
}
