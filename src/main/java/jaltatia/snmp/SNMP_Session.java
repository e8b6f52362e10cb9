/*
 * Holds the settings for one SNMP agent: address, port, version, context and security, plus
 * request defaults copied from a shared Defaults instance when a session is built. Sessions are
 * built directly or through createFromMap, which reads options and then checks the host and the
 * pairing of version and security. Requests go out through sendAsync, which hands them to a new
 * SnmpRequestRunner. sendAndWait blocks on an anonymous listener until a ResponseEvent arrives,
 * and the get and set helpers build requests on top of it. Connections are opened on demand for
 * each security value and cached in one of two maps, and registered handlers hear of send, receive
 * and error events through fireEvent.
 */
package jaltatia.snmp;

import java.net.InetAddress;
import java.security.Provider;
import java.security.Security;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import unnamed.CommunityKey;
import unnamed.JSnmpConfig;
import unnamed.ExceptionHandler;
import unnamed.Executable;
import unnamed.IpAddress;
import unnamed.OctetString;
import unnamed.Oid;
import unnamed.ParamReader;
import unnamed.SnmpHandler;
import unnamed.ResponseEvent;
import unnamed.ResponseListener;
import unnamed.SessionRegistry;
import unnamed.SnmpServiceLocator;
import unnamed.SnmpException;
import unnamed.SnmpRequest;
import unnamed.SnmpRequestRunner;
import unnamed.SnmpService;
import unnamed.Connection;
import unnamed.VarBind;
import unnamed.ConnectionFactory;
import unnamed.ValueCache;

public class SNMP_Session {
    /**
     * Shared starting values; the constructor copies them into each new session, so a session's
     * own fields can change without touching them.
     */
    private static Defaults settings;

    // connection parameters
    public String host;
    /**
     * Resolved form of host, filled by the first resolveAddress call and returned unchanged after
     * that, so a later change to host has no effect once this is set.
     */
    public OctetString address;
    /**
     * Standard SNMP agent port; createFromMap replaces it only with a non-negative Port value.
     */
    public int port = 161;
    /**
     * Empty by default, and createTarget also treats null as empty; these bytes are passed only
     * when a V3 session is opened with the flag set.
     */
    public byte[] contextEngineID = new byte[0];
    public String contextName = "";
    /**
     * Compared as an exact string: only "V3" takes the V3 branch in createTarget, and it is the
     * only version that validate allows with non-community security.
     */
    public String version = "V1";

    // security
    public Executable security = new CommunityKey();

    // request parameters
    public int timeout;
    public int retries;
    public int maxRepetitions;
    public boolean bulkEnabled;
    public boolean retryOnError;

    /**
     * Created on first use by getMib under the session lock; getValueCache, getResults and
     * getState all return this same instance.
     */
    public ValueCache mib = null;

    // list of active SNMP_Session objects
    public static SessionRegistry sessions;
    public Vector pendingRequests;

    /**
     * Stays null until getListeners creates it, so read it through that method.
     */
    public Vector listeners;
    /**
     * Connections opened by getTarget with the flag set, keyed by security value; plainCache holds
     * those opened with the flag cleared. Both start at capacity 4 with load factor 1.0.
     */
    public HashMap encryptedCache;
    public HashMap plainCache;

    /**
     * Counter behind nextId, read and incremented while holding the lock on the class object.
     */
    public static int idCounter;
    /**
     * Looked up once in the static block; it stays null if that lookup throws.
     */
    public static SnmpService defaultContext;

    /**
     * Set to 1, 2 and 3 in the static block; fireEvent treats any code other than send or receive
     * as an error.
     */
    public static int EVENT_SEND;
    public static int EVENT_RECEIVE;
    public static int EVENT_ERROR;

    /**
     * Class object that nextId locks on, loaded by name on first use.
     */
    public static Class sessionClass;

    /**
     * Timeout 5000, two retries, 40 repetitions, bulk on and retry-on-error off.
     */
    private static class Defaults {
        public int timeout = 5000;
        public int retries = 2;
        public int maxRepetitions = 40;
        public boolean bulkEnabled = true;
        public boolean retryOnError = false;
    }

    static {
        // These must exist before any constructor runs, because the constructor reads settings and
        // adds itself to sessions.
        settings = new Defaults();
        sessions = new SessionRegistry();

        idCounter = 0;
        // These are JVM-wide system properties, so they apply to the whole process and not only to
        // this class.
        System.setProperty("jsnmp.ignoreV1V2PduSizeLimit", "true");
        System.setProperty("jsnmp.cacheDisable", "true");

        // If the JCE provider cannot be registered, a message is printed to standard output and
        // class loading continues.
        try {
            Security.addProvider((Provider) Class.forName("com.sun.crypto.provider.SunJCE").newInstance());
        } catch (Throwable e) {
            System.out.println("Could Not Set Cryptography Provider");
        }

        try {
            // Any failure here is printed and swallowed, so the class still loads with
            // defaultContext possibly null.
            defaultContext = SnmpServiceLocator.getService();
            JSnmpConfig debugFlags = SnmpServiceLocator.getServiceConfiguration(defaultContext);
            // Buffer delay 0 and a clerk pool of one are applied to the configuration object
            // returned for the service.
            debugFlags.setBufferDelay(0);
            debugFlags.setClerkThreadPool(1);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        EVENT_SEND = 1;
        EVENT_RECEIVE = 2;
        EVENT_ERROR = 3;
    }

    /**
     * Starts from a new session with default values and overrides only the options that
     * ParamReader returns. validate runs last, so an unresolvable host, or a non-V3 version with
     * non-community security, throws IllegalArgumentException. The session is already in the
     * registry by then, because the constructor adds it.
     */
    public static SNMP_Session createFromMap(Map map) throws IllegalArgumentException {
        SNMP_Session snmpSession = new SNMP_Session();

        // An IP entry wins over Host, and it is written into the caller's map, so the caller sees
        // the change.
        if (map.get("IP") != null) {
            map.put("Host", map.get("IP"));
        }

        Executable security = ParamReader.readSecurity(map);
        if (security != null) {
            snmpSession.security = security;
        }

        String stringOption = ParamReader.readString("Host", map);
        if (stringOption != null) {
            snmpSession.host = stringOption;
        }

        stringOption = ParamReader.readString("SNMPVersion", map);
        if (stringOption != null) {
            snmpSession.version = stringOption;
        }

        Object contextEngineID = map.get("ContextEngineID");

        byte[] byteArrayOption = ParamReader.readBytes("ContextEngineID", map);
        if (byteArrayOption != null) {
            snmpSession.contextEngineID = byteArrayOption;
        }

        stringOption = ParamReader.readString("ContextName", map);
        if (stringOption != null) {
            snmpSession.contextName = stringOption;
        }

        // Only non-negative values are applied, so a negative result leaves the default port 161;
        // Retries and Timeout follow the same rule.
        int value = ParamReader.readInt("Port", map);
        if (value >= 0) {
            snmpSession.port = value;
        }

        value = ParamReader.readInt("Retries", map);
        if (value >= 0) {
            snmpSession.retries = value;
        }

        value = ParamReader.readInt("Timeout", map);
        if (value >= 0) {
            snmpSession.timeout = value;
        }

        snmpSession.validate();

        return snmpSession;
    }

    /**
     * Copies the shared defaults into this session's fields and adds the session to the static
     * registry.
     */
    public SNMP_Session() {
        pendingRequests = new Vector(2);
        listeners = null;
        encryptedCache = new HashMap(4, 1.0f);
        plainCache = new HashMap(4, 1.0f);

        timeout = settings.timeout;
        retries = settings.retries;
        maxRepetitions = settings.maxRepetitions;
        bulkEnabled = settings.bulkEnabled;
        retryOnError = settings.retryOnError;

        sessions.add(this);
    }

    /**
     * Resolves the address as a side effect, so once this passes, address is set for createTarget,
     * which calls toString on it without a null check.
     */
    public void validate() throws IllegalArgumentException {
        if (resolveAddress() == null) {
            throw new IllegalArgumentException("Invalid Host/IP Address");
        }

        // Example: version "V2c" with security that is not a CommunityKey throws, while version
        // "V3" accepts any security type.
        if (!version.equals("V3") && !(security instanceof CommunityKey)) {
            throw new IllegalArgumentException("USM Cannot Be Used With SNMP Version " + version);
        }
    }

    /**
     * Tries host as a literal first and falls back to a name lookup if that throws. If both fail,
     * the field and the result stay null, and validate reports that.
     */
    public OctetString resolveAddress() {
        if (address != null) {
            return address;
        }

        try {
            address = new IpAddress(host);
        } catch (Exception e) {
            try {
                // This local shadows the field, which is why the next line assigns through
                // this.address.
                InetAddress address = InetAddress.getByName(host);
                this.address = new IpAddress(address);
            } catch (Exception ignore) {
            }
        }

        return address;
    }

    public Executable getSecurity() {
        return security;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setMaxRepetitions(int i) {
        maxRepetitions = i;
    }

    public int getMaxRepetitions() {
        return maxRepetitions;
    }

    public boolean getBulkEnabled() {
        return bulkEnabled;
    }

    public boolean getRetryOnError() {
        return retryOnError;
    }

    public synchronized ValueCache getMib() {
        if (mib == null) {
            mib = new ValueCache();
        }

        return mib;
    }

    public synchronized Vector getListeners() {
        if (listeners == null) {
            listeners = new Vector(5);
        }

        return listeners;
    }

    public void addListener(SnmpHandler requestObserver) {
        getListeners().add(requestObserver);
    }

    public void removeListener(SnmpHandler requestObserver) {
        getListeners().remove(requestObserver);
    }

    /**
     * Holds the listener's lock across sendAsync and the wait, so a response delivered on another
     * thread cannot call notify before this thread waits; onResponse needs the same lock, which
     * wait releases. If the response is already set when sendAsync returns, the wait is skipped.
     */
    public ResponseEvent sendAndWait(SnmpRequest request, ExceptionHandler errorHandler) throws SnmpException {
        var listener = new ResponseListener() {

            public ResponseEvent response;

            public synchronized void onResponse(ResponseEvent event) {
                response = event;
                notify();
            }

        };

        synchronized (listener) {
            sendAsync(request, listener, true, errorHandler, null);

            if (listener.response == null) {
                try {
                    listener.wait();
                } catch (Exception ignore) {
                }
            }
        }

        // fillInStackTrace records the current thread's stack, so the thrown error points here
        // rather than at the thread that created it.
        if (!listener.response.isSuccess()) {
            listener.response.getError().fillInStackTrace();
            throw listener.response.getError();
        }

        return listener.response;
    }

    public ResponseEvent sendRequest(SnmpRequest request) throws SnmpException {
        return sendAndWait(request, null);
    }

    public VarBind get(Oid oid) throws SnmpException {
        return get(new VarBind(oid));
    }

    public VarBind get(VarBind snmpVarBind) throws SnmpException {
        SnmpRequest request = new SnmpRequest("Get", snmpVarBind);

        // Returns only the first varbind of the response.
        return (VarBind) sendRequest(request).getVarBinds().elementAt(0);
    }

    public Vector /*<VarBind>*/ set(Vector /*<VarBind>*/ varBinds) throws SnmpException {
        SnmpRequest request = new SnmpRequest("Set", varBinds);
        // Unlike the single-varbind set, this one sets mode 0 and a false flag on the request
        // before sending it.
        request.setMode(0);
        request.setFlag(Boolean.FALSE);

        return sendRequest(request).getVarBinds();
    }

    public VarBind set(VarBind snmpVarBind) throws SnmpException {
        SnmpRequest request = new SnmpRequest("Set", snmpVarBind);

        return (VarBind) sendRequest(request).getVarBinds().elementAt(0);
    }

    // the names the callers use
    public ResponseEvent send(SnmpRequest request) throws SnmpException {
        return sendRequest(request);
    }

    /**
     * Same as get for a single varbind.
     */
    public VarBind a(VarBind varBind) throws SnmpException {
        return get(varBind);
    }

    /**
     * Same as set for a single varbind.
     */
    public VarBind b(VarBind varBind) throws SnmpException {
        return set(varBind);
    }

    /**
     * Same as resolveAddress.
     */
    public OctetString b() {
        return resolveAddress();
    }

    public ValueCache getValueCache() {
        return getMib();
    }

    public ValueCache getResults() {
        return getMib();
    }

    public ValueCache getState() {
        return getMib();
    }

    /**
     * The shorter overloads pass null for the error handler and for the trailing vector.
     */
    public void sendAsync(SnmpRequest request, ResponseListener listener, boolean someBoolean) {
        sendAsync(request, listener, someBoolean, null);
    }

    public void sendAsync(SnmpRequest request, ResponseListener listener, boolean someBoolean, ExceptionHandler errorHandler) {
        sendAsync(request, listener, someBoolean, errorHandler, null);
    }

    public void sendAsync(SnmpRequest request, ResponseListener listener, boolean someBoolean, ExceptionHandler errorHandler, Vector someVector) {
        // Each call creates a new runner and passes it this session together with the listener and
        // handler.
        SnmpRequestRunner internalRequest = new SnmpRequestRunner();
        internalRequest.start(request, this, listener, errorHandler, someBoolean, someVector);
    }

    /**
     * Finds the cached connection for this security value in the map chosen by the flag, and on a
     * miss creates one and stores it. Holding the map lock makes lookup and insert one step, so
     * two threads cannot open two connections for the same key. A clone is stored as the key
     * rather than the caller's object. If createTarget throws, nothing is cached.
     */
    public Connection getTarget(Executable security, boolean someBoolean) throws Exception {
        Connection snmpTarget;
        HashMap map;

        if (someBoolean) {
            map = encryptedCache;
        } else {
            map = plainCache;
        }

        synchronized (map) {
            snmpTarget = (Connection) map.get(security);
            if (snmpTarget == null) {
                snmpTarget = createTarget(security, someBoolean);
                map.put(security.clone(), snmpTarget);
            }
        }

        return snmpTarget;
    }

    /**
     * Chooses the factory call from version and flag: V3 with the flag opens a session carrying
     * the context engine ID and name bytes; any version without the flag opens a listener; non-V3
     * with the flag opens a connection. The context name is encoded with the platform default
     * charset.
     */
    public Connection createTarget(Executable security, boolean someBoolean) throws Exception {
        Connection snmpTarget = null;
        ConnectionFactory context = SnmpServiceLocator.getFactory();

        byte[] localContextEngineId = contextEngineID;
        if (localContextEngineId == null) {
            localContextEngineId = new byte[0];
        }

        String localContextName = contextName;
        if (localContextName == null) {
            localContextName = "";
        }

        if ("V3".equals(version)) {
            if (someBoolean) {
                snmpTarget = context.openSession(address.toString(), port, localContextEngineId, localContextName.getBytes(), security.execute());
            } else {
                snmpTarget = context.openListener(address.toString(), port, ParamReader.toVersionCode(version), security.execute());
            }
        } else {
            if (someBoolean) {
                snmpTarget = context.openConnection(address.toString(), port, ParamReader.toVersionCode(version), security.execute());
            } else {
                snmpTarget = context.openListener(address.toString(), port, ParamReader.toVersionCode(version), security.execute());
            }
        }

        return snmpTarget;
    }

    /**
     * The request's own security wins, and the session's is used only when the request has none;
     * lookup always goes through the flagged cache.
     */
    public Connection getTargetFor(SnmpRequest request) throws Exception {
        Executable security = request.getSecurity();
        if (security == null) {
            security = getSecurity();
        }

        return getTarget(security, true);
    }

    /**
     * Calls each registered handler in order. Any exception from a handler ends the loop, so later
     * handlers miss that event, and the exception is only printed.
     */
    public void fireEvent(int eventCode, SnmpRequest request, SnmpException exception) {
        try {
            Vector listeners = getListeners();

            for (int i = 0; i < listeners.size(); i++) {
                SnmpHandler requestObserver = (SnmpHandler) listeners.elementAt(i);
                if (eventCode == EVENT_SEND) {
                    requestObserver.handleRequest(this, request);
                } else if (eventCode == EVENT_RECEIVE) {
                    requestObserver.handleResponse(this, request, exception);
                } else {
                    requestObserver.handleError(this, request, exception);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the current value and then increments it, so the first id is 0. The class object
     * used as the lock is loaded on the first call and cached.
     */
    public static int nextId() {
        Class theClass;
        if (sessionClass == null) {
            theClass = loadClass("jaltatia.snmp.SNMP_Session");
            sessionClass = theClass;
        } else {
            theClass = sessionClass;
        }

        synchronized (theClass) {
            return idCounter++;
        }
    }

    /**
     * Turns a missing class into NoClassDefFoundError, so callers do not have to handle the
     * checked exception.
     */
    public static Class loadClass(String className) {
        Class responseClass = null;
        try {
            responseClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }

        return responseClass;
    }

}
