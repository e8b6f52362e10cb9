/*
 * Minimal UsmDiscoverer registered under key 1. Encoding and incoming processing return null,
 * createMessage pairs the primary and secondary keys of the connection's options, and models 0 and
 * 1 count as user-based.
 */
package unnamed;

import java.net.DatagramPacket;

/**
 * Default handler for message processing models 0 and 1.
 */
public class SnmpDefaultHandler implements UsmDiscoverer {

    private static int s_nVersion = 1;

    /**
     * PduRegistry.register uses this value as its map key, so registering a second handler that
     * returns 1 is refused.
     */
    public int getSeedSalt() {
        return (s_nVersion);
    }

    public Pair encodeForTarget(Connection oSource, int lAuthType,
                                byte[] oContextId, byte[] oContextName) throws BadPduException {
        return null;
    }

    public byte[] processIncoming(Connection oSession,
                                  DatagramPacket oPacket) throws BadPduException {
        return (null);
    }

    public SecurityModel createMessage(Connection oContext) throws BadPduException {
        ConnectionOptions oSession = null;
        oSession = SnmpServiceLocator.getFactory()
            .getOptions(oContext);

        // Throws ClassCastException unless the options object implements BasicKey.
        return new ByteArrayPair(((BasicKey) oSession)
            .getPrimaryKey(), ((BasicKey) oSession)
            .getSecondaryKey());
    }

    public boolean isUserBasedModel(int authenticationLevel) {
        return ((authenticationLevel == 0) ||
                (authenticationLevel == 1) ? true : false);
    }

}
