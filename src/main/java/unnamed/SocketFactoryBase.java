/*
 * Single operation shared by socket factories: open a socket to a host name and port.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

public abstract class SocketFactoryBase {

	public abstract Socket createSocket(String host, int port) throws IOException, UnknownHostException;
	
}
