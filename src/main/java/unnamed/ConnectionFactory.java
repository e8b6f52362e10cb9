package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

/** ConnectionFactory A factory for creating connections. */
public interface ConnectionFactory
{
    /**
     * Opens a session from host, port, two byte arrays and options. All three open methods declare
     * UnknownHostException and BadPduException.
     */
    public Connection openSession(String host, int port, byte[] real1X, byte[] real2X,
            ConnectionOptions options) throws UnknownHostException, BadPduException;

    /**
     * Same as openSession, but takes an int version instead of the two byte arrays.
     */
    public Connection openConnection(String host, int port, int version, ConnectionOptions options)
            throws UnknownHostException, BadPduException;

    /**
     * Takes a listener name in place of a host, yet still declares UnknownHostException.
     */
    public Connection openListener(String listenerName, int port, int protocol,
            ConnectionOptions options) throws UnknownHostException, BadPduException;

    /** Get the address of the indicated connection */
    public InetAddress getAddress( Connection conn );

    /** Get the port of the indicated connection */
    public int getPort( Connection conn );

    /** Get the timeout option for the indicated connection */
    public int getTimeout( Connection conn );
    
    /** Get the options for the indicated connection */
    public ConnectionOptions getOptions( Connection conn );

    /** Get the security handler for the indicated connection */
    public SecurityModel getHandler( Connection conn );

}
