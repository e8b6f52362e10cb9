package jaltatia.g350dm.wan;

import static org.junit.Assert.assertEquals;

import g350agent.G350Agent;

import jaltatia.g350dm.element.wan.kernel.ChannelGroup;
import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import unnamed.ChannelGroupManager;
import unnamed.ChoiceLabels;
import unnamed.StandIn;
import unnamed.WanBackupEntry;

/** The WAN model (jobs 13 and 15) against the device stand-in: channel group 4/1:0 and its PPP session. */
public class WANModelTest {
    static final int GROUP = ChannelGroupManager.encodeGroup(4, 1, 0);
    static final int SESSION = 524292096;
    G350Agent agent;
    WANModel model;

    @Before
    public void start() throws Exception {
        StandIn standIn = new StandIn();
        agent = standIn.agent;
        SNMP_Session session = standIn.session;
        model = new WANModel(null);
        model.getSerialModel().attachSession(session);
        model.getBackupModel().initialize(session, model.getSerialModel());
        model.initialized = true;
    }

    @After
    public void stop() throws Exception {
        agent.stop();
    }

    @Test
    public void job13ChannelGroupsAreLearnedAndUpdated() throws Exception {
        model.learnSerials();
        ChannelGroup group = (ChannelGroup) model.getChannelGroups().get(0);
        assertEquals(GROUP, group.getNumber());
        assertEquals("Channel-Group 4/1:0(cg-4-1-0)", group.getName());
        assertEquals("512Kb/s", group.getBandwidth());
        assertEquals("PPP", group.getProtocolName());
        assertEquals(SESSION, group.getPort().getIfIndex());
        assertEquals(1, model.getSerialModel().getChannelGroupModel().getChannelGroups(4, 1).size());

        Vector channels = new Vector(group.getChannels().subList(2, 5));
        group.getModule().updateGroup(group, channels, ChoiceLabels.SPEED_FACTOR_56K, "wan-a", null);
        model.learnSerials();
        group = (ChannelGroup) model.getChannelGroups().get(0);
        assertEquals("Channel-Group 4/1:0(wan-a)", group.getName());
        assertEquals("168Kb/s", group.getBandwidth());
        assertEquals("[Channel 3, Channel 4, Channel 5]", group.getChannels().toString());
    }

    @Test
    public void job15BackupInterfacesAreLearnedAndSet() throws Exception {
        model.learnSerials();
        model.learnBackupInterfaces();
        WanBackupEntry primary = (WanBackupEntry) model.getBackupInterfaces().get(0);
        assertEquals(SESSION, primary.getIndex());
        assertEquals(301991169, primary.getKey());
        assertEquals("Serial 4/1:0 (ppp-4-1-0)", primary.toString());

        model.getBackupModel().setInterfaceSettings(SESSION, 167774722, 10, 20);
        model.learnBackupInterfaces();
        primary = model.getBackupModel().findInterface(SESSION);
        assertEquals(167774722, primary.getKey());
        assertEquals(10, primary.getOrdinal());
        assertEquals(20, primary.getMode());

        model.removeItem(primary);
        model.learnBackupInterfaces();
        assertEquals(0, model.getBackupModel().findInterface(SESSION).getKey());
    }
}
