package unnamed;

import static org.junit.Assert.assertEquals;

import g350agent.G350Agent;
import g350agent.G350Mib;
import jaltatia.snmp.SNMP_Session;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Job 6: the LAN port form reads the port from the device stand-in, and a set is written and read back. */
public class LanPortFormTest {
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
        params.put("SNMPVersion", "V2C");
        params.put("Timeout", "1000");
        params.put("Retries", "1");
        session = SNMP_Session.createFromMap(params);
    }

    @AfterClass
    public static void stopAgent() throws Exception {
        agent.stop();
    }

    private static SnmpConfigItem port10_3() {
        SnmpConfigItem item = new LanPortConfig(new ConfigurationFactory.Range(10, 3));
        item.setSession(session);
        return item;
    }

    @Test
    public void generalTabReadsAndSetsThePort() throws Exception {
        SnmpConfigItem item = port10_3();
        ConfigFormModel2 form = GeneralTabsForm.create(item, "Port 10/3");
        form.doReload();
        assertEquals("LAN", item.getProperty(PortLabels.portName));
        assertEquals(PortLabels.fullDuplex, item.getProperty(PortLabels.duplexMode));

        item.setProperty(PortLabels.duplexMode, PortLabels.halfDuplex);
        assertEquals(0, form.doApply().getErrorCount());

        SnmpConfigItem again = port10_3();
        GeneralTabsForm.create(again, "Port 10/3").doReload();
        assertEquals(PortLabels.halfDuplex, again.getProperty(PortLabels.duplexMode));
    }
}
