package jaltatia.g350dm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import g350agent.G350Agent;
import g350agent.G350Mib;

import jaltatia.Gui;
import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import lucent.launch.Launcher;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

import unnamed.AdminSecurityLabels;
import unnamed.ComboItem;
import unnamed.ConfigDialog;
import unnamed.DeviceLabels;
import unnamed.DmController;
import unnamed.KeepAliveIcmpStrings;
import unnamed.KeepAliveMibStrings;
import unnamed.LicensedService;
import unnamed.Manager;
import unnamed.ManagerApplet;
import unnamed.PortLabels;
import unnamed.PortFieldLabels;
import unnamed.RmonPanelApp;
import unnamed.TabbedConfigPanel;
import unnamed.TreeUtils;
import unnamed.VlanApp;
import vlanlist.MasterVlanListServer;

/**
 * Jobs 3, 10, 17 (VLAN name sync), 27 (closing) and 32 as a user reaches them from the manager's
 * menus and toolbars, against the device stand-in (which counts the RMON requests it answers).
 */
public class MenuJobsTest {
    static volatile int rmonRequests;

    @BeforeClass
    public static void startAgent() throws Exception {
        DM_BooterG350Test.mib = new G350Mib(new InputStreamReader(G350Agent.class.getResourceAsStream("g350-mib.txt"), StandardCharsets.UTF_8)) {
            public synchronized Variable get(OID oid) {
                if (oid.startsWith(new OID("1.3.6.1.2.1.16")))
                    rmonRequests++;
                return super.get(oid);
            }
        };
        DM_BooterG350Test.agent = new G350Agent(DM_BooterG350Test.mib, "public");
        DM_BooterG350Test.port = DM_BooterG350Test.agent.start(0, "g350user", "authpass123", "privpass123");
    }

    @AfterClass
    public static void stopAgent() throws Exception {
        DM_BooterG350Test.stopAgent();
    }

    static ManagerApplet launch(String... more) throws Exception {
        LicensedService.start();
        return DM_BooterG350Test.launch(more);
    }

    static DmController controller(ManagerApplet app) {
        return (DmController) app.step;
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
            Thread.sleep(100);
        EventQueue.invokeAndWait(() -> { });
    }

    static String get(String oid) {
        return String.valueOf(DM_BooterG350Test.mib.get(new OID(oid)));
    }

    static void set(String oid, Variable value) {
        DM_BooterG350Test.mib.set(Arrays.asList(new VariableBinding(new OID(oid), value)));
    }

    /** Selects the elements of these classes (10/2 Port_Router, 10/3 Port_LAN, ...). */
    static void select(ManagerApplet app, String... classes) {
        List found = new Vector();
        for (Object o : TreeUtils.descendants(controller(app).getRootElement()))
            if (Arrays.asList(classes).contains(o.getClass().getSimpleName()))
                found.add(o);
        controller(app).getSelection().select(found);
    }

    /** Clicks without waiting for the click to end (it may show a modal dialog). */
    static void clickLater(AbstractButton item) {
        EventQueue.invokeLater(item::doClick);
    }

    static List<JComboBox> combos(Container root) {
        List<JComboBox> all = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (c instanceof JComboBox)
                all.add((JComboBox) c);
            if (c instanceof Container)
                all.addAll(combos((Container) c));
        }
        return all;
    }

    static JDialog dialog(String title) throws Exception {
        JDialog[] found = new JDialog[1];
        waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle()))
                    found[0] = (JDialog) w;
            return found[0] != null;
        });
        return found[0];
    }

    /** View > Configuration on the selection: its tabs, once they have read the device. */
    static TabbedConfigPanel configuration(ManagerApplet app) throws Exception {
        Gui.click(DM_BooterG350Test.item(app, "View", "Configuration"));
        waitFor(() -> controller(app).getActiveFrame() != null && controller(app).getActiveFrame().getState().getPanel().isShowing());
        return (TabbedConfigPanel) ((ConfigDialog) controller(app).getActiveFrame().getState()).model;
    }

    static Object value(TabbedConfigPanel tabs, int tab, String name) {
        return ((ConfigForm) tabs.getPanels()[tab]).getConfigurations()[0].getComponent(name).getValue();
    }

    static void enter(TabbedConfigPanel tabs, int tab, String name, Object value) throws Exception {
        ConfigForm form = (ConfigForm) tabs.getPanels()[tab];
        Configuration configuration = form.getConfigurations()[0];
        EventQueue.invokeAndWait(() -> assertTrue(form.getField(configuration, name).setValue(value)));
    }

    @Test
    public void job3GetSetToolbarSetsTheAdminStatusOfTwoSelectedPorts() throws Exception {
        ManagerApplet app = launch();
        try {
            JMenu toolbars = (JMenu) DM_BooterG350Test.item(app, "View", "Toolbars");
            JMenuItem show = (JMenuItem) toolbars.getMenuComponent(1);
            Component bar = SwingUtilities.getAncestorOfClass(JToolBar.class, Gui.find(app, JButton.class, "apply"));
            // shown and ticked at start; a click hides it and unticks it, the next shows it again
            assertTrue(show.isSelected() && bar.isShowing());
            Gui.click(show);
            assertFalse(show.isSelected() || bar.isShowing());
            Gui.click(show);
            assertTrue(show.isSelected() && bar.isShowing());
            select(app, "Port_Router", "Port_LAN");
            JComboBox[] adminStatus = new JComboBox[1];
            ComboItem[] disable = new ComboItem[1];
            ComboItem[] enable = new ComboItem[1];
            waitFor(() -> {
                for (JComboBox combo : combos(app))
                    for (int i = 0; i < combo.getItemCount(); i++)
                        if (combo.getItemAt(i) instanceof ComboItem && ((ComboItem) combo.getItemAt(i)).getProperty().getName() == AdminSecurityLabels.adminStatus) {
                            adminStatus[0] = combo;
                            if (((ComboItem) combo.getItemAt(i)).getProperty().getValue() == AdminSecurityLabels.adminStatusDisable)
                                disable[0] = (ComboItem) combo.getItemAt(i);
                            else if (((ComboItem) combo.getItemAt(i)).getProperty().getValue() == AdminSecurityLabels.adminStatusEnable)
                                enable[0] = (ComboItem) combo.getItemAt(i);
                        }
                // both ports read: the group shows their common value
                return disable[0] != null && adminStatus[0].getSelectedItem() == enable[0];
            });
            EventQueue.invokeAndWait(() -> adminStatus[0].setSelectedItem(disable[0]));
            Gui.click(Gui.find(app, JButton.class, "apply"));
            waitFor(() -> get("1.3.6.1.4.1.81.9.1.1.10.10.3").equals("2"));
            assertEquals("2", get("1.3.6.1.2.1.2.2.1.7.167774722"));
            assertEquals("2", get("1.3.6.1.4.1.81.9.1.1.10.10.3"));
            // and back: a second apply on the same ports
            waitFor(() -> adminStatus[0].getSelectedItem() == disable[0]);
            EventQueue.invokeAndWait(() -> adminStatus[0].setSelectedItem(enable[0]));
            assertTrue(Gui.find(app, JButton.class, "apply").isVisible());
            Gui.click(Gui.find(app, JButton.class, "apply"));
            waitFor(() -> get("1.3.6.1.4.1.81.9.1.1.10.10.3").equals("1"));
            assertEquals("1", get("1.3.6.1.2.1.2.2.1.7.167774722"));
            assertEquals("1", get("1.3.6.1.4.1.81.9.1.1.10.10.3"));
        } finally {
            set("1.3.6.1.2.1.2.2.1.7.167774722", new Integer32(1));
            set("1.3.6.1.4.1.81.9.1.1.10.10.3", new Integer32(1));
            Launcher.destrotyGroup(app, false);
        }
    }

    @Test
    public void job10RouterPortFormShowsItsFourTabsAndSetsTheKeepAliveAndTheDhcpClient() throws Exception {
        ManagerApplet app = launch();
        try {
            select(app, "Port_Router");
            TabbedConfigPanel tabs = configuration(app);
            assertEquals("General PPPoE Client DHCP Client Keep Alive ICMP", tabs.tabbedPane.getTitleAt(0) + " "
                    + tabs.tabbedPane.getTitleAt(1) + " " + tabs.tabbedPane.getTitleAt(2) + " " + tabs.tabbedPane.getTitleAt(3));
            assertEquals("FastEthernet 10/2", value(tabs, 0, PortLabels.portDescription));
            assertEquals(DeviceLabels.arpaLabel, value(tabs, 0, DeviceLabels.encapsulationLabel));
            assertEquals("0.0.0.0", String.valueOf(value(tabs, 1, DeviceLabels.ipAddressLabel)));
            assertEquals("10.2.0.15", String.valueOf(value(tabs, 2, DeviceLabels.dhcpClientsIpAddressLabel)));
            assertEquals("g350-standin", value(tabs, 2, DeviceLabels.dhcpClientsHostNameLabel));
            assertEquals(Boolean.TRUE, value(tabs, 2, DeviceLabels.dhcpClientsRequestDomainNameLabel));
            assertEquals("5", String.valueOf(value(tabs, 3, KeepAliveMibStrings.mibKeepAliveInterval)));

            enter(tabs, 3, KeepAliveMibStrings.mibKeepAliveInterval, "10");
            enter(tabs, 2, DeviceLabels.dhcpClientsHostNameLabel, "lab-router");
            enter(tabs, 2, DeviceLabels.dhcpClientsRequestDomainNameLabel, Boolean.FALSE);
            Gui.click(((ConfigDialog) controller(app).getActiveFrame().getState()).applyButton);
            assertEquals("10", get("1.3.6.1.4.1.6889.2.1.6.2.2.2.1.6.167774722"));
            assertEquals("lab-router", get("1.3.6.1.4.1.6889.2.1.17.1.1.1.7.167774722"));
            assertEquals("12:00", get("1.3.6.1.4.1.6889.2.1.17.1.1.1.19.167774722"));
        } finally {
            set("1.3.6.1.4.1.6889.2.1.6.2.2.2.1.6.167774722", new Integer32(5));
            set("1.3.6.1.4.1.6889.2.1.17.1.1.1.7.167774722", new OctetString("g350-standin"));
            set("1.3.6.1.4.1.6889.2.1.17.1.1.1.19.167774722", new OctetString(new byte[] { 0x12, 0x01 }));
            Launcher.destrotyGroup(app, false);
        }
    }

    /** Job 10: the PPPoE client's negotiated IP enabled and disabled (its row's status); a keep-alive timeout out of range disables Apply. */
    @Test
    public void job10RouterPortPppoeClientAndAWrongKeepAliveTimeout() throws Exception {
        String pppoe = "1.3.6.1.4.1.81.31.10.1.1.2.587205122";
        ManagerApplet app = launch();
        try {
            select(app, "Port_Router");
            TabbedConfigPanel tabs = configuration(app);
            JButton apply = ((ConfigDialog) controller(app).getActiveFrame().getState()).applyButton;
            EventQueue.invokeAndWait(() -> tabs.tabbedPane.setSelectedIndex(1));
            Manager.enter(tabs.getPanel(), PortFieldLabels.negotiatedIp, DeviceLabels.enableLabel2);
            waitFor(apply::isEnabled);
            clickLater(apply);
            waitFor(() -> get(pppoe).equals("1"));
            assertEquals("1", get(pppoe));
            Manager.enter(tabs.getPanel(), PortFieldLabels.negotiatedIp, DeviceLabels.disableLabel2);
            waitFor(apply::isEnabled);
            clickLater(apply);
            waitFor(() -> DM_BooterG350Test.mib.get(new OID(pppoe)) == null);
            assertNull(DM_BooterG350Test.mib.get(new OID(pppoe)));
            // enabled again, the destroyed row is created, and the form shows what the device holds
            Manager.enter(tabs.getPanel(), PortFieldLabels.negotiatedIp, DeviceLabels.enableLabel2);
            waitFor(apply::isEnabled);
            clickLater(apply);
            waitFor(() -> get(pppoe).equals("1"));
            assertEquals(DeviceLabels.enableLabel2, Manager.shown(tabs.getPanel(), PortFieldLabels.negotiatedIp));

            EventQueue.invokeAndWait(() -> tabs.tabbedPane.setSelectedIndex(3));
            Manager.enter(tabs.getPanel(), KeepAliveIcmpStrings.keepAliveIcmpIntervalSec, "10");
            waitFor(apply::isEnabled);
            Manager.enter(tabs.getPanel(), KeepAliveIcmpStrings.keepAliveIcmpTimeoutSec, "15");
            waitFor(() -> !apply.isEnabled());
            assertFalse(apply.isEnabled());
        } finally {
            set(pppoe, new Integer32(5));
            Launcher.destrotyGroup(app, false);
        }
    }

    /** The Sync button of the VLAN tool, opened from View > VLANs, once the tool has read the device. */
    static JButton syncButton(ManagerApplet app) throws Exception {
        Gui.click(DM_BooterG350Test.item(app, "View", "VLANs"));
        waitFor(() -> controller(app).getActiveFrame() instanceof VlanApp
                && Gui.find(app, JButton.class, "New") != null && Gui.find(app, JButton.class, "New").isEnabled());
        return Gui.find(app, JButton.class, "Sync");
    }

    @Test
    public void job17VlanNamesSyncWithTheMasterVlanListOfTheListServer() throws Exception {
        ManagerApplet app = launch();
        assertFalse("no list server, no sync", syncButton(app).isEnabled());
        Launcher.destrotyGroup(app, false);

        int listPort;
        try (ServerSocket free = new ServerSocket(0)) {
            listPort = free.getLocalPort();
        }
        Hashtable names = new Hashtable();
        names.put("1", "Default");
        names.put("5", "Voice");
        MasterVlanListServer list = new MasterVlanListServer(names);
        list.start(listPort);
        app = launch("RMIAddress=127.0.0.1:" + listPort);
        try {
            JButton sync = syncButton(app);
            assertTrue(sync.isEnabled());
            clickLater(sync);
            JDialog dialog = dialog("VLAN Synchronize - VLAN Configuration");
            JTable conflicts = Gui.find(dialog, JTable.class, null);
            assertEquals(1, conflicts.getRowCount());
            assertEquals("Default", conflicts.getValueAt(0, 2));
            Gui.click(Gui.find(dialog, JButton.class, "OK"));
            waitFor(() -> get("1.3.6.1.2.1.17.7.1.4.3.1.1.1").equals("Default"));
            assertEquals("Default", get("1.3.6.1.2.1.17.7.1.4.3.1.1.1"));
        } finally {
            set("1.3.6.1.2.1.17.7.1.4.3.1.1.1", new OctetString("V1"));
            Launcher.destrotyGroup(app, false);
            list.stop();
        }
    }

    @Test
    public void job27ClosedPortRmonPanelStopsPolling() throws Exception {
        ManagerApplet app = launch();
        try {
            select(app, "Port_LAN");
            // the next frame replaces it without asking (Switch Connected Addresses) or after asking (Configuration)
            for (String next : new String[] { "Switch Connected Addresses", "Configuration" }) {
                Gui.click(DM_BooterG350Test.item(app, "View", "Port RMON"));
                waitFor(() -> controller(app).getActiveFrame() instanceof RmonPanelApp && rmonRequests > 0);
                // it polls every 10 s; sooner here
                ((RmonPanelApp) controller(app).getActiveFrame()).panel.getRefresher().setDelay(100);
                ((RmonPanelApp) controller(app).getActiveFrame()).panel.getRefresher().startTimer(false);
                int opened = rmonRequests;
                waitFor(() -> rmonRequests > opened);
                assertTrue(rmonRequests > opened);
                clickLater(DM_BooterG350Test.item(app, "View", next));
                waitFor(() -> !(controller(app).getActiveFrame() instanceof RmonPanelApp));
                Thread.sleep(300);
                int closed = rmonRequests;
                Thread.sleep(1000);
                assertEquals(next, closed, rmonRequests);
            }
        } finally {
            Launcher.destrotyGroup(app, false);
        }
    }

    /** The PAE reauthenticate objects of the LAN switch's ports: 10/3 and the MM314's 6/1-6/24 and 6/51 (index (slot - 1) * 128 + port). */
    static Stream<String> dot1xPorts() {
        return IntStream.concat(IntStream.of(1155, 691), IntStream.rangeClosed(641, 664)).mapToObj(i -> "1.0.8802.1.1.1.1.1.2.1.5." + i);
    }

    @Test
    public void job32Dot1xActionsSetTheSelectedAndAllPortsAndRefuseOtherPorts() throws Exception {
        ManagerApplet app = launch();
        try {
            select(app, "Port_LAN");
            clickLater(DM_BooterG350Test.item(app, "Actions", "Initialize Selected 802.1X Ports"));
            waitFor(() -> get("1.0.8802.1.1.1.1.1.2.1.4.1155").equals("1"));
            assertEquals("1", get("1.0.8802.1.1.1.1.1.2.1.4.1155"));
            select(app, "Port_Router");
            clickLater(DM_BooterG350Test.item(app, "Actions", "Reauthenticate All 802.1X Ports"));
            waitFor(() -> dot1xPorts().allMatch(port -> get(port).equals("1")));
            dot1xPorts().forEach(port -> assertEquals(port, "1", get(port)));

            clickLater(DM_BooterG350Test.item(app, "Actions", "Initialize Selected 802.1X Ports"));
            JDialog refused = dialog("Initialize Selected 802.1X Ports");
            assertEquals("No 802.1X Ports Have Been Selected", Gui.find(refused, JOptionPane.class, null).getMessage());
            Gui.click(Gui.find(refused, JButton.class, "OK"));
        } finally {
            set("1.0.8802.1.1.1.1.1.2.1.4.1155", new Integer32(2));
            dot1xPorts().forEach(port -> set(port, new Integer32(2)));
            Launcher.destrotyGroup(app, false);
        }
    }
}
