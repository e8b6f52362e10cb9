package jaltatia.localRMI;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.server.RMISocketFactory;

/**
 * A Socket Factory that connects to RMI servers on this machine
 * through the loopback interface ("127.0.0.1") instead of the
 * machine's own IP address.
 */
public class LocalRMISocketFactory extends RMISocketFactory implements Serializable
{
	private static final long serialVersionUID = -7346977166013490678L;
	final public static String m_localIPAddress = "127.0.0.1";
    /**
     * Cached per instance and marked transient, so a deserialized factory looks up the address
     * again on first use; a failed lookup stays null and is retried on the next call.
     */
    transient String m_myIPAddress = null;
        
    public Socket createSocket(String host, int port)
        throws IOException
    {
        if(m_myIPAddress == null)
        {
            m_myIPAddress = getMyIPAddr();
        }
        // A plain string comparison, so only the exact numeric address returned by getMyIPAddr is
        // redirected; a host name for this machine is not.
        if(host != null && host.equals(m_myIPAddress))
        {
            host = m_localIPAddress;
            return getDefaultSocketFactory().createSocket(host,port);
        }
        else if( m_localIPAddress.equals(m_myIPAddress) )
        {
            // Failure is only printed, and control continues to the final connect.
            try 
            {
                return getDefaultSocketFactory().createSocket(m_localIPAddress,port);
            }
            catch(IOException e)
            {
                //if that fails, fall back to the requested host
                e.printStackTrace();
            }
        }
        
        return getDefaultSocketFactory().createSocket(host,port);
    }

    public ServerSocket createServerSocket(int port)
        throws IOException
    {
        return getDefaultSocketFactory().createServerSocket(port);
    }
        
    /**
     * Returns null when the local host cannot be resolved.
     */
    static public String getMyIPAddr()
    {
        try{
            return InetAddress.getLocalHost().getHostAddress();
        }catch(Exception e){e.printStackTrace();}
        return null;
    }
}
