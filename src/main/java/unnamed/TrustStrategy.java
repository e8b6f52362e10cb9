package unnamed;

/** Marker for the trust managers handed to SecureSocketContext.init. */
public interface TrustStrategy {
}
