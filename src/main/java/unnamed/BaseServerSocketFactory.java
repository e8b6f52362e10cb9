/*
 * Abstract ServerSocketFactory that adds nothing; concrete subclasses still implement
 * createServerSocket.
 */
package unnamed;

public abstract class BaseServerSocketFactory extends ServerSocketFactory {
}
