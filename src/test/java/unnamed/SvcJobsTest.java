package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import g350agent.G350Agent;

import jaltatia.g350dm.cac.DynCAChandler;
import jaltatia.config.Configuration;
import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 21-26 (Dynamic CAC, TFTP server, ...) through their own classes, against the device stand-in. */
public class SvcJobsTest {
    private static G350Agent agent;
    private static SNMP_Session session;

    @BeforeClass
    public static void startAgent() throws Exception {
        StandIn standIn = new StandIn();
        agent = standIn.agent;
        session = standIn.session;
    }

    @AfterClass
    public static void stopAgent() throws Exception {
        agent.stop();
    }

    private static Object device(String oid) throws Exception {
        return session.get(new Oid(oid)).getValue();
    }

    /** Job 21: the handler the controller registers learns the CAC entries, sets one and deletes another. */
    @Test
    public void dynamicCacLearnsSetsAndDeletesEntries() throws Exception {
        DynCAChandler handler = new DynCAChandler(session);
        handler.refresh();
        assertEquals(3, handler.getInterfaces2().size());
        Vector entries = handler.getInterfaces();
        assertEquals("the not configured interface has no entry", 2, entries.size());
        TrapManagerRow first = (TrapManagerRow) entries.get(0);
        assertEquals("FastEthernet 10/2", first.getAddress().toString());
        assertEquals(new Integer(1000), first.getSecurityLevel());
        assertEquals(new Integer(10), first.getTimeout());

        final Vector accepted = new Vector();
        ChangeRequest[] changes = {
            new ChangeRequest(3, new Integer(352322561), new TrapManagerRow(null, new Integer(3), new Integer(800), new Integer(30))),
            new ChangeRequest(4, new Integer(167774722), first) };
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
        assertEquals(new Integer(-1), device(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.31.167774722"));
    }

    /** Job 24: the TFTP server panel reads the server, and a mode set is written to the device. */
    @Test
    public void tftpServerReadsAndSetsTheMode() throws Exception {
        TftpServerConfig config = TftpServerConfig.fromSession(session);
        TftpConfigPanel panel = new TftpConfigPanel(null, config, null);
        panel.init(config);
        panel.reloadForm();
        assertEquals("TFTP Server Configuration", panel.getName());
        Configuration definition = config.getConfigurations()[0];
        assertEquals(TftpConfigKeys.MODE_VALUE_2, definition.getProperty(TftpConfigKeys.MODE));
        assertEquals(new Integer(1048576), definition.getProperty(TftpConfigKeys.NVRAM_CAPACITY));

        definition.setProperty(TftpConfigKeys.MODE, TftpConfigKeys.MODE_VALUE_1);
        assertTrue(panel.canApply());
        panel.apply(false);
        assertEquals(TftpModeValues.FIRST, device(".1.3.6.1.4.1.6889.2.1.16.1.1.1.0"));
    }

    /** Job 25: the dialer page reads the dialer (its modem port by the G350 codes), and a set is written. */
    @Test
    public void dialerReadsAndSetsTheModemPort() throws Exception {
        DialerConfigPage page = DialerConfigPage.fromSnmpSession(session);
        DialerConfigApplyTask panel = new DialerConfigApplyTask(null, page, null);
        panel.init(page);
        panel.reloadForm();
        Configuration settings = page.getConfigurations()[0];
        assertEquals(DeviceLabels.usbLabel, settings.getProperty(DeviceLabels.wanDialerModemIfLabel));
        assertEquals("5551234", settings.getProperty(DeviceLabels.wanDialerString1Label));

        settings.setProperty(DeviceLabels.wanDialerModemIfLabel, DeviceLabels.consoleLabel);
        panel.apply(false);
        assertEquals(DialerConfigSettings.g350ConsoleValue, device(".1.3.6.1.4.1.6889.2.1.6.2.5.1.1.1.822083585"));
    }
}
