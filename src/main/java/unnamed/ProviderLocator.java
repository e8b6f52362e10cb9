/*
 * Hands out the started SNMP service, one caller at a time under the class lock.
 */
package unnamed;

import java.net.SocketException;

/**
 * Returns the current SNMP service.
 */
public class ProviderLocator {

    public static synchronized SnmpService getProvider()
            throws SocketException {
        return SnmpServiceLocator.getStartedService();
    }

}
