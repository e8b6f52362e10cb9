/*
 * Type of the factories SecureSocketContext returns; it declares no members of its own.
 */
package unnamed;

public abstract class SslSocketFactory extends SocketFactoryBase {

}
