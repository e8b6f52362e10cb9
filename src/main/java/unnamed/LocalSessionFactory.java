/*
 * Implements ConnectionFactory by constructing sessions directly. openSession and openConnection
 * both build an SnmpRemoteAuthoritativeSession: the first is given a context and community, the
 * second a timeout. openListener builds an SnmpLocalAuthoritativeSession. The remaining methods
 * take a Connection that is already open and return its address, port, timeout, options or
 * handler, so a session must be opened before they are used.
 */
package unnamed;

import com.outbackinc.services.protocol.snmp.SnmpLocalAuthoritativeSession;
import com.outbackinc.services.protocol.snmp.SnmpRemoteAuthoritativeSession;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Connection factory that opens direct SNMP sessions.
 */
public class LocalSessionFactory implements ConnectionFactory {

  public Connection openSession (String ipAddr, int maxErrs,
                                  byte[] context, byte[] community,
                                  ConnectionOptions options)
          throws UnknownHostException, BadPduException
  {
    return new SnmpRemoteAuthoritativeSession (ipAddr, maxErrs, context, community, options);
  }

  public Connection openConnection (String ipAddr, int maxErrs, int timeout,
                                    ConnectionOptions options)
          throws UnknownHostException, BadPduException
  {
    return new SnmpRemoteAuthoritativeSession (ipAddr, maxErrs, timeout, options);
  }

  public Connection openListener (String ipAddr, int maxErrs, int timeout,
                                  ConnectionOptions options)
          throws UnknownHostException, BadPduException
  {
    // This is the only method here that builds the local rather than the remote authoritative
    // session type.
    return new SnmpLocalAuthoritativeSession (ipAddr, maxErrs, timeout, options);
  }

  /**
   * Each getter delegates straight to the session, so passing a null session throws
   * NullPointerException.
   */
  public InetAddress getAddress (Connection session)
  {
    return session.getAddress();
  }

  public int getPort (Connection session)
  {
    return session.getPort();
  }

  public int getTimeout (Connection session)
  {
    return session.getTimeout();
  }

  public ConnectionOptions getOptions (Connection session)
  {
    return session.getOptions ();
  }

    public SecurityModel getHandler (Connection session)
    {
	return session.getHandler ();
    }
}
