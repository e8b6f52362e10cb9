/*
 * Callback set for SNMP requests: one call when a request is handled, one for its response and one
 * for an error, each given the session and request, plus an exception for the last two.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

public interface SnmpHandler {
    public void handleRequest(SNMP_Session session, SnmpRequest request);

    public void handleResponse(SNMP_Session session, SnmpRequest request, SnmpException e);

    public void handleError(SNMP_Session session, SnmpRequest request, SnmpException e);
}
