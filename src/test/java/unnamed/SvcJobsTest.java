package unnamed;

import static org.junit.Assert.assertEquals;

import jaltatia.Gui;

import java.awt.EventQueue;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import lucent.launch.Launcher;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 21 (Dynamic CAC), 24 (TFTP server) and 25 (dialer) from the manager's View menu, against the device stand-in. */
public class SvcJobsTest {
    private static StandIn standIn;

    @BeforeClass
    public static void startAgent() throws Exception {
        standIn = new StandIn();
    }

    @AfterClass
    public static void stopAgent() throws Exception {
        standIn.agent.stop();
    }

    private static Object device(String oid) throws Exception {
        return standIn.session.get(new Oid(oid)).getValue();
    }

    private static void apply(JButton apply) throws Exception {
        Manager.waitFor(apply::isEnabled);
        Gui.click(apply);
    }

    /** Selects the cell's text in its editor and types text over it, as a user does. */
    private static void type(JTable table, int row, int column, String text) throws Exception {
        EventQueue.invokeAndWait(() -> {
            table.editCellAt(row, column);
            JTextField field = (JTextField) table.getEditorComponent();
            field.selectAll();
            field.replaceSelection(text);
        });
    }

    /** Job 21: the table lists the CAC entries; values typed into two rows are set (an illegal priority refused), a row deleted. */
    @Test
    public void dynamicCacLearnsSetsAndDeletesEntries() throws Exception {
        ManagerApplet app = Manager.launch(standIn.port);
        try {
            DynCacPanel panel = (DynCacPanel) Manager.open(app, "View", "Dynamic CAC").getState();
            CacTableModel rows = (CacTableModel) panel.tableModel;
            assertEquals(2, rows.getRowCount());
            assertEquals("the not configured interface has no entry", 1, rows.getAvailableInterfaces().size());
            assertEquals("FastEthernet 10/2", rows.getValueAt(0, 1).toString());
            assertEquals(new Integer(1000), rows.getValueAt(0, 2));
            assertEquals(new Integer(10), rows.getValueAt(0, 3));

            assertEquals("E1/T1 4/1", rows.getValueAt(1, 1).toString());
            type(panel.table, 0, 2, "2000");
            type(panel.table, 0, 3, "300");
            type(panel.table, 1, 3, "30");
            apply(panel.applyButton);
            assertEquals(new Integer(2000), device(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.31.167774722"));
            assertEquals("priority 300 refused", new Integer(10), device(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.32.167774722"));
            assertEquals(new Integer(30), device(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.32.352322561"));

            EventQueue.invokeAndWait(() -> panel.table.setRowSelectionInterval(0, 0));
            Gui.click(panel.deleteButton);
            apply(panel.applyButton);
            assertEquals(new Integer(-1), device(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.31.167774722"));
        } finally {
            Launcher.destrotyGroup(app, false);
        }
    }

    /** Job 24: the TFTP server panel shows the server, and a mode set is written to the device. */
    @Test
    public void tftpServerReadsAndSetsTheMode() throws Exception {
        ManagerApplet app = Manager.launch(standIn.port);
        try {
            TftpConfigPanel panel = (TftpConfigPanel) Manager.open(app, "View", "TFTP Server").getState();
            assertEquals("TFTP Server Configuration", panel.getName());
            assertEquals(TftpConfigKeys.MODE_VALUE_2, Manager.shown(panel.getPanel(), "Mode"));
            assertEquals("1048576", Manager.shown(panel.getPanel(), "NVRAM Total Bytes Capacity"));

            Manager.enter(panel.getPanel(), "Mode", TftpConfigKeys.MODE_VALUE_1);
            apply(panel.applyButton);
            assertEquals(TftpModeValues.FIRST, device(".1.3.6.1.4.1.6889.2.1.16.1.1.1.0"));
        } finally {
            Launcher.destrotyGroup(app, false);
        }
    }

    /** Job 25: the dialer panel shows the dialer (its modem port by the G350 codes), and a set is written. */
    @Test
    public void dialerReadsAndSetsTheModemPort() throws Exception {
        ManagerApplet app = Manager.launch(standIn.port);
        try {
            DialerConfigApplyTask panel = (DialerConfigApplyTask) Manager.open(app, "View", "Dialer").getState();
            assertEquals(DeviceLabels.usbLabel, Manager.shown(panel.getPanel(), "Dialer Modem Port"));
            assertEquals("5551234", Manager.shown(panel.getPanel(), "Dial String 1"));

            Manager.enter(panel.getPanel(), "Dialer Modem Port", DeviceLabels.consoleLabel);
            apply(panel.applyButton);
            assertEquals(DialerConfigSettings.g350ConsoleValue, device(".1.3.6.1.4.1.6889.2.1.6.2.5.1.1.1.822083585"));
        } finally {
            Launcher.destrotyGroup(app, false);
        }
    }
}
