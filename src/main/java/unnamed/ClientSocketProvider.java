package unnamed;

/** Marks a factory of the client sockets remote calls go through. */
public interface ClientSocketProvider {
}
