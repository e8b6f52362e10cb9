package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import g350agent.G350Agent;
import jaltatia.snmp.SNMP_Session;

import java.util.Collections;
import java.util.Iterator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Job 17: the VLAN configuration reads, creates, binds and deletes VLANs on the device stand-in. */
public class VlanConfigTest {
    private G350Agent agent;
    private SNMP_Session session;
    private G350Device device;
    private VlanConfig config;

    @Before
    public void start() throws Exception {
        StandIn standIn = new StandIn("SNMPVersion=V1", "Retries=2");
        agent = standIn.agent;
        session = standIn.session;
        device = new G350Device(session);
        // the LAN port 10/3, as the chassis tree hands it to the VLAN view
        config = new VlanConfig(device, null, new PortContainer() {
            public int getPortId(Object obj) { return 3; }
            public int getIndex(Object obj) { return 10; }
            public boolean isCard(Object obj) { return true; }
            public boolean accepts(Object obj) { return true; }
            public Iterator iterator2() { return Collections.singleton("10/3").iterator(); }
            public boolean contains(ElementView view) { return false; }
            public boolean isPositioned(ElementView view) { return false; }
            public int getRack(ElementView view) { return 10; }
            public int getShelf(ElementView view) { return 3; }
        });
    }

    @After
    public void stop() throws Exception {
        agent.stop();
    }

    @Test
    public void vlansAreReadCreatedBoundAndDeleted() throws Exception {
        ErrorBundle errors = new ErrorBundle();
        config.refreshSync(errors);
        assertEquals(0, errors.getErrorCount());
        assertEquals("V1", config.getNetwork().getVlans().getVlan(1).getName());
        assertEquals(4094, config.getNetwork().getMaxVlanId());
        Port2 port = device.getPorts().find(10, 3);
        assertEquals("10/3 (LAN)", port.toString());
        assertEquals(1, port.getPvid());
        assertEquals(PortLabels2.clearLabel, port.duplex().getValue());

        // New VLAN 5 with the port bound to it statically and as its PVID; Apply writes it
        device.createVlan(5, "Voice").setPort(port.getBit(), true);
        port.pvid().setValue(5);
        assertTrue(config.isActionEnabled(VlanConfig.ACTION_APPLY));
        config.applyChanges();
        assertEquals("Voice", session.get(new Oid(".1.3.6.1.2.1.17.7.1.4.3.1.1.5")).getValue());
        assertEquals(new Integer(5), session.get(new Oid(".1.3.6.1.4.1.81.28.1.4.1.1.3.10.3")).getValue());
        assertTrue(device.getPorts().find(10, 3).isMemberOf(5));
        assertFalse(config.hasPendingChanges());

        // a PVID VLAN can't be deleted; once the port is back on VLAN 1 it can
        Vlan voice = config.getNetwork().getVlans().getVlan(5);
        assertFalse(config.isEditable(voice));
        device.getPorts().find(10, 3).pvid().setValue(1);
        config.applyChanges();
        config.getNetwork().clearVlanPorts(config.getNetwork().getVlans().getVlan(5));
        config.applyChanges();
        assertNull(device.getVlans().find(5));
        assertNull(config.getNetwork().getVlans().getVlan(5));
    }
}
