// Stand-in for jSNMP's SnmpLocalAuthoritativeSession (Outback Resource Group's commercial
// SNMP library, not served anywhere): a session in which this program is the authoritative
// engine, used to receive traps and answer informs. Its logic is the project's own
// AbstractSnmpSession; this class only configures it.
package com.outbackinc.services.protocol.snmp;

import java.net.InetAddress;
import java.net.UnknownHostException;

import unnamed.AbstractSnmpSession;
import unnamed.BadPduException;
import unnamed.ConnectionOptions;

public class SnmpLocalAuthoritativeSession extends AbstractSnmpSession {

    public SnmpLocalAuthoritativeSession(String host, int port, int version, ConnectionOptions options)
            throws UnknownHostException, BadPduException {
        configure(host, port, version, new byte[0], new byte[0], options);
    }

    public boolean isRemote() {
        return false;
    }

    public String a() {
        return getHost();
    }

    public InetAddress b() {
        return getAddress();
    }

    public int d() {
        return getSnmpVersion();
    }

    public ConnectionOptions e() {
        return getSecurityInfo();
    }
}
