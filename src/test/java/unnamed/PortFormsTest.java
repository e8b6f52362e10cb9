package unnamed;

import static org.junit.Assert.assertEquals;

import g350agent.G350Agent;
import jaltatia.snmp.SNMP_Session;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Port forms of the Configuration mode against the device stand-in: each reads its port, and a set is written and read back. */
public class PortFormsTest {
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

    private static SnmpConfigItem port10_3() {
        SnmpConfigItem item = new LanPortConfig(new ConfigurationFactory.Range(10, 3));
        item.setSession(session);
        return item;
    }

    /** Job 6: LAN port 10/3. */
    @Test
    public void lanPortForm() throws Exception {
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

    /** Job 9: the console port (modem connected: the speed is shown too). */
    @Test
    public void consolePortForm() throws Exception {
        ConsolePortConfig item = new ConsolePortConfig(new ConfigurationFactory.Range(10, 5));
        item.setSession(session);
        ConfigFormModel2 form = ConsolePortForm.createConsoleForm(item);
        form.doReload();
        assertEquals(DeviceLabels.interactiveLabel, item.getProperty(DeviceLabels.adminStatusLabel));
        assertEquals(DeviceLabels.modemReadyLabel, item.getProperty(DeviceLabels.operStatusLabel));

        item.setProperty(DeviceLabels.confStringLabel, "ATZ");
        assertEquals(0, form.doApply().getErrorCount());
        ConsolePortConfig again = new ConsolePortConfig(new ConfigurationFactory.Range(10, 5));
        again.setSession(session);
        ConsolePortForm.createConsoleForm(again).doReload();
        assertEquals("ATZ", again.getProperty(DeviceLabels.confStringLabel));
    }

    /** Job 8: the contact closure port. */
    @Test
    public void contactClosureForm() throws Exception {
        ContactSource item = new ContactSource(new ConfigurationFactory.Range(10, 1));
        item.setSession(session);
        ConfigFormModel2 form = ContactClosureForm.create(item);
        form.doReload();
        assertEquals(MediaGatewayLabels.mgcName, item.getProperty(MediaGatewayLabels.contactClosureAdminState1));

        item.setProperty(MediaGatewayLabels.contactClosureAdminState1, MediaGatewayLabels.manualTriggered);
        assertEquals(0, form.doApply().getErrorCount());
        ContactSource again = new ContactSource(new ConfigurationFactory.Range(10, 1));
        again.setSession(session);
        ContactClosureForm.create(again).doReload();
        assertEquals(MediaGatewayLabels.manualTriggered, again.getProperty(MediaGatewayLabels.contactClosureAdminState1));
    }

    /** Job 7: the media module in slot 2 (status form: description, operational status from its fault bits). */
    @Test
    public void mediaModuleForm() throws Exception {
        SnmpPortTree item = new SnmpPortTree(new NamedIndexedEntry() {
            public int getIndex() { return 2; }
            public int getIndex2() { return 2; }
            public String getName() { return "MM712"; }
        });
        item.setSession(session);
        PortStatusForm.create(item, "MM712").doReload();
        assertEquals("MM712 DCP Media Module", item.getProperty(MediaGatewayLabels.mmDescription));
        assertEquals(StatusConstants.okStatus, item.getProperty(StatusConstants.operationalStatus));
    }
}
