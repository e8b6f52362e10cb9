package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import g350agent.G350Agent;
import jaltatia.Gui;
import jaltatia.g350dm.element.Port10_100BaseTPower;
import jaltatia.snmp.SNMP_Session;
import jaltatia.wizard.WizardButtonPanel;

import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JComboBox;

import lucent.launch.Launcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Jobs 18-20: port mirroring wizard, port redundancy table and its wizard, opened from the View menu of
 * the manager against the device stand-in (behind the licence check), ports picked on the chassis view.
 */
public class PortJobsTest {
    static final String COPY = ".1.3.6.1.2.1.16.22.1.3.1.1.";
    /** portCopyTable index 6/1 to 6/3: the ports as PortIdEncoder codes them */
    static final String COPY_6_1_TO_6_3 = "234882561.234882563";
    static final String PAIR = ".1.3.6.1.4.1.81.11.1.1.";

    G350Agent agent;
    SNMP_Session session;
    ManagerApplet app;
    DmController controller;

    @Before
    public void start() throws Exception {
        StandIn standIn = new StandIn();
        agent = standIn.agent;
        session = standIn.session;
        app = Manager.launch(standIn.port);
        controller = (DmController) app.step;
    }

    @After
    public void stop() throws Exception {
        if (app != null)
            Launcher.destrotyGroup(app, false);
        agent.stop();
    }

    static void idle() throws Exception {
        EventQueue.invokeAndWait(() -> { });
        EventQueue.invokeAndWait(() -> { });
    }

    /** Opens the View menu item, as the user does. */
    Object open(String item) throws Exception {
        return Manager.open(app, "View", item).getState();
    }

    static void press(WizardNavigator wizard, String button) throws Exception {
        Gui.click(((AbstractWizardStep) wizard.getCurrentStep()).getButtonBar().getButton(button));
        idle();
    }

    /** Clicks the port module/port on the chassis view. */
    void click(final int module, final int port) throws Exception {
        final SelectableCanvas canvas = controller.getZoomView();
        for (Object o : TreeUtils.descendants(controller.getRootElement())) {
            if (!(o instanceof ModuleHolder) || ((ModuleHolder) o).getModule().getIndex() != module || ((ModuleHolder) o).getIndex() != port)
                continue;
            ImageProvider view = canvas.rendererFor((ElementView) o);
            Point at = view.getLocation((ElementView) o);
            Rectangle bounds = view.getBounds((ElementView) o);
            final int x = canvas.origin.x + at.x + bounds.x + bounds.width / 2;
            final int y = canvas.origin.y + at.y + bounds.y + bounds.height / 2;
            EventQueue.invokeAndWait(() -> {
                long now = System.currentTimeMillis();
                canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, now, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
                canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_RELEASED, now, 0, x, y, 1, false, MouseEvent.BUTTON1));
            });
            idle();
            return;
        }
        throw new AssertionError("no port " + module + "/" + port);
    }

    /** The rows of a table as the device has them: "index=value" of the column. */
    String device(String column) throws Exception {
        MibTableWalker walker = new MibTableWalker(session);
        walker.addVarBind(new VarBind(column));
        Vector rows = walker.walkAll();
        Vector out = new Vector();
        for (int i = 0; i < rows.size(); i++) {
            VarBind vb = (VarBind) ((Vector) rows.get(i)).get(0);
            out.add(vb.getOid().toString().substring(column.length() + 1) + "=" + vb.getValue());
        }
        return out.toString();
    }

    @Test
    public void job18MirroringWizardCreatesEditsAndDeletesTheSession() throws Exception {
        WizardNavigator wizard = (WizardNavigator) open("Port Mirroring");
        assertEquals("Port Mirroring Creation", wizard.getName());
        press(wizard, WizardButtonPanel.NEXT);
        click(6, 1);
        press(wizard, WizardButtonPanel.NEXT);
        click(6, 3);
        press(wizard, WizardButtonPanel.NEXT);
        ((PortMirrorDirectionStep) wizard.getCurrentStep()).directionCombo.setSelectedItem(PortMirrorEntry.TX_FRAMES);
        press(wizard, WizardButtonPanel.NEXT);
        assertEquals("Confirm Port Mirroring Creation", wizard.getName());
        press(wizard, WizardButtonPanel.FINISH);
        assertEquals("[" + COPY_6_1_TO_6_3 + "=2]", device(COPY + "4"));
        assertEquals("[" + COPY_6_1_TO_6_3 + "=1]", device(COPY + "5"));

        wizard = (WizardNavigator) open("Port Mirroring");
        assertEquals("Port Mirroring", wizard.getName());
        for (int i = 0; i < 4; i++)
            press(wizard, WizardButtonPanel.NEXT);
        ((PortMirrorDirectionStep) wizard.getCurrentStep()).directionCombo.setSelectedItem(PortMirrorEntry.RX_FRAMES);
        press(wizard, WizardButtonPanel.NEXT);
        press(wizard, WizardButtonPanel.FINISH);
        assertEquals("[" + COPY_6_1_TO_6_3 + "=1]", device(COPY + "4"));

        wizard = (WizardNavigator) open("Port Mirroring");
        Gui.click(((PortMirroringIntroPage) wizard.getCurrentStep()).deleteButton);
        press(wizard, WizardButtonPanel.NEXT);
        assertEquals("Confirm Port Mirroring Deletion", wizard.getName());
        press(wizard, WizardButtonPanel.FINISH);
        assertEquals("[]", device(COPY + "5"));
        assertNull("the wizard closed", controller.getActiveFrame());
    }

    /** A tagged source port: the VLAN filter step offers the device's VLANs, and the filter becomes the destination's VLAN. */
    @Test
    public void job18MirroringWizardFiltersOnAVlan() throws Exception {
        session.set(new VarBind(".1.3.6.1.2.1.17.7.1.4.3.1.5.30", new Integer(4)));
        session.set(new VarBind(".1.3.6.1.2.1.17.7.1.4.3.1.1.30", "v30"));
        ConfigDialog source = (ConfigDialog) Manager.open(app, "View", "Configuration", Manager.element(app, Port10_100BaseTPower.class)).getState();
        Manager.enter(source.getPanel(), PortFieldLabels.taggingMode, PortLabels.ieee8021q);
        Gui.click(source.applyButton);
        WizardNavigator wizard = (WizardNavigator) open("Port Mirroring");
        press(wizard, WizardButtonPanel.NEXT);
        click(6, 1);
        press(wizard, WizardButtonPanel.NEXT);
        click(6, 3);
        press(wizard, WizardButtonPanel.NEXT);
        press(wizard, WizardButtonPanel.NEXT);
        JComboBox vlans = ((PortMirrorVlanFilterStep) wizard.getCurrentStep()).vlanCombo;
        assertNotNull("no empty entry", vlans.getItemAt(vlans.getItemCount() - 1));
        EventQueue.invokeAndWait(() -> vlans.setSelectedItem(30));
        press(wizard, WizardButtonPanel.NEXT);
        press(wizard, WizardButtonPanel.FINISH);
        assertEquals("[" + COPY_6_1_TO_6_3 + "=1]", device(COPY + "5"));
        assertEquals(30, session.get(new Oid(".1.3.6.1.4.1.81.28.1.4.1.1.3.6.3")).getValue());
    }

    @Test
    public void job19RedundancyTableAddsAPairChangesTheIntervalsAndDeletesThePair() throws Exception {
        RedundancyDialog dialog = (RedundancyDialog) open("Port Redundancy");
        Gui.click(dialog.refreshButton);
        Gui.click(dialog.insertButton);
        RedundancyTableModel pairs = dialog.intervalModel;
        pairs.setValueAt("pair1", 0, pairs.findColumn("Name"));
        pairs.setValueAt("6/1", 0, pairs.findColumn("Primary"));
        pairs.setValueAt("6/2", 0, pairs.findColumn("Secondary"));
        Gui.click(dialog.applyButton);
        assertEquals("[1=pair1]", device(PAIR + "2"));
        assertEquals("[1=6]", device(PAIR + "5"));
        assertEquals("[1=2]", device(PAIR + "6"));

        Gui.click(Gui.find(dialog.getConfigForm().getPanel(), SwitchBackPanel.class, null).immediateButton);
        idle();
        Gui.click(dialog.applyButton);
        assertEquals(new Integer(1), session.get(new Oid(".1.3.6.1.4.1.81.11.5.0")).getValue());

        idle();
        EventQueue.invokeAndWait(() -> dialog.getTable().setRowSelectionInterval(0, 0));
        Gui.click(dialog.deleteButton);
        Gui.click(dialog.applyButton);
        assertEquals("[]", device(PAIR + "7"));
        assertEquals(0, pairs.getRowCount());
    }

    @Test
    public void job20WizardCreatesAPair() throws Exception {
        RedundancyDialog dialog = (RedundancyDialog) open("Port Redundancy");
        Gui.click(dialog.wizardButton);
        idle();
        WizardNavigator wizard = (WizardNavigator) controller.getActiveFrame().getState();
        press(wizard, WizardButtonPanel.NEXT);
        click(6, 5);
        press(wizard, WizardButtonPanel.NEXT);
        click(6, 6);
        press(wizard, WizardButtonPanel.NEXT);
        ((NameTypePanel) wizard.getCurrentStep()).nameField.setText("uplink");
        press(wizard, WizardButtonPanel.NEXT);
        assertEquals("Confirm", wizard.getName());
        press(wizard, WizardButtonPanel.FINISH);
        assertEquals("[1=uplink]", device(PAIR + "2"));
        assertEquals("[1=5]", device(PAIR + "4"));
        assertEquals("[1=6]", device(PAIR + "6"));
        assertTrue("back to the table", controller.getActiveFrame().getState() instanceof RedundancyDialog);
    }

    @Test
    public void aSourceIsNoDestinationAndAPortInAPairIsInNoOther() throws Exception {
        WizardNavigator wizard = (WizardNavigator) open("Port Mirroring");
        press(wizard, WizardButtonPanel.NEXT);
        click(6, 1);
        press(wizard, WizardButtonPanel.NEXT);
        click(6, 1);
        assertNull(((PortMirrorWizardPage) wizard).getMirror().getDestination());
        assertFalse(((AbstractWizardStep) wizard.getCurrentStep()).getButtonBar().getButton(WizardButtonPanel.NEXT).isEnabled());
        press(wizard, WizardButtonPanel.CANCEL);

        RedundancyDialog dialog = (RedundancyDialog) open("Port Redundancy");
        Gui.click(dialog.refreshButton);
        RedundancyTableModel pairs = dialog.intervalModel;
        Gui.click(dialog.insertButton);
        pairs.setValueAt("6/1", 0, pairs.findColumn("Primary"));
        pairs.setValueAt("6/1", 0, pairs.findColumn("Secondary"));
        assertNull("not twice in one pair", pairs.getValueAt(0, pairs.findColumn("Secondary")));
        pairs.setValueAt("pair1", 0, pairs.findColumn("Name"));
        pairs.setValueAt("6/2", 0, pairs.findColumn("Secondary"));
        Gui.click(dialog.applyButton);
        Gui.click(dialog.insertButton);
        pairs.setValueAt("6/2", 1, pairs.findColumn("Primary"));
        assertNull(pairs.getValueAt(1, pairs.findColumn("Primary")));
        pairs.setValueAt("6/3", 1, pairs.findColumn("Primary"));
        assertEquals("6/3", pairs.getValueAt(1, pairs.findColumn("Primary")));
    }
}
