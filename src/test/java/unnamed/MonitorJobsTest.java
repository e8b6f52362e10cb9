package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import jaltatia.Gui;
import jaltatia.g350dm.element.PortMM;
import jaltatia.g350dm.element.Port_LAN;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import lucent.launch.Launcher;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Port RMON, switch connected addresses, commit, clear CAM and site administration (jobs 27-31) from
 * the manager's View and Actions menus, against the device stand-in.
 */
public class MonitorJobsTest {
    private static StandIn standIn;
    private ManagerApplet app;

    @BeforeClass
    public static void startAgent() throws Exception {
        standIn = new StandIn("Timeout=2000");
    }

    @AfterClass
    public static void stopAgent() throws Exception {
        standIn.agent.stop();
    }

    @After
    public void close() {
        Launcher.destrotyGroup(app, false);
    }

    private ManagerApplet launch() throws Exception {
        return app = Manager.launch(standIn.port);
    }

    private static Object device(String oid) throws Exception {
        return standIn.session.get(new Oid(oid)).getValue();
    }

    /** Clicks the item of the Actions menu without waiting for the click to end (it may show a modal dialog). */
    private void clickLater(String item) {
        EventQueue.invokeLater(Manager.item(app, "Actions", item)::doClick);
    }

    /** The message box with that title, once it shows. */
    private static JDialog showing(String title) throws Exception {
        JDialog[] found = new JDialog[1];
        Manager.waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle()))
                    found[0] = (JDialog) w;
            return found[0] != null;
        });
        return found[0];
    }

    /** The message box with that title once it shows: what it says; then answers it with that button. */
    private static Object answer(String title, String button) throws Exception {
        JDialog box = showing(title);
        Object message = Gui.find(box, JOptionPane.class, null).getMessage();
        Gui.click(Gui.find(box, JButton.class, button));
        EventQueue.invokeAndWait(() -> { });  // the action goes on on the event thread
        return message;
    }

    @Test
    public void portRmonChartsShowTheRatesOfThePortCounters() throws Exception {
        launch();
        Object lanPort = null;
        for (Object o : TreeUtils.descendants(((DmController) app.step).getRootElement()))
            if (o instanceof Port_LAN)
                lanPort = o;
        RmonPanel panel = ((RmonPanelApp) Manager.open(app, "View", "Port RMON", lanPort)).panel;
        assertTrue(panel instanceof PortMetricsProvider);
        // the first poll, on opening, gives no rate yet: the pie shows only "no value"
        RmonDataModel pie = panel.destTable.dataModel;
        Manager.waitFor(() -> Integer.valueOf(1).equals(pie.getDataItem(1, 0)));
        panel.getRefresher().stop();
        assertEquals(1, ((Integer) pie.getDataItem(1, 0)).intValue());
        assertEquals(0, ((Integer) pie.getDataItem(2, 0)).intValue());
        Thread.sleep(300);
        panel.getRefresher().fire();
        EventQueue.invokeAndWait(() -> { });
        // the pie: no value, unicast, multicast, broadcast (one point each, after the x row)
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
    public void connectedAddressesListEachLearntMacWithItsPort() throws Exception {
        launch();
        MacAddressTablePanel table = (MacAddressTablePanel) ((ConnectedAddressesApp) Manager.open(app, "View", "Switch Connected Addresses")).connectionTable;
        Manager.waitFor(() -> table.tableModel.getRowCount() == 4);
        assertEquals(4, table.tableModel.getRowCount());
        Gui.click(table.refreshButton);
        assertEquals("read again, not added to", 4, table.tableModel.getRowCount());
        assertEquals("00:04:0d:4a:10:02", table.tableModel.getValueAt(1, 0));
        assertEquals("10/3", table.tableModel.getValueAt(1, 1));
        assertEquals("00:0c:29:5e:6f:70", table.tableModel.getValueAt(3, 0));
        assertEquals("10/4", table.tableModel.getValueAt(3, 1));
    }

    @Test
    public void commitSavesAndWaitsUntilTheDeviceIsIdleAgain() throws Exception {
        launch();
        clickLater("Commit");
        answer("Warning", "Yes");
        assertEquals(2, ((Integer) device(".1.3.6.1.4.1.1751.2.53.1.2.1.4.10.6")).intValue());
        assertEquals(OptionCodes.commitIdle, device(".1.3.6.1.4.1.1751.2.53.1.2.1.3.10.6"));
    }

    /** Closing the Warning box with its close button is no Yes: nothing is saved. */
    @Test
    public void commitClosedWarningSavesNothing() throws Exception {
        VarBind action = new VarBind(".1.3.6.1.4.1.1751.2.53.1.2.1.4.10.6");
        action.setValue(new Integer(1));
        standIn.session.set(action);  // as in the data, whichever commit test ran first
        launch();
        clickLater("Commit");
        JDialog warning = showing("Warning");
        EventQueue.invokeAndWait(() -> warning.dispatchEvent(new WindowEvent(warning, WindowEvent.WINDOW_CLOSING)));
        EventQueue.invokeAndWait(() -> { });  // the action goes on on the event thread
        assertEquals(1, ((Integer) device(".1.3.6.1.4.1.1751.2.53.1.2.1.4.10.6")).intValue());
    }

    @Test
    public void clearCamSetsTheClearAction() throws Exception {
        launch();
        clickLater("Clear CAM");
        answer("Clear CAM", "Yes");
        assertEquals(ValueCodes.f4, device(".1.3.6.1.4.1.81.28.1.5.1.1.32.1"));
    }

    /** DSA_PATH names the host program (stubs/bin/asa in the tests, writing to ASA_LOG); it gets the registered MGC. */
    @Test
    public void siteAdministrationOpensOnTheRegisteredMgc() throws Exception {
        File asa = new File(System.getenv("ASA_LOG"));
        asa.delete();
        launch();
        Gui.click(Manager.item(app, "Actions", AsaApp.TITLE));  // nothing selected: the chassis
        Manager.waitFor(() -> asa.length() > 0);
        assertEquals(Arrays.asList("Site Administration session to MGC 127.0.0.1"), Files.readAllLines(asa.toPath()));
        // not registered: nothing is launched, the user is told
        VarBind state = new VarBind(".1.3.6.1.4.1.6889.2.9.1.3.1.0");
        state.setValue(new Integer(2));
        standIn.session.set(state);
        try {
            clickLater(AsaApp.TITLE);
            assertEquals(AsaLauncher.getNotRegisteredMessage(), answer(AsaApp.TITLE, "OK"));
            assertEquals(1, Files.readAllLines(asa.toPath()).size());
        } finally {
            state.setValue(CodeConstants.code118);
            standIn.session.set(state);
        }
    }

    /** Launch ASA on a media-module port, 2/1 of the MM712: its address (MG number, V, slot, port) is displayed. */
    @Test
    public void siteAdministrationDisplaysAPortByItsAddress() throws Exception {
        File asa = new File(System.getenv("ASA_LOG"));
        asa.delete();
        launch();
        ((DmController) app.step).getSelection().select(Arrays.asList(Manager.element(app, PortMM.class)));
        Gui.click(Manager.item(app, "Actions", AsaApp.TITLE));
        Manager.waitFor(() -> asa.length() > 0);
        assertEquals(Arrays.asList("Site Administration session to MGC 127.0.0.1: display port 001V201"), Files.readAllLines(asa.toPath()));
    }
}
