package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.lang.reflect.Field;

/**
 * For tests only: puts SnmpServiceLocator into the state a passed jSNMP licence
 * check leaves (its service and its configuration, as getService() creates
 * them), and gives SNMP_Session that service the way its start-up takes it.
 * No licence comes with the project, so the program itself never gets there.
 */
public class LicensedService {

    public static synchronized void start() throws Exception {
        if (SNMP_Session.defaultContext != null)
            return;
        JSnmpConfig configuration = new JSnmpConfig();
        set("localInterfaces", configuration);
        SnmpService service = new SnmpServiceLocalImpl();
        set("serviceInstance", service);
        SNMP_Session.defaultContext = service;
        configuration.setBufferDelay(0);
        configuration.setClerkThreadPool(1);
    }

    /** Back to the state the licence check leaves: no service. */
    public static synchronized void stop() throws Exception {
        set("serviceInstance", null);
        set("localInterfaces", null);
        SNMP_Session.defaultContext = null;
    }

    private static void set(String name, Object value) throws Exception {
        Field field = SnmpServiceLocator.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
