package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import jaltatia.Gui;

import java.awt.EventQueue;

import javax.swing.JPanel;

import lucent.launch.Launcher;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs 25 (the schedulers the CNA test plug registers with) and 26 (the CNA test plug), through
 * the CNA dialog that View > CNA of the manager opens, against the device stand-in.
 */
public class CnaJobsTest {
    static final String SCHEDULERS = ".1.3.6.1.4.1.6889.2.13.2.1.5.1.";
    private static StandIn standIn;
    private ManagerApplet app;

    @BeforeClass
    public static void startAgent() throws Exception {
        standIn = new StandIn();
    }

    @AfterClass
    public static void stopAgent() throws Exception {
        standIn.agent.stop();
    }

    @After
    public void close() {
        Launcher.destrotyGroup(app, false);
    }

    private static Object device(String oid) throws Exception {
        return standIn.session.get(new Oid(oid)).getValue();
    }

    /** View > CNA of the manager: its dialog, once it has read the device. */
    private ConfigDialog openDialog() throws Exception {
        app = Manager.launch(standIn.port);
        return (ConfigDialog) Manager.open(app, "View", "CNA").getState();
    }

    /** Sets cells as the table's editor does, on the event thread. */
    private static void edit(final ServerEditTable table, final int row, final int column, final Object value) throws Exception {
        EventQueue.invokeAndWait(() -> table.setValueAt(value, row, column));
    }

    private static void apply(ConfigDialog dialog) throws Exception {
        // the forms pass a change on through a few later events
        for (int i = 0; i < 20 && !dialog.applyButton.isEnabled(); i++)
            EventQueue.invokeAndWait(() -> { });
        assertTrue("Apply enabled", dialog.applyButton.isEnabled());
        Gui.click(dialog.applyButton);
        EventQueue.invokeAndWait(() -> { });
    }

    /** Job 25: a free scheduler slot gets an address and goes active, its port is edited, it is freed again. */
    @Test
    public void schedulerIsAddedEditedAndDeleted() throws Exception {
        ConfigDialog dialog = openDialog();
        ServerEditTable schedulers = ((DialerConfigForm) dialog.model).getScheduler(false).getModel();
        assertEquals(4, schedulers.getRowCount());
        assertEquals("192.0.2.10", schedulers.getValueAt(0, 2));
        assertEquals(PortMirrorLabels.activeLabel, schedulers.getValueAt(0, 4));

        edit(schedulers, 1, 2, "192.0.2.20");
        edit(schedulers, 1, 4, PortMirrorLabels.activeLabel);
        apply(dialog);
        assertEquals("192.0.2.20", device(SCHEDULERS + "3.1.1"));
        assertEquals(PortMirrorLabels.ACTIVE_CODE, device(SCHEDULERS + "5.1.1"));
        assertEquals("the page reads the device again", PortMirrorLabels.activeLabel, schedulers.getValueAt(1, 4));

        edit(schedulers, 1, 3, "50003");
        apply(dialog);
        assertEquals(new Long(50003), device(SCHEDULERS + "4.1.1"));

        edit(schedulers, 1, 4, PortMirrorLabels.notInServiceLabel);
        edit(schedulers, 1, 2, "0.0.0.0");
        apply(dialog);
        assertEquals("0.0.0.0", device(SCHEDULERS + "3.1.1"));
        assertEquals(PortMirrorLabels.NOT_IN_SERVICE_CODE, device(SCHEDULERS + "5.1.1"));
        assertEquals("192.0.2.10", device(SCHEDULERS + "3.1.0"));
    }

    /** Job 25: an active scheduler needs an address and a port in 1..65535; the page refuses the rest. */
    @Test
    public void schedulerWithoutAddressIsRefused() throws Exception {
        ConfigDialog dialog = openDialog();
        SchedulerConfigPage page = ((DialerConfigForm) dialog.model).getScheduler(false);
        ServerEditTable schedulers = page.getModel();
        edit(schedulers, 0, 2, "0.0.0.0");
        edit(schedulers, 0, 3, "70000");
        assertEquals("192.0.2.10", schedulers.getValueAt(0, 2));
        assertEquals("50002", schedulers.getValueAt(0, 3));

        edit(schedulers, 2, 4, PortMirrorLabels.activeLabel);
        assertFalse("Apply enabled", dialog.applyButton.isEnabled());
        try {
            page.validate();
            fail("an active scheduler at 0.0.0.0 passed");
        } catch (Exception e) {
            assertEquals("Scheduler Table is illegal.", e.getMessage());
        }
        assertEquals(PortMirrorLabels.NOT_IN_SERVICE_CODE, device(SCHEDULERS + "5.1.2"));
    }

    /** Job 26: View > CNA shows the test plug's settings from the device; a state set is written. */
    @Test
    public void cnaOpensTheTestPlugAndSetsItsState() throws Exception {
        ConfigDialog dialog = openDialog();
        assertEquals("CNA Configuration", dialog.getName());
        JPanel testPlug = ((FieldPanelForm) ((DialerConfigForm) dialog.model).panels[0]).getPanel();
        assertEquals(CnaTpLabels.enable, Manager.shown(testPlug, PortMirrorLabels.globalAdminStateLabel));
        assertEquals(CnaTpLabels.idle, Manager.shown(testPlug, "TestPlug 1 Status"));

        Manager.enter(testPlug, PortMirrorLabels.globalAdminStateLabel, CnaTpLabels.disable);
        apply(dialog);
        assertEquals(IntegerCodes.code13, device(".1.3.6.1.4.1.6889.2.13.2.1.1.0"));
    }
}
