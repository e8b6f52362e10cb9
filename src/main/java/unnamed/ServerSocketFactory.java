package unnamed;

import java.io.IOException;
import java.net.ServerSocket;

public abstract class ServerSocketFactory
{
    /**
     * Implementations report a port that cannot be opened through IOException.
     */
    public abstract ServerSocket createServerSocket(int port) throws IOException;
}
