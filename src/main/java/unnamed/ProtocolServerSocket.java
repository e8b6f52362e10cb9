/*
 * Abstract ServerSocket whose no-argument constructor leaves it unbound; subclasses must implement
 * setProtocols.
 */
package unnamed;

import java.io.IOException;
import java.net.ServerSocket;

public abstract class ProtocolServerSocket extends ServerSocket
{
    public ProtocolServerSocket() throws IOException { }
    public abstract void setProtocols(String[] protocols);
}
