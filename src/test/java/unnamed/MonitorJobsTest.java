package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import g350agent.G350Agent;
import jaltatia.dm.element.Module;
import jaltatia.g350dm.element.ChassisG350;
import jaltatia.g350dm.element.Port_LAN;
import jaltatia.snmp.SNMP_Session;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.Map;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Port RMON, switch connected addresses, commit, clear CAM, site administration and 802.1X actions (jobs 27-32) against the device stand-in. */
public class MonitorJobsTest {
    private static G350Agent agent;
    private static SNMP_Session session;

    @BeforeClass
    public static void startAgent() throws Exception {
        StandIn standIn = new StandIn("Timeout=2000");
        agent = standIn.agent;
        session = standIn.session;
    }

    @AfterClass
    public static void stopAgent() throws Exception {
        agent.stop();
    }

    /** LAN port 10/3 (ifIndex 1155) as the tree holds it. */
    static Port_LAN lanPort() {
        Module main = new Module() {
            public void configure(Map map) {
            }

            public Vector getPorts() {
                return new Vector();
            }
        };
        main.setIndex(10);
        main.attach(new SessionHolder(session));
        Port_LAN port = new Port_LAN();
        port.setModule(main);
        port.setIndex(3);
        return port;
    }

    @Test
    public void portRmonChartsShowTheRatesOfThePortCounters() throws Exception {
        RmonPanel panel = new AffordanceLauncher().createAffordance(lanPort());
        assertTrue(panel instanceof PortMetricsProvider);
        panel.getRefresher().fire();
        // one poll gives no rate yet: the pie shows only "no value"
        assertEquals(1, ((Integer) panel.destTable.dataModel.getDataItem(1, 0)).intValue());
        assertEquals(0, ((Integer) panel.destTable.dataModel.getDataItem(2, 0)).intValue());
        Thread.sleep(300);
        panel.getRefresher().fire();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
        // the pie: no value, unicast, multicast, broadcast (one point each, after the x row)
        RmonDataModel pie = panel.destTable.dataModel;
        assertEquals(0, ((Integer) pie.getDataItem(1, 0)).intValue());
        assertTrue(((Integer) pie.getDataItem(2, 0)).intValue() > 0);
        assertTrue(((Integer) pie.getDataItem(3, 0)).intValue() > 0);
        // the graph: one sample of each source series, total first
        RmonDataModel graph = panel.trafficGraph.dataModel;
        assertEquals(1, graph.getRow(0).size());
        assertTrue(((Integer) graph.getDataItem(1, 0)).intValue() > 0);
        assertEquals("Total", panel.trafficGraph.dataView.getSeries(0).getName());
        assertEquals(10, panel.pieChart.getComponentCount());
    }

    @Test
    public void commitSavesAndWaitsUntilTheDeviceIsIdleAgain() throws Exception {
        assertTrue(new CommitAction().commitWithConfirm(session, null, false));
        assertEquals(2, ((Integer) session.get(new Oid(".1.3.6.1.4.1.1751.2.53.1.2.1.4.10.6")).getValue()).intValue());
        assertEquals(OptionCodes.commitIdle, session.get(new Oid(".1.3.6.1.4.1.1751.2.53.1.2.1.3.10.6")).getValue());
    }

    @Test
    public void clearCamSetsTheClearAction() throws Exception {
        ClearCam.clearCam(session);
        assertEquals(ValueCodes.f4, session.get(new Oid(".1.3.6.1.4.1.81.28.1.5.1.1.32.1")).getValue());
    }

    @Test
    public void dot1xInitializeIsSetOnThePortsThatHaveIt() throws Exception {
        SnmpConfigItem port = new TableFactoryBase(ConfigurationFactory.rangeOf(lanPort()));
        port.setSession(session);
        port.addComponent(new ManagementAddressVarBind((RangeBounds) port.newState()));
        Dot1xActions.applyToConfigurations(Collections.singleton(port),
                new NamedValue(Dot1xLabels.paeInitialize, Dot1xLabels.paeInitializeTrue));
        assertEquals(StatusCodes2.constant5, session.get(new Oid(".1.0.8802.1.1.1.1.1.2.1.4.1155")).getValue());
    }

    @Test
    public void connectedAddressesListEachLearntMacWithItsPort() throws Exception {
        MacAddressTablePanel table = new MacAddressTablePanel();
        table.attach(session);
        for (int i = 0; i < 2; i++) {
            table.loadData();
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                }
            });
            assertEquals(4, table.tableModel.getRowCount());
        }
        assertEquals("00:04:0d:4a:10:02", table.tableModel.getValueAt(1, 0));
        assertEquals("10/3", table.tableModel.getValueAt(1, 1));
        assertEquals("00:0c:29:5e:6f:70", table.tableModel.getValueAt(3, 0));
        assertEquals("10/4", table.tableModel.getValueAt(3, 1));
    }

    /** DSA_PATH names the host program (stubs/bin/asa in the tests); it gets the registered MGC. */
    @Test
    public void siteAdministrationOpensOnTheRegisteredMgc() throws Exception {
        ChassisG350 chassis = new ChassisG350();
        chassis.setValue(new SessionHolder(session));
        Process asa = AsaLauncher.launchChassis(chassis);
        String said = new BufferedReader(new InputStreamReader(asa.getInputStream())).readLine();
        assertEquals(0, asa.waitFor());
        assertEquals("Site Administration session to MGC 127.0.0.1", said);
        // not registered: nothing is launched
        VarBind state = new VarBind(".1.3.6.1.4.1.6889.2.9.1.3.1.0");
        state.setValue(new Integer(2));
        session.set(state);
        try {
            AsaLauncher.launchChassis(chassis);
            fail("launched while not registered");
        } catch (IllegalStateException e) {
        } finally {
            state.setValue(CodeConstants.code118);
            session.set(state);
        }
    }
}
