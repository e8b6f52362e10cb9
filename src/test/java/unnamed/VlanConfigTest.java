package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import jaltatia.Gui;
import jaltatia.g350dm.element.Port_LAN;

import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

/** Job 17: View > VLANs on LAN port 10/3: the VLAN tool reads, creates, binds and deletes VLANs on the device stand-in. */
public class VlanConfigTest extends RunningManager {

    VlanConfig openVlans() throws Exception {
        Object lanPort = null;
        for (Object o : TreeUtils.descendants(((DmController) app.step).getRootElement()))
            if (o instanceof Port_LAN)
                lanPort = o;
        VlanConfig config = ((VlanApp) Manager.open(app, "View", "VLANs", lanPort)).window;
        Manager.waitFor(config.getView().newButton::isEnabled);
        return config;
    }

    @Test
    public void vlansAreReadCreatedBoundAndDeleted() throws Exception {
        VlanConfig config = openVlans();
        VlanTree tree = config.getView().getVlanTree();
        assertTrue("the VLAN list shows VLAN 1", tree.getVisibleRect().getMaxY() >= tree.getRowBounds(1).getMaxY());
        ErrorBundle errors = new ErrorBundle();
        config.refreshSync(errors);  // the read its Refresh runs, here waited for
        assertEquals(0, errors.getErrorCount());
        assertEquals("V1", config.getNetwork().getVlans().getVlan(1).getName());
        assertEquals(4094, config.getNetwork().getMaxVlanId());
        G350Device device = (G350Device) config.getNetwork().firstDevice();
        VlanDevicePort port = device.getPorts().find(10, 3);
        assertEquals("10/3 (LAN)", port.toString());
        assertEquals(1, port.getPvid());
        assertEquals(VlanPortModeLabels.clearLabel, port.duplex().getValue());

        // New VLAN 5 with the port bound to it statically and as its PVID; Apply writes it
        device.createVlan(5, "Voice").setPort(port.getBit(), true);
        port.pvid().setValue(5);
        assertTrue(config.isActionEnabled(VlanConfig.ACTION_APPLY));
        config.applyChanges();
        assertEquals("Voice", standIn.session.get(new Oid(".1.3.6.1.2.1.17.7.1.4.3.1.1.5")).getValue());
        assertEquals(new Integer(5), standIn.session.get(new Oid(".1.3.6.1.4.1.81.28.1.4.1.1.3.10.3")).getValue());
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

    /** Clicks New, types VLAN 20 "Data" into the form and clicks OK, which writes and reads back; an error box (modal) would stop it. */
    private static void newVlan20(VlanConfig config) throws Exception {
        Gui.click(config.getView().newButton);
        VlanEditDialog form = config.getView().editForm;
        EventQueue.invokeAndWait(() -> {
            form.numberField.setText("20");
            form.nameField.setText("Data");
        });
        EventQueue.invokeLater(form.okButton::doClick);
    }

    @Test
    public void aNewVlanIsMadeWithoutAnErrorBox() throws Exception {
        VlanConfig config = openVlans();
        newVlan20(config);
        EventQueue.invokeAndWait(() -> { });
        for (Window w : Window.getWindows())
            if (w.isShowing() && Gui.find(w, JOptionPane.class, null) != null) {
                String message = "" + Gui.find(w, JOptionPane.class, null).getMessage();
                w.dispose();
                fail(message);
            }
        assertEquals("Data", standIn.session.get(new Oid(".1.3.6.1.2.1.17.7.1.4.3.1.1.20")).getValue());
        assertEquals("Data", config.getNetwork().getVlans().getVlan(20).getName());
    }

    @Test
    public void closingTheDeleteConfirmKeepsTheVlan() throws Exception {
        VlanConfig config = openVlans();
        newVlan20(config);
        Manager.waitFor(() -> config.getNetwork().getVlans().getVlan(20) != null);
        VlanTree tree = config.getView().getVlanTree();
        EventQueue.invokeAndWait(() -> {  // the user clicks VLAN 20 in the tree
            Rectangle row = tree.getRowBounds(tree.getRowCount() - 1);
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
                tree.dispatchEvent(new MouseEvent(tree, id, System.currentTimeMillis(), 0, row.x + 5, row.y + row.height / 2, 1, false, MouseEvent.BUTTON1));
        });
        assertEquals(20, tree.getSelectedVlan().getId());
        Manager.waitFor(config.getView().deleteButton::isEnabled);
        EventQueue.invokeLater(config.getView().deleteButton::doClick);  // the confirm box is modal
        Manager.waitFor(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof JDialog && w.isShowing()));
        JDialog confirm = Gui.window(JDialog.class);
        assertTrue(confirm.getTitle(), confirm.getTitle().startsWith("Delete VLAN(s)"));
        EventQueue.invokeAndWait(() -> confirm.dispatchEvent(new WindowEvent(confirm, WindowEvent.WINDOW_CLOSING)));  // Esc or the X
        Manager.waitFor(() -> !confirm.isShowing());
        assertEquals("Data", standIn.session.get(new Oid(".1.3.6.1.2.1.17.7.1.4.3.1.1.20")).getValue());
        assertNotNull("VLAN 20 left the tool", config.getNetwork().getVlans().getVlan(20));
    }
}
