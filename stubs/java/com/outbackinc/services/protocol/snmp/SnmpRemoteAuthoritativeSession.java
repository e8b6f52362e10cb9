// Stand-in for jSNMP's SnmpRemoteAuthoritativeSession (Outback Resource Group's commercial
// SNMP library, not served anywhere): a session to an agent that is authoritative (the device).
// Its logic is the project's own AbstractSnmpSession; this class only configures it.
package com.outbackinc.services.protocol.snmp;

import java.net.InetAddress;
import java.net.UnknownHostException;

import unnamed.AbstractSnmpSession;
import unnamed.BadPduException;
import unnamed.ConnectionOptions;

public class SnmpRemoteAuthoritativeSession extends AbstractSnmpSession {

    /** An SNMPv3 session with the given context. */
    public SnmpRemoteAuthoritativeSession(String host, int port, byte[] contextEngineId, byte[] contextName,
            ConnectionOptions options) throws UnknownHostException, BadPduException {
        configure(host, port, 3, contextEngineId, contextName, options);
    }

    /** An SNMP v1 (0) or v2c (1) session. */
    public SnmpRemoteAuthoritativeSession(String host, int port, int version, ConnectionOptions options)
            throws UnknownHostException, BadPduException {
        configure(host, port, version, new byte[0], new byte[0], options);
    }

    public boolean isRemote() {
        return true;
    }

    public InetAddress b() {
        return getAddress();
    }

    public int d() {
        return getSnmpVersion();
    }

    public int j() {
        return getState();
    }
}
