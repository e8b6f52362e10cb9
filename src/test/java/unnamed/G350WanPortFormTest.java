package unnamed;

import static org.junit.Assert.assertEquals;

import g350agent.G350Agent;
import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Job 11: the E1/T1 port form reads port 4/1 from the device stand-in, and a set is written and read back. */
public class G350WanPortFormTest {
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

    /** The configuration FactoryConfigurationG350DM makes for the E1/T1 port 4/1 (ifIndex PortWAN_DS1.encodeDs1Id(4, 1)). */
    private static SnmpConfigItem port4_1() {
        SnmpConfigItem item = new PortInterfaceConfig(new RangeBounds() {
            public int getMin() { return 352322561; }
            public int getMax() { return 1; }
        });
        item.setSession(session);
        return item;
    }

    @Test
    public void readsAndSetsTheE1Port() throws Exception {
        SnmpConfigItem item = port4_1();
        SerialManager serials = new SerialManager(null);
        serials.attachSession(session);
        ConfigFormModel2 form = G350WanPortForm.create(item, "E1/T1 4/1", serials);
        form.doReload();
        assertEquals(DeviceLabels.e1Label, item.getProperty(PortLabels.portType));
        assertEquals(DeviceLabels.noCrc4Label, item.getProperty(DeviceLabels.wanPortFramingLabel));
        assertEquals(DeviceLabels.hdb3Label, item.getProperty(DeviceLabels.wanLinecodeLabel));
        assertEquals(new Vector(), item.getProperty(DeviceLabels.wanLineStatusLabel));

        item.setProperty(DeviceLabels.wanPortFramingLabel, DeviceLabels.crc4Label);
        item.setProperty(DeviceLabels.clockSourceLabel, DeviceLabels.internalLabel);
        assertEquals(0, form.doApply().getErrorCount());

        SnmpConfigItem again = port4_1();
        G350WanPortForm.create(again, "E1/T1 4/1", null).doReload();
        assertEquals(DeviceLabels.crc4Label, again.getProperty(DeviceLabels.wanPortFramingLabel));
        assertEquals(DeviceLabels.internalLabel, again.getProperty(DeviceLabels.clockSourceLabel));
    }
}
