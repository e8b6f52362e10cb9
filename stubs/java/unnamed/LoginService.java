/*
 * Stand-in for the network manager's remote sign-in service (NMLoginService), which is not
 * part of this project; only the member SslLoginHelper calls.
 */
package unnamed;

import java.rmi.Remote;
import java.util.Map;

public interface LoginService extends Remote {
    public Map getAttributes(String user) throws Exception;
}
