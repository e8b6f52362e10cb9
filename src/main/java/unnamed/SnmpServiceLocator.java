package unnamed;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.lang.reflect.Method;
import java.net.DatagramSocket;
import java.net.SocketException;

import netscape.security.PrivilegeManager;

/**
 * Holds one lazily created service, config and factory. Every accessor is synchronized on the
 * class.
 */
public class SnmpServiceLocator {

/**
 * Local implementation of SnmpService
 * @see SnmpServiceLocalImpl
 */
    private static SnmpServiceLocalImpl serviceInstance = null;

/**
 * Local service configuration
 * @see JSnmpConfig
 */
    private static JSnmpConfig localInterfaces = null;

/**
 * Session instance; not assigned in this class.
 */
    private static AbstractSnmpSession sessionInstance = null;

/**
 * Local implementation of ConnectionFactory
 * @see LocalSessionFactory
 */
    private static ConnectionFactory factoryInstance = null;

    private static boolean isLicenseExpired() {
        return LicenseCheck.isExpired();
    }

    /**
     * Needs getService to have run first, otherwise localInterfaces is null and this throws. Sizes
     * below the minimum leave the socket unchanged. Any reflection failure is ignored, so the send
     * size may be set while the receive size is not.
     */
    public static void setSocketBufferSizes(DatagramSocket socket) {
        int bufSize = localInterfaces.getSocketBufferSize();

        if (bufSize >= JSnmpConfig.minSocketBufferSize) {
            try {
                Class<?> c = socket.getClass();
                Class<?>[] parmTypes = { Integer.TYPE };
                Method m1 = c.getMethod("setSendBufferSize", parmTypes);
                Method m2 = c.getMethod("setReceiveBufferSize", parmTypes);

                Object[] parmValues = new Object[parmTypes.length];
                parmValues[0] = new Integer(bufSize);

                m1.invoke(socket, parmValues);
                m2.invoke(socket, parmValues);
            } catch (Exception e) {
                // Silently ignore exceptions
            }
        }
    }

    /**
     * Never returns less than the minimum. Any reflection failure gives 8 * 1024 = 8192 bytes.
     */
    public static int getReceiveBufferSize(DatagramSocket socket) {
        int bufSize;

        Class<?> c = socket.getClass();

        try {
            Method m = c.getMethod("getReceiveBufferSize", null);
            bufSize = ((Integer)m.invoke(socket, null)).intValue();

            if ( bufSize < JSnmpConfig.minSocketBufferSize )
                bufSize = JSnmpConfig.minSocketBufferSize;
        } catch (Exception e) {
            // Return a default size
            bufSize = 8 * 1024;
        }

        return (bufSize);
    }

/**
 * Returns an implementation of the SnmpService interface.
 *
 * @return Object implementing SnmpService
 *
 * @see SnmpService
 * @see SnmpServiceLocalImpl
 *
 * @exception SocketException
 *          If the license has expired.
 */
    public synchronized static SnmpService getService() throws SocketException
    {
        // The licence is checked on every call, even once the service exists.
        if (isLicenseExpired())
            throw new SocketException("Your license to use jSNMP has expired.");

        // Platform type 1 enables the UniversalConnect privilege and type 2 asserts NETIO. Both
        // happen on every call, before the instance check.
        if (PlatformType.getType() == 1) {
            PrivilegeManager.enablePrivilege("UniversalConnect");
        } else if (PlatformType.getType() == 2) {
            PermissionID netioi = PermissionID.NETIO;
            PolicyEngine.assertPermission(netioi);
        }
        if (serviceInstance == null)
        {
            // localInterfaces is set only here; getServiceConfiguration and the buffer helpers
            // read it.
            localInterfaces = new JSnmpConfig();

            serviceInstance = new SnmpServiceLocalImpl();
        }

        return serviceInstance;
    }

/**
 * Returns the service that getService() has started, for the classes of
 * the service itself; without one it is getService(), with its licence check.
 */
    synchronized static SnmpService getStartedService() throws SocketException
    {
        // Once a service exists, this skips the licence and privilege steps.
        if (serviceInstance != null)
            return serviceInstance;

        return getService();
    }

/**
 * Returns the configuration of the given SnmpService.
 *
 * @param s SnmpService object for which the configuration is requested.
 *
 * @return the service configuration
 *
 * @see SnmpService
 * @exception IllegalArgumentException
 *          If the license has expired, or if the argument is <tt>null</tt>
 *
 */
    public synchronized static JSnmpConfig
        getServiceConfiguration(SnmpService s)
        throws IllegalArgumentException
    {
        // Returns the shared config whatever service is passed. It is null until getService has
        // run.
        if (isLicenseExpired())
            throw new IllegalArgumentException("Your license to use jSNMP has expired.");

        if (s == null)
            throw new IllegalArgumentException
                ("SnmpLocalInterfaces.getServiceConfiguration() requires a valid SnmpService as a parameter.");

        return localInterfaces;
    }

/**
 * Returns an implementation of the ConnectionFactory interface.
 *
 * @return Object implementing ConnectionFactory
 *
 * @see LocalSessionFactory
 */
    public synchronized static
        ConnectionFactory getFactory()
    {
        // The factory is created lazily and, unlike the service, has no licence check.
        if (factoryInstance == null) {
            factoryInstance = new LocalSessionFactory();
        }
        return factoryInstance;
    }
}
