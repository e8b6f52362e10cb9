/*
 * Holds the address, version, context and security settings of one SNMP session and tracks whether
 * its security model is ready. configure checks the inputs, resolves the host, looks up the
 * security model in the provider's registry, and either builds the secure session at once (state
 * 3) or, for a remote session under UsmDiscovery, leaves it at state 0 for later discovery.
 * requestSession queues listeners under the pendingListeners lock and sends one discovery request.
 * The shared callback then stores the result and notifies every queued listener. describe and
 * getKey turn the stored fields into a text key.
 */
package unnamed;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;
import com.outbackinc.services.protocol.snmp.SnmpLocalAuthoritativeSession;
import com.outbackinc.services.protocol.snmp.SnmpRemoteAuthoritativeSession;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Vector;

import netscape.security.PrivilegeManager;

public abstract class AbstractSnmpSession
                       implements Connection, Serializable
{
    /**
     * Also returned by getName and used as the first field of describe.
     */
    public String host;  // dotted decimal address
    public java.net.InetAddress address;
    public int port;
    public int snmpVersion;
    public ConnectionOptions securityInfo;
    public SecurityModel secureSession;
    public byte[] contextEngineId;
    public byte[] contextName;
    public byte[] encodedSession = null;
    public InetAddress localAddress;
    // 0 = unknown, 1 = pending, 2 = failed, 3 = authoritative
    public int state = 0;
    /**
     * Listeners waiting for discovery; it is also the lock under which requestSession and the
     * callback change state, secureSession and encodedSession.
     */
    public Vector pendingListeners = new Vector();

    /**
     * Handed to DiscoveryService.sendRequest. A null model means failure (state 2), otherwise the
     * model is stored and its payload extracted (state 3). After a failure, state is no longer 1,
     * so the next requestSession sends a fresh request.
     */
    public SessionCallback callback =
        new SessionCallback() {
        public void onSessionComplete(SecurityModel sm,
                                      Exception e) {
            synchronized(pendingListeners) {
                secureSession = sm;
                state = ((sm == null) ? 2 : 3);

                if (sm != null) {
                    encodedSession = 
                        DiscoveryService.extractPayload(sm);
                }
                
                for(int i = 0; i < pendingListeners.size(); i++) {
                    ((SessionListener)
                        pendingListeners.elementAt(i)).
                            onComplete(state, e);
                }
                
                // Each queued listener is told once per completion; later callers are queued for
                // the next discovery.
                pendingListeners.removeAllElements();
            }
        }
    };        

    /**
     * Copies element by element so the session keeps its own arrays; a null src would throw
     * NullPointerException, which configure rules out by checking first.
     */
    private byte[] copyBytes(byte[] src)
    {
        int len = src.length;
        byte[] dest = new byte[len];
        
        for(int i = 0; i < len; i++) {
            dest[i] = src[i];
        }
        
        return dest;
    }

    /*
     * Current discovery state of the session.
     */
    public int getState()
    {
        return state;
    }
        
    /*
     * Notifies the listener once the session is authoritative,
     * starting discovery if none is pending.
     */    
    public void requestSession(SessionListener listener)
    {
        synchronized(pendingListeners) {
            // An authoritative session answers at once with state 3 and no exception, without
            // queuing the listener.
            if (state == 3) {
                listener.onComplete(3, null);
                return;
            }
            
            // Queued before the pending check, so a listener that arrives while discovery is in
            // flight is still notified by the callback.
            pendingListeners.add(listener);
            
            // already pending ?
            if (state == 1) {
                return;
            }
            
            // Target address, port, timeout and options come from the factory for this session,
            // not from the fields set in configure.
            ConnectionFactory mf = SnmpServiceLocator.getFactory();
            InetAddress ia = mf.getAddress(this);
            int targetPort = mf.getPort(this);
            int timeout = mf.getTimeout(this);
            ProtocolHeader ph = (ProtocolHeader) mf.getOptions(this);
            // Set to 1 before sending, so further callers only queue instead of sending duplicate
            // requests.
            state = 1;
            DiscoveryService.sendRequest(ia, 
                                         targetPort, 
                                         timeout, 
                                         ph, 
                                         callback);
        }                                     
    }
    
    /*
     * Validates and stores the session parameters and creates the
     * secure session; for USM remote sessions this is deferred
     * to discovery.
     */
    public void configure(String iHost, int iAgentPort, int iSnmpVersion,
                          byte[] bContextEngineID, byte[] bContextName, ConnectionOptions iSecurityInfo)
           throws UnknownHostException, 
                  java.lang.IllegalArgumentException,
                  BadPduException
    {
	// Platform types 1 and 2 each need a different network privilege call before the address
	// lookups below; other types skip it.
	if (PlatformType.getType() == 1)
		PrivilegeManager.enablePrivilege("UniversalConnect");
	else
		if (PlatformType.getType() == 2)
			PolicyEngine.assertPermission(PermissionID.NETIO);

        // version check
        if (!(iSnmpVersion == 0 || iSnmpVersion == 1 || iSnmpVersion == 3)) {
            // Only versions 0, 1 and 3 pass; for example, 2 throws here before any lookup.
            throw new IllegalArgumentException("iSnmpVersion (" + iSnmpVersion + ") " +
                                        "unknown");
        }
        
        localAddress = InetAddress.getLocalHost();
        // host is rebuilt from the resolved address bytes, so a host name passed in is stored in
        // its numeric form.
        address = InetAddress.getByName(iHost); // throws UnknownHostException
        host = AddressFormatter.format(address.getAddress());
        
        // The port is checked after the lookups, so an unknown host is reported before a bad port.
        if (iAgentPort <= 0) {
            throw new IllegalArgumentException("iAgentPort (" + iAgentPort + ") must be > 0");
        }
        port = iAgentPort;
        snmpVersion = iSnmpVersion;

        SecurityModelRegistry svc = null;
        try {
        	svc = ProviderLocator.getProvider().getSecurityService();
        } catch (SocketException se) {
        	// A SocketException raised while getting the service becomes a BadPduException
        	// carrying its message.
        	throw new BadPduException("Couldn't start service and register USM/CSM Security Models: " + se.getMessage());
        }

        if (!iSecurityInfo.isVersionSupported(snmpVersion)) {
            throw new BadPduException("iSnmpVersion (" + iSnmpVersion + ") unsupported " +
                                      "by security info");
        }        
        
        // The cast requires the registry to be a PduRegistry; the model named by the security info
        // chooses the discoverer.
        UsmDiscoverer sd = ((PduRegistry) svc).lookup(iSecurityInfo.getSecurityModel());
        
        if (!sd.isUserBasedModel(snmpVersion)) {
            throw new BadPduException("iSnmpVersion (" + iSnmpVersion + ") unsupported " +
                                      "by security model");
        }
        
        // Null context arrays are rejected only after the security checks, so callers see version
        // or model errors first.
        if (bContextEngineID == null) {
            throw new IllegalArgumentException("bContextEngineID cannot be null");
        }
        if (bContextName == null) {
            throw new IllegalArgumentException("bContextName cannot be null");
        }

        // Private copies, so later changes to the caller's arrays do not reach the session.
        contextEngineId = copyBytes(bContextEngineID);
        contextName = copyBytes(bContextName);
        securityInfo = iSecurityInfo;

        // Matches the exact runtime class, not instanceof, so a subclass of either session class
        // goes to the BadPduException branch.
        Class l = getClass();
                
        // Each class is resolved once and cached in a static field, then compared by identity.
        if (l == (localSessionClass == null ? 
                 (localSessionClass = classForName("com.outbackinc.services.protocol.snmp.SnmpLocalAuthoritativeSession"))
                  : localSessionClass))
        {
            secureSession = sd.createMessage((SnmpLocalAuthoritativeSession) this);
            state = 3;
        }
        else
            if (l == (remoteSessionClass == null ? 
                     (remoteSessionClass = classForName("com.outbackinc.services.protocol.snmp.SnmpRemoteAuthoritativeSession"))
                        : remoteSessionClass)) 
            {
                // AUTHORITATIVE FOR USM is deferred
                if (sd instanceof UsmDiscovery) {
                    // A remote session under UsmDiscovery has no secure session yet;
                    // requestSession performs discovery later.
                    state = 0;
                }
                else {
                    secureSession = sd.createMessage((SnmpRemoteAuthoritativeSession) this);
                    state = 3;
                }                
            }
        else {
            throw new BadPduException("Unknown SecureSession type: " + l);
            }

    }


    // getters, no setters
    public String getHost() { return host; }
    public java.net.InetAddress getAddress() { return address; }
    public int getPort() { return port; }
    public int getSnmpVersion() { return snmpVersion; }
    public ConnectionOptions getSecurityInfo() { return securityInfo; }
    public byte[] getContextEngineId() { return contextEngineId; }
    public byte[] getContextName() { return contextName; }

    public SecurityModel getSecureSession()
    { 
        return secureSession; 
    }

    // Connection
    public String getName() { return host; }
    /**
     * These Connection accessors map onto session fields: the local port is the agent port,
     * receive data is the context engine id and send data is the context name.
     */
    public int getLocalPort() { return port; }
    public ConnectionOptions getOptions() { return securityInfo; }
    public byte[] getReceiveData() { return contextEngineId; }
    public byte[] getSendData() { return contextName; }
    public SecurityModel getMetadata() { return secureSession; }
    /**
     * True only at state 3; unknown, pending and failed all count as incomplete.
     */
    public boolean isComplete() { return state == 3; }
    public void handle(SessionListener listener) { requestSession(listener); }

    public String describe()
    { 
        String inner = "";

        if (secureSession != null)
            inner = secureSession.describe();

	try {
            return ':' + host + ':' + port + ':' + snmpVersion + ':' + new String(contextEngineId, "ASCII") + ':' + 
                new String(contextName, "ASCII") + ':' + inner;
	} catch (UnsupportedEncodingException e) {
            // Fallback decodes with the platform default charset.
            return ':' + host + ':' + port + ':' + snmpVersion + ':' + new String(contextEngineId) + ':' + 
                new String(contextName) + ':' + inner;
	}

    }
    
    public String getKey()
    {
        // Prefixes the decimal value of hashCode() plus 58 to describe(), which is rebuilt on
        // every call.
        return (Integer.toString((this.hashCode() + 58))) + this.describe(); 
    }

    public static Class localSessionClass;
    public static Class remoteSessionClass;

    public static Class classForName(String s)
    {
        try {
            return Class.forName(s);
        }
        catch(java.lang.ClassNotFoundException cfe) {
            // A missing class becomes an Error, so configure's callers get no checked exception
            // for it.
            throw new NoClassDefFoundError(cfe.getMessage());
        }
    }
}
