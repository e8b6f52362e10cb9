package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import jaltatia.Gui;
import jaltatia.snmp.SNMP_Session;

import java.awt.Container;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/** Job 22 (Trap Managers) from its View menu item, against the device stand-in. */
public class TrapJobsTest extends RunningManager {
    SNMP_Session session;

    @Before
    public void start() throws Exception {
        session = standIn.session;
    }

    boolean gone(String oid) {
        try {
            session.get(new Oid(oid));
            return false;
        } catch (SnmpException e) {
            return true;
        }
    }

    static void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> { });
        }
    }

    /** Opens View > Trap Managers and waits until its table lists the managers. */
    SnmpV3TrapManagersPanelImpl open() throws Exception {
        SnmpV3TrapManagersPanelImpl panel = (SnmpV3TrapManagersPanelImpl) ((TrapManagersApp) Manager.open(app, "View", "Trap Managers")).trapPanel;
        for (int i = 0; i < 100 && SnmpV3TrapManagersPanelImpl.getPoller(panel).tableModel().getRowCount() < 3; i++)
            Thread.sleep(100);
        settle();
        return panel;
    }

    /** The row of the events table showing that manager address. */
    static int rowOf(ConfigTable rows, String address) {
        for (int i = 0; i < rows.getRowCount(); i++)
            if (address.equals(rows.getValueAt(i, 0)))
                return i;
        return -1;
    }

    /** Selects the row and gives the field of the form under the table that title names. */
    static FormField field(TrapManagerEventsForm form, int row, String title) throws Exception {
        SwingUtilities.invokeAndWait(() -> form.getTable().setRowSelectionInterval(row, row));
        return find(form.fieldsPanel, title);
    }

    static FormField find(Container root, String title) {
        for (int i = 0; i < root.getComponentCount(); i++) {
            if (root.getComponent(i) instanceof BasePanel && ((BasePanel) root.getComponent(i)).getViewModel().getTitle().equals(title))
                return ((BasePanel) root.getComponent(i)).getViewModel();
            if (root.getComponent(i) instanceof Container && find((Container) root.getComponent(i), title) != null)
                return find((Container) root.getComponent(i), title);
        }
        return null;
    }

    static void tick(FormField field) throws Exception {
        Gui.click(((TriStateCheckBox) field.getEditor()).checkBox);
    }

    /** Lists the managers; adds a v2c one with two event categories and a v3 one; turns one's categories off and deletes one. */
    @Test
    public void trapManagersAreListedAddedDisabledAndDeleted() throws Exception {
        SnmpV3TrapManagersPanelImpl panel = open();
        TrapManagerEventsForm form = SnmpV3TrapManagersPanelImpl.getPoller(panel);
        ConfigTable rows = form.tableModel();
        assertEquals(3, rows.getRowCount());
        assertEquals("Dynamic Trap Manager", ((ConfigKeyAttribute) rows.getColumn(0)).getDisplayText(rows.getRowObject(rowOf(rows, "192.0.2.5"))));
        assertEquals("g350user", rows.getValueAt(rowOf(rows, "192.0.2.20"), 1));
        assertEquals(Boolean.TRUE, field(form, rowOf(rows, "192.0.2.10"), TrapManagerEventsForm.configChangeEventsLabel).getItem().getValue());
        assertTrue(panel.frameRelayTrapBox.isSelected());
        assertFalse(panel.snmpAuthFailureTrapBox.isSelected());

        Gui.click(panel.insertButton);
        int added = rowOf(rows, "");
        SwingUtilities.invokeAndWait(() -> {
            rows.setValueAt("192.0.2.30", added, 0);
            rows.setValueAt("public", added, 1);
        });
        tick(field(form, added, TrapManagerEventsForm.linkEventsLabel));
        tick(field(form, added, TrapManagerEventsForm.rmonEventsLabel));
        Gui.click(panel.insertButton);
        int v3 = rowOf(rows, "");
        SwingUtilities.invokeAndWait(() -> {
            rows.setValueAt("192.0.2.40", v3, 0);
            rows.setValueAt("g350user", v3, 1);
        });
        field(form, v3, TrapManagerConfigForm.notifyModeLabel).setValue(SnmpStrings.snmpv3AuthPrivLabel);
        FormField config = field(form, rowOf(rows, "192.0.2.10"), TrapManagerEventsForm.configChangeEventsLabel);
        tick(config);
        tick(field(form, rowOf(rows, "192.0.2.10"), TrapManagerEventsForm.genericEventsLabel));
        SwingUtilities.invokeAndWait(() -> form.getTable().setRowSelectionInterval(rowOf(rows, "192.0.2.20"), rowOf(rows, "192.0.2.20")));
        Gui.click(panel.deleteButton);
        settle();
        assertTrue(panel.applyButton.isEnabled());
        Gui.click(panel.applyButton);
        settle();

        String mgr3 = TrapManagersModel.toIndex("mgr3"), mgr4 = TrapManagersModel.toIndex("mgr4");
        assertEquals("public", device(".1.3.6.1.6.3.12.1.3.1.4." + mgr3));
        assertEquals(new Integer(2), device(".1.3.6.1.6.3.12.1.3.1.3." + mgr3));
        assertEquals(new Integer(1), device(".1.3.6.1.6.3.13.1.3.1.5.4." + mgr3 + ".1.3.6.1.4.1.81.38.7"));
        assertEquals(new Integer(1), device(".1.3.6.1.6.3.13.1.3.1.5.4." + mgr3 + ".1.3.6.1.2.1.16"));
        assertEquals("trap", device(".1.3.6.1.6.3.12.1.2.1.6." + mgr3));
        assertEquals("g350user", device(".1.3.6.1.6.3.12.1.3.1.4." + mgr4));
        assertEquals(new Integer(3), device(".1.3.6.1.6.3.12.1.3.1.3." + mgr4));
        assertEquals(new Integer(3), device(".1.3.6.1.6.3.12.1.3.1.5." + mgr4));
        String mgr1 = TrapManagersModel.toIndex("mgr1"), mgr2 = TrapManagersModel.toIndex("mgr2");
        assertTrue(gone(".1.3.6.1.6.3.13.1.3.1.5.4." + mgr1 + ".1.3.6.1.4.1.81.38.1"));
        assertTrue(gone(".1.3.6.1.6.3.12.1.2.1.9." + mgr2));
        assertTrue(gone(".1.3.6.1.6.3.12.1.3.1.7." + mgr2));
        assertEquals(4, rows.getRowCount());
        assertEquals("192.0.2.30", rows.getValueAt(rowOf(rows, "192.0.2.30"), 0));
    }

    /** An address that is not one is refused by the table, and Apply stays off. */
    @Test
    public void anAddressThatIsNotOneIsRefused() throws Exception {
        SnmpV3TrapManagersPanelImpl panel = open();
        ConfigTable rows = SnmpV3TrapManagersPanelImpl.getPoller(panel).tableModel();
        Gui.click(panel.insertButton);
        int added = rowOf(rows, "");
        SwingUtilities.invokeAndWait(() -> rows.setValueAt("192.0.2.300", added, 0));
        settle();
        assertEquals("", rows.getValueAt(added, 0));
        assertFalse(panel.applyButton.isEnabled());
    }
}
