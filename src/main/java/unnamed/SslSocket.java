/*
 * Socket whose enabled protocol names callers can read and replace.
 */
package unnamed;

import java.net.Socket;

public abstract class SslSocket extends Socket {

	public abstract String[] getEnabledProtocols();

	public abstract void setEnabledProtocols(String[] protocols);

}
