/*
 * Supplies TLS client sockets for RMI. A host name is resolved to an IP address, and that address
 * is looked up in a JVM-wide map kept in the system properties to find the key registered for it
 * with trustServer. For each distinct key, one SSLSocketFactory is built from a TLS SSLContext
 * whose single trust manager is a TrustManagerStub carrying that key, and it is cached in
 * trustedCache. createSocket opens a socket to the host with that factory.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.Socket;
import java.rmi.server.RMIClientSocketFactory;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * RMI client socket factory that opens TLS sockets, keeping one socket
 * factory per trusted key registered for a host address.
 */
public class TrustedServerFactory implements ClientSocketProvider, RMIClientSocketFactory, Serializable
{
    private static final long serialVersionUID = -7346977166013490678L;

    /**
     * Shared by all instances and keyed by registered key, not by host, so hosts with the same key
     * share one factory.
     */
    public static Map trustedCache = new HashMap();

    /**
     * Returns the IP address text for a name or a literal address. On any lookup failure it prints
     * the trace and returns null.
     */
    public static String resolveHostAddress(String host)
    {
        try {
            InetAddress addr = InetAddress.getByName(host);
            return addr.getHostAddress();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }    
    
    /**
     * Registration is by resolved address, so a name and its IP literal map to the same entry. A
     * host that cannot be resolved is silently not registered.
     */
    public static void trustServer(String host, String key)
    {
        final String hostAddress = resolveHostAddress(host);
        if (hostAddress != null)
            getTrustStore().put(hostAddress, key);
    }
    
    /**
     * Gets any applied trust for this host.
     */
    public static String getTrustedKey(String host)
    {
        final String hostAddress = resolveHostAddress(host);
        Map trustStore = getTrustStore();
        String dnKey = (String)trustStore.get(hostAddress);
        return dnKey;
    }
    
    /**
     * Keeping the map in the system properties under a fixed key makes it shared by every class
     * loader and caller in the JVM, not just by this class.
     */
    public static Map getTrustStore()
    {
        final String key = "trusted-server-pk";
        // Locking on the properties object makes the lookup-then-create step atomic, so concurrent
        // first callers all receive the same map.
        synchronized (System.getProperties())
        {
            Map m = (Map) System.getProperties().get(key);
            if (m == null)
            {
                m = new HashMap();
                System.getProperties().put(key, m);
            }
            return m;
        }
    }
    
    public synchronized SSLSocketFactory getSslContext(String host)
    {
       
        try
        {
            // The local named address receives the key registered for the host's resolved address,
            // or null when none is registered. Every unregistered host therefore shares the null
            // cache entry.
            final String address = getTrustedKey(host);
            SSLSocketFactory ctx = (SSLSocketFactory) trustedCache.get(address);
            if (ctx != null)
                return ctx;
            
            SSLContext sslc = SSLContext.getInstance("TLS");
            // The context is built with no key managers and default randomness. Its only trust
            // manager is the stub that records the key.
            sslc.init(null, new TrustManager[] {
                    new TrustManagerStub()
                    {
                        public String key = address;
                    } }, null);
            
            ctx = sslc.getSocketFactory();
            // The factory is cached per key, so later hosts with the same key skip building a new
            // SSLContext.
            trustedCache.put(address, ctx);
            return ctx;
        }
        catch (Exception e)
        {
            // Any failure while building the context is printed, and the method returns null.
            e.printStackTrace();
        }
        return null;
    }
    
    public Socket createSocket(String host, int port) throws IOException
    {
        SSLSocketFactory ssf = getSslContext(host);
        SSLSocket s = (SSLSocket)ssf.createSocket(host, port);
        s.setUseClientMode(s.getUseClientMode());
        return s;
    }

    /**
     * Any two instances compare equal, which lets RMI treat all of them as one socket factory when
     * comparing factories.
     */
    public boolean equals(Object o)
    {
        return o instanceof TrustedServerFactory;
    }
}
