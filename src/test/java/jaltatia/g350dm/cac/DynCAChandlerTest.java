package jaltatia.g350dm.cac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import g350agent.G350Agent;
import g350agent.G350Mib;

import jaltatia.snmp.SNMP_Session;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.ChangeRequest;
import unnamed.LicensedService;
import unnamed.Oid;
import unnamed.Predicate;
import unnamed.TrapManagerRow;

/** Job 21: the Dynamic CAC handler the controller registers, against the device stand-in. */
public class DynCAChandlerTest {
    private static G350Agent agent;
    private static SNMP_Session session;

    @BeforeClass
    public static void startAgent() throws Exception {
        agent = new G350Agent(new G350Mib(new InputStreamReader(
                G350Agent.class.getResourceAsStream("g350-mib.txt"), StandardCharsets.UTF_8)), "public");
        int port = agent.start(0, "g350user", "authpass123", "privpass123");
        LicensedService.start();
        Map params = new HashMap();
        params.put("IP", "127.0.0.1");
        params.put("Port", "" + port);
        params.put("SNMPVersion", "V2c");
        params.put("Timeout", "1000");
        params.put("Retries", "1");
        session = SNMP_Session.createFromMap(params);
    }

    @AfterClass
    public static void stopAgent() throws Exception {
        agent.stop();
    }

    /** Learns the interfaces and the configured entries, sets one entry, deletes another. */
    @Test
    public void learnsSetsAndDeletesEntries() throws Exception {
        DynCAChandler handler = new DynCAChandler(session);
        handler.refresh();
        assertEquals(3, handler.getInterfaces2().size());
        Vector entries = handler.getInterfaces();
        assertEquals("the not configured interface has no entry", 2, entries.size());
        TrapManagerRow first = (TrapManagerRow) entries.get(0);
        assertEquals("FastEthernet 10/2", first.getAddress().toString());
        assertEquals(new Integer(1000), first.getSecurityLevel());
        assertEquals(new Integer(10), first.getTimeout());

        Integer e1 = new Integer(352322561);
        Integer fe = new Integer(167774722);
        final Vector accepted = new Vector();
        ChangeRequest[] changes = {
            new ChangeRequest(3, e1, new TrapManagerRow(null, new Integer(3), new Integer(800), new Integer(30))),
            new ChangeRequest(4, fe, first) };
        handler.applyChanges(changes, new Predicate() {
            public boolean accepts(Object o) {
                return accepted.add(o);
            }
        });
        assertEquals("Finished", accepted.lastElement());
        assertTrue(accepted.contains(changes[0]) && accepted.contains(changes[1]));
        TrapManagerRow set = (TrapManagerRow) changes[0].getExtra();
        assertEquals(new Integer(800), set.getSecurityLevel());
        assertEquals(new Integer(30), set.getTimeout());
        assertEquals("E1/T1 4/1", set.getAddress().toString());
        assertEquals(new Integer(-1), session.get(new Oid(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.31.167774722")).getValue());
    }
}
