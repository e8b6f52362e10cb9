/*
 * Describes one peer connection: its name, address, remote and local ports, options, the bytes
 * received and to send, a SecurityModel and a completion flag, plus handle, which takes a
 * SessionListener. Each default method only forwards to an abstract one, so an implementation
 * writes just the abstract members and the alias names follow them.
 */
package unnamed;

import java.net.InetAddress;

public interface Connection
{
    public String getName();
    public InetAddress getAddress();
    public int getPort();
    public int getLocalPort();
    public ConnectionOptions getOptions();
    public byte[] getReceiveData();
    public byte[] getSendData();
    public SecurityModel getMetadata();
    public boolean isComplete();
    public void handle(SessionListener sessionListener);

    // the names the SNMP classes call
    public String getHost();
    public int getSnmpVersion();
    public byte[] getContextEngineId();
    public byte[] getContextName();
    public boolean isRemote();
    /**
     * Unless overridden, getVersion and getTimeout both return getSnmpVersion and so always agree.
     */
    public default int getVersion() { return getSnmpVersion(); }
    public default ConnectionOptions getSecurity() { return getOptions(); }
    /**
     * getAuthentication and getHandler return the same getMetadata value, and addListener and
     * deliver both call handle with the listener unchanged.
     */
    public default SecurityModel getAuthentication() { return getMetadata(); }
    public default SecurityModel getHandler() { return getMetadata(); }
    // the USM discovery messages carry it in their version field
    public default int getTimeout() { return getSnmpVersion(); }
    public default boolean requiresDiscovery() { return isRemote(); }
    public default void addListener(SessionListener sessionListener) { handle(sessionListener); }
    public default void deliver(SessionListener sessionListener) { handle(sessionListener); }
}
