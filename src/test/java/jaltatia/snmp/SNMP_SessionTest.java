package jaltatia.snmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import g350agent.G350Agent;
import g350agent.G350Mib;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.LicensedService;
import unnamed.MibTableWalker;
import unnamed.Oid;
import unnamed.SnmpException;
import unnamed.VarBind;

/** SNMP_Session as the program uses it, against the device stand-in, over v1, v2c and v3. */
public class SNMP_SessionTest {
    private static G350Agent agent;
    private static int port;

    @BeforeClass
    public static void startAgent() throws Exception {
        agent = new G350Agent(new G350Mib(new InputStreamReader(
                G350Agent.class.getResourceAsStream("g350-mib.txt"), StandardCharsets.UTF_8)), "public");
        port = agent.start(0, "g350user", "authpass123", "privpass123");
    }

    @AfterClass
    public static void stopAgent() throws Exception {
        agent.stop();
    }

    /** A session made from launch parameters, behind the licence check. */
    private static SNMP_Session session(String version, String... more) throws Exception {
        LicensedService.start();
        Map params = new HashMap();
        params.put("IP", "127.0.0.1");
        params.put("Port", "" + port);
        params.put("SNMPVersion", version);
        params.put("Timeout", "1000");
        params.put("Retries", "1");
        if (version.equals("V3")) {
            params.put("User", "g350user");
            params.put("AuthPassword", "authpass123");
            params.put("PrivPassword", "privpass123");
        }
        for (int i = 0; i < more.length; i += 2)
            params.put(more[i], more[i + 1]);
        return SNMP_Session.createFromMap(params);
    }

    private static int errorOf(SNMP_Session session, String oid) {
        try {
            session.get(new Oid(oid));
        } catch (SnmpException e) {
            return e.getErrorIndex();
        }
        fail("no error for " + oid);
        return 0;
    }

    @Test
    public void getReadsSingleObjects() throws Exception {
        for (String version : new String[] { "V1", "V2c", "V3" }) {
            SNMP_Session session = session(version);
            assertEquals(version, ".1.3.6.1.4.1.6889.1.45.103.2",
                    session.get(new Oid(".1.3.6.1.2.1.1.2.0")).getValue().toString());
            assertEquals(version, new Integer(78), session.get(new Oid("1.3.6.1.2.1.1.7.0")).getValue());
        }
    }

    @Test
    public void getNextWalksATable() throws Exception {
        for (String version : new String[] { "V1", "V2c", "V3" }) {
            MibTableWalker walker = new MibTableWalker(session(version));
            walker.addOid(new Oid(".1.3.6.1.4.1.81.8.1.1.4"));
            Vector types = new Vector();
            Vector rows = walker.walkAll();
            for (int i = 0; i < rows.size(); i++)
                types.add(((VarBind) ((Vector) rows.elementAt(i)).elementAt(0)).getValue());
            assertEquals(version, "[83, 73, 74, 40, 42, 32, 10]", types.toString());
        }
    }

    @Test
    public void setIsReadBackByGet() throws Exception {
        for (String version : new String[] { "V1", "V2c", "V3" }) {
            SNMP_Session session = session(version);
            session.set(new VarBind(".1.3.6.1.2.1.1.5.0", "gw-" + version));
            assertEquals("gw-" + version, session.get(new Oid(".1.3.6.1.2.1.1.5.0")).getValue());
            assertEquals("gw-" + version, session.getMib().getValue(".1.3.6.1.2.1.1.5.0"));
        }
    }

    @Test
    public void unknownObjectsEndInNoSuchErrors() throws Exception {
        assertEquals(2, errorOf(session("V1"), ".1.3.6.1.2.1.1.9.0"));
        assertEquals(122, errorOf(session("V2c"), ".1.3.6.1.2.1.1.9.0"));
    }

    @Test
    public void wrongCommunityOrUserTimesOut() throws Exception {
        assertEquals(112, errorOf(session("V2c", "Community", "private"), ".1.3.6.1.2.1.1.5.0"));
        assertEquals(112, errorOf(session("V3", "User", "nobody"), ".1.3.6.1.2.1.1.5.0"));
    }

    @Test
    public void theServiceIsRefusedWithoutALicence() throws Exception {
        LicensedService.stop();
        Map params = new HashMap();
        params.put("IP", "127.0.0.1");
        params.put("Port", "" + port);
        try {
            SNMP_Session.createFromMap(params).get(new Oid(".1.3.6.1.2.1.1.5.0"));
            fail("no licence check");
        } catch (SnmpException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("license to use jSNMP has expired"));
        }
    }
}
