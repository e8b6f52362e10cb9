package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import jaltatia.Gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import lucent.launch.Launcher;

import org.junit.Before;
import org.junit.Test;

/**
 * Job 23: View > DHCP Server of the manager against the device stand-in, driven through its
 * forms' fields and buttons as a user would; the dialogs it opens are answered by a helper thread.
 */
public class DhcpServerTest extends RunningManager {
    static final String SERVER = ".1.3.6.1.4.1.6889.2.1.16.2.";
    static final String POOL = SERVER + "2.1.1.";
    final Vector said = new Vector();
    JPanel root;
    JTree tree;

    @Before
    public void open() throws Exception {
        DhcpPoolDialog dialog = (DhcpPoolDialog) Manager.open(app, "View", "DHCP Server").getState();
        root = dialog.getPanel();
        tree = dialog.getTree();
    }

    boolean exists(String oid) {
        try {
            return device(oid) instanceof Integer;
        } catch (Exception e) {
            return false;
        }
    }

    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
        SwingUtilities.invokeAndWait(() -> { });  // the forms' change events come later on the same queue
    }

    /** Whether the button is enabled once the form has caught up (or after 3 s). */
    static boolean enabled(AbstractButton b, boolean expected) throws Exception {
        for (int i = 0; i < 30 && b.isEnabled() != expected; i++)
            edt(() -> sleep(100));
        return b.isEnabled();
    }

    static void click(AbstractButton b) throws Exception {
        assertTrue(b.getText() + " enabled", enabled(b, true));
        edt(b::doClick);
    }

    static <T extends Component> T find(Container root, Class<T> type, java.util.function.Predicate<T> which) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && c.isShowing() && which.test(type.cast(c)))
                return type.cast(c);
            T found = c instanceof Container ? find((Container) c, type, which) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    AbstractButton button(String text) {
        return find(root, AbstractButton.class, b -> b.getText().equals(text));
    }

    /** Answers the next message box with that button (null: closes it with its window's X), from another thread, keeping what it said. */
    void answer(String choice) {
        Thread t = new Thread(() -> {
            for (int i = 0; i < 100; i++, sleep(100))
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isShowing()) {
                        said.add(find((Container) w, JOptionPane.class, p -> true).getMessage());
                        if (choice == null)
                            SwingUtilities.invokeLater(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
                        else
                            SwingUtilities.invokeLater(find((Container) w, AbstractButton.class, x -> x.getText().equals(choice))::doClick);
                        return;
                    }
        });
        t.setDaemon(true);
        t.start();
    }

    /** Right-clicks pool 2's row of the tree: its popup's Delete Pool item. */
    JMenuItem deletePool2() throws Exception {
        Rectangle at = tree.getPathBounds(tree.getPathForRow(2));
        edt(() -> tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK,
                at.x + 5, at.y + 5, 1, true, MouseEvent.BUTTON3)));
        JMenuItem delete = null;
        for (Window w : Window.getWindows())
            if (delete == null)
                delete = find(w, JMenuItem.class, m -> m.getText().equals("Delete Pool"));
        return delete;
    }

    static void sleep(long ms) {
        try { Thread.sleep(ms); } catch (InterruptedException e) { }
    }

    /** A new option row on the option tab: code, then the cells the code leaves free. */
    void addOption(JTable table, Object code, String name, String type, String value) throws Exception {
        click(button("Add Option"));
        int r = table.getRowCount() - 1;
        edt(() -> table.setValueAt(code, r, 1));
        if (name != null)
            edt(() -> { table.setValueAt(name, r, 2); table.setValueAt(type, r, 3); });
        edt(() -> table.setValueAt(value, r, 4));
        click(button("Apply"));
    }

    @Test
    public void job23SwitchesTheServerOnAndCreatesEditsAndDeletesAPool() throws Exception {
        Manager.enter(root, "Mode", "Enable");
        click(button("Apply"));
        assertEquals(1, device(SERVER + "1.1.0"));

        click(button("New Pool"));
        Manager.enter(root, "Name", "Data");
        click(button("Apply"));
        assertEquals(1, device(POOL + "15.2"));
        assertEquals("Data", device(POOL + "5.2"));
        assertEquals("2 - Data", tree.getPathForRow(2).getLastPathComponent());

        edt(() -> tree.setSelectionRow(2));
        Manager.enter(root, "Start IP Address", "10.2.2.10");
        Manager.enter(root, "End IP Address", "10.2.2.50");
        Manager.enter(root, "Gateway", "10.2.2.1");
        click(button("Apply"));
        assertEquals("10.2.2.10", device(POOL + "2.2").toString());
        assertEquals("10.2.2.50", device(POOL + "3.2").toString());
        assertEquals("10.2.2.1", device(POOL + "9.2").toString());

        JTabbedPane tabs = find(root, JTabbedPane.class, t -> true);
        edt(() -> tabs.setSelectedIndex(1));
        JTable table = find(root, JTable.class, t -> true);
        addOption(table, ConfigLabels.SUBNET_MASK_LABEL, null, null, "255.255.255.0");
        assertEquals("255.255.255.0", device(POOL + "10.2").toString());
        addOption(table, "42", "ntp", ConfigLabels.IP_ADDRESS_TYPE_LABEL, "10.2.2.5");
        String option = SERVER + "2.2.1.%d.2.42";
        assertEquals("ntp", device(String.format(option, 3)));
        assertEquals(3, device(String.format(option, 4)));
        assertEquals("10.2.2.5", device(String.format(option, 5)));
        assertEquals(2, table.getRowCount());

        edt(() -> tabs.setSelectedIndex(0));
        Manager.enter(root, "Name", "Office");
        click(button("Apply"));
        assertEquals("Office", device(POOL + "5.2"));

        JMenuItem delete = deletePool2();
        answer("Yes");
        click(delete);
        assertEquals("Are you sure you want to delete the DHCP Pool?", said.get(0));
        assertFalse(exists(POOL + "15.2"));
        assertEquals(2, tree.getRowCount());
    }

    /** The code's own checks: no new pool while its name is left empty, no pool whose end address is below its start. */
    @Test
    public void job23RefusesAnUnnamedPoolAndAnEndBelowTheStart() throws Exception {
        click(button("New Pool"));
        assertEquals("", Manager.shown(root, "Name"));
        assertFalse(enabled(button("Apply"), false));
        click(button("Cancel"));
        assertFalse(exists(POOL + "15.2"));

        edt(() -> tree.setSelectionRow(1));
        Manager.enter(root, "End IP Address", "10.1.1.5");
        answer("OK");
        click(button("Apply"));
        assertEquals("Start IP address must be smaller than End IP address.", said.get(0));
        assertEquals("10.1.1.100", device(POOL + "3.1").toString());
    }

    /** Closing the delete confirmation with its window's X is no Yes: the pool stays. */
    @Test
    public void job23KeepsThePoolWhenTheDeleteConfirmationIsClosed() throws Exception {
        click(button("New Pool"));
        Manager.enter(root, "Name", "Data");
        click(button("Apply"));
        assertEquals(1, device(POOL + "15.2"));

        JMenuItem delete = deletePool2();
        answer(null);
        click(delete);
        assertEquals("Are you sure you want to delete the DHCP Pool?", said.get(0));
        assertTrue("pool 2 still on the device", exists(POOL + "15.2"));
        assertEquals(3, tree.getRowCount());
        assertEquals("2 - Data", tree.getPathForRow(2).getLastPathComponent());
    }

    /** Opened while the device is silent, the DHCP Server is read again when opened once the device answers. */
    @Test
    public void job23OpensOnceTheDeviceAnswersAgain() throws Exception {
        ManagerApplet second = Manager.launch(standIn.port);
        try {
            standIn.agent.stop();
            try {
                Gui.click(Manager.item(second, "View", "DHCP Server"));
            } catch (InvocationTargetException silent) {
            }
            standIn.agent.start(standIn.port, "g350user", "authpass123", "privpass123");
            DhcpPoolDialog dialog = (DhcpPoolDialog) Manager.open(second, "View", "DHCP Server").getState();
            assertEquals("1 - Voice", dialog.getTree().getPathForRow(1).getLastPathComponent());
        } finally {
            Launcher.destrotyGroup(second, false);
        }
    }
}
