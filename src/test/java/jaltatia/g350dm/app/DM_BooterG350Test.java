package jaltatia.g350dm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import g350agent.G350Agent;
import g350agent.G350Mib;

import jaltatia.Gui;
import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;
import jaltatia.dm.element.Module;
import jaltatia.g350dm.element.ChassisG250_DS1;
import jaltatia.g350dm.element.MM314;
import jaltatia.g350dm.element.ModuleG250_IntDS1;
import jaltatia.g350dm.element.Port10_100BaseTPowerG250;
import jaltatia.g350dm.element.Port_ConsoleG250;
import jaltatia.g350dm.element.wan.ModuleWAN_MM340;
import jaltatia.g350dm.element.wan.PortWAN;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Vector;

import javax.help.JHelp;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import lucent.launch.LApplet;
import lucent.launch.LParameters;
import lucent.launch.Launcher;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

import unnamed.AdminSecurityLabels;
import unnamed.ChassisRowEditorModule;
import unnamed.ConfigDialog;
import unnamed.DeviceFieldLabels;
import unnamed.DeviceLabels;
import unnamed.DmController;
import unnamed.ElementView;
import unnamed.SplashImagePanel;
import unnamed.LicensedService;
import unnamed.Manager;
import unnamed.ManagerApplet;
import unnamed.MgcTableModel;
import unnamed.ModuleTypeLabels;
import unnamed.NamedElement;
import unnamed.PortLabels;
import unnamed.PortFieldLabels;
import unnamed.SplashDialog;
import unnamed.StatusConstants;
import unnamed.StatusIconProvider;
import unnamed.SystemStrings;
import unnamed.TabbedConfigPanel;
import unnamed.TreeUtils;

/**
 * Jobs 1, 2, 4, 33, 34 and 35: the G350 manager as its user starts it, against the device
 * stand-in (a G350, or a G250 from its second data file), behind the licence check; and without
 * the check passed, where it stops.
 */
public class DM_BooterG350Test {
    static final String BOOTER = "jaltatia.g350dm.app.DM_BooterG350";
    static G350Mib mib;
    static G350Agent agent;
    static int port;

    @BeforeClass
    public static void startAgent() throws Exception {
        mib = new G350Mib(new InputStreamReader(G350Agent.class.getResourceAsStream("g350-mib.txt"), StandardCharsets.UTF_8));
        agent = new G350Agent(mib, "public");
        port = agent.start(0, "g350user", "authpass123", "privpass123");
    }

    @AfterClass
    public static void stopAgent() throws Exception {
        agent.stop();
    }

    static ManagerApplet launch(String... more) throws Exception {
        return Manager.launch(port, more);
    }

    static JMenuItem item(ManagerApplet app, String menu, String text) {
        return Manager.item(app, menu, text);
    }

    /** The module class in each slot 1..6 ("-" where empty), as the tree holds them. */
    static String modules(DmController controller) {
        String[] slots = { "-", "-", "-", "-", "-", "-" };
        for (Object o : TreeUtils.descendants(controller.getRootElement()))
            if (o instanceof Module && ((Module) o).getIndex() <= 6 && ((Module) o).getIndex() >= 1)
                slots[((Module) o).getIndex() - 1] = o.getClass().getSimpleName();
        return String.join(" ", slots);
    }

    @Test
    public void job1ShowsTheLearnedChassis() throws Exception {
        LicensedService.start();
        ManagerApplet app = launch();
        DmController controller = (DmController) app.step;
        assertEquals("G350-001 127.0.0.1", ((Frame) Launcher.getLauncher(app).getParent()).getTitle());
        assertEquals("MM_S8300 MM712 MM714 ModuleWAN_MM340 ModuleWAN_MM342 MM314", modules(controller));
        assertTrue(controller.getZoomView().items.containsAll(TreeUtils.descendantsOfType(controller.getRootElement(), ElementView.class)));
        assertEquals(controller.getRootElement(), controller.getTreeModel().getRoot());
        // the E1/T1 port shows its channel group from the start, not only after a refresh
        Object e1t1 = TreeUtils.descendantsOfType(controller.getRootElement(), PortWAN.class).get(0);
        EventQueue.invokeAndWait(() -> assertEquals(1, controller.getTreeModel().getChildCount(e1t1)));
        // the tree opens down to the ports
        Object mm340 = TreeUtils.descendantsOfType(controller.getRootElement(), ModuleWAN_MM340.class).get(0);
        EventQueue.invokeAndWait(() -> assertTrue(controller.tree.isExpanded(new TreePath(new Object[] { controller.getRootElement(), mm340 }))));
        assertTrue(controller.workspace.getStatusLine().getComponent().isShowing());
        Launcher.destrotyGroup(app, false);
    }

    @Test
    public void job2RefreshLearnsTheDeviceAgain() throws Exception {
        LicensedService.start();
        ManagerApplet app = launch();
        DmController controller = (DmController) app.step;
        OID slot3 = new OID("1.3.6.1.4.1.81.8.1.1.4.3");
        OID mgNumber = new OID("1.3.6.1.4.1.6889.2.9.1.2.1.1.0");
        OID faults61 = new OID("1.3.6.1.4.1.81.9.1.1.26.6.1");
        mib.set(Arrays.asList(new VariableBinding(slot3, new Integer32(73)), new VariableBinding(mgNumber, new OctetString("007")),
                new VariableBinding(faults61, new OctetString(new byte[] { 0x20, 0, 0, 0, 0 }))));
        Frame frame = (Frame) Launcher.getLauncher(app).getParent();
        try {
            Gui.click(item(app, "File", "Refresh"));
            for (int i = 0; i < 50 && !(modules(controller).contains("MM712 MM712") && frame.getTitle().startsWith("G350-007")); i++)
                Thread.sleep(100);
            assertEquals("MM_S8300 MM712 MM712 ModuleWAN_MM340 ModuleWAN_MM342 MM314", modules(controller));
            assertEquals("G350-007 127.0.0.1", frame.getTitle());
            assertEquals("G350-007 127.0.0.1", controller.workspace.activeFrame.getTitle());
            // the MM314 shows the fault of its port 6/1
            StatusIconProvider icons = (StatusIconProvider) controller.getDefaultView();
            Object mm314 = TreeUtils.descendantsOfType(controller.getRootElement(), MM314.class).get(0);
            Manager.waitFor(() -> StatusConstants.warningStatus.equals(icons.lookupValue((NamedElement) mm314)));
            assertEquals(StatusConstants.warningStatus, icons.lookupValue((NamedElement) mm314));
        } finally {
            mib.set(Arrays.asList(new VariableBinding(slot3, new Integer32(74)), new VariableBinding(mgNumber, new OctetString("001")),
                    new VariableBinding(faults61, new OctetString(new byte[5]))));
            Launcher.destrotyGroup(app, false);
        }
    }

    /** View > Configuration on the chassis: the chassis dialog, once it has read the device. */
    static ChassisRowEditorModule chassisDialog(ManagerApplet app) throws Exception {
        return (ChassisRowEditorModule) Manager.open(app, "View", "Configuration", ((DmController) app.step).getRootElement()).getState();
    }

    /** The device information of the dialog's tab. */
    static Configuration tab(ChassisRowEditorModule dialog, int index) {
        return ((ConfigForm) ((TabbedConfigPanel) dialog.model).getPanels()[index]).getConfigurations()[0];
    }

    /** Types the text into the MGC list's cell being edited (a new row's) and ends the edit. */
    static void type(ChassisRowEditorModule dialog, String text) throws Exception {
        EventQueue.invokeAndWait(() -> {
            JTable table = dialog.getPmiForm(false).getTable();
            ((JTextField) table.getEditorComponent()).setText(text);
            table.getCellEditor().stopCellEditing();
        });
    }

    @Test
    public void job4ChassisDialogSetsTheSystemNameAndTheMgcList() throws Exception {
        LicensedService.start();
        ManagerApplet app = launch();
        try {
            ChassisRowEditorModule dialog = chassisDialog(app);
            assertEquals("g350-standin", tab(dialog, 0).getComponent(SystemStrings.systemNameLabel).getValue());
            assertEquals("the G350 has no main PSE", null, tab(dialog, 3).getComponent(ModuleTypeLabels.mainPsePower));
            ConfigForm general = (ConfigForm) ((TabbedConfigPanel) dialog.model).getPanels()[0];
            EventQueue.invokeAndWait(() -> general.getField(tab(dialog, 0), SystemStrings.systemNameLabel).setValue("lab-g350"));
            EventQueue.invokeAndWait(() -> { });
            Gui.click(dialog.applyButton);
            assertEquals("lab-g350", mib.get(new OID("1.3.6.1.2.1.1.5.0")).toString());

            MgcTableModel mgcs = dialog.getPmiForm(false).getModel();
            assertEquals("127.0.0.1", mgcs.getValueAt(0, 1));
            EventQueue.invokeAndWait(() -> ((TabbedConfigPanel) dialog.model).tabbedPane.setSelectedIndex(4));
            Gui.click(dialog.insertButton);
            type(dialog, "10.1.1.5");
            Gui.click(dialog.applyButton);
            assertEquals("127.0.0.1,10.1.1.5", mib.get(new OID("1.3.6.1.4.1.6889.2.9.1.3.6.0")).toString());
        } finally {
            mib.set(Arrays.asList(new VariableBinding(new OID("1.3.6.1.4.1.6889.2.9.1.3.6.0"), new OctetString("127.0.0.1"))));
            Launcher.destrotyGroup(app, false);
        }
    }

    @Test
    public void job4ChassisDialogRefusesWhatIsNotAnAddressOrAVlan() throws Exception {
        LicensedService.start();
        ManagerApplet app = launch();
        try {
            ChassisRowEditorModule dialog = chassisDialog(app);
            ConfigForm general = (ConfigForm) ((TabbedConfigPanel) dialog.model).getPanels()[0];
            assertFalse(general.getField(tab(dialog, 0), AdminSecurityLabels.vlanNumber).setValue("3071"));
            MgcTableModel mgcs = dialog.getPmiForm(false).getModel();
            EventQueue.invokeAndWait(() -> ((TabbedConfigPanel) dialog.model).tabbedPane.setSelectedIndex(4));
            Gui.click(dialog.insertButton);
            type(dialog, "10.1.1");
            assertNull(mgcs.getValueAt(1, 1));
            assertFalse(dialog.applyButton.isEnabled());
        } finally {
            Launcher.destrotyGroup(app, false);
        }
    }

    /** A job on the G250: the manager launched on a G250 stand-in (g250-mib.txt, its data given), both stopped after. */
    interface G250Job {
        void run(ManagerApplet app, G350Mib g250Mib) throws Exception;
    }

    static void onG250(G250Job job) throws Exception {
        G350Mib g250Mib = new G350Mib(new InputStreamReader(G350Agent.class.getResourceAsStream("g250-mib.txt"), StandardCharsets.UTF_8));
        G350Agent g250 = new G350Agent(g250Mib, "public");
        int g350Port = port;
        port = g250.start(0, "g350user", "authpass123", "privpass123");
        LicensedService.start();
        ManagerApplet app = null;
        try {
            app = launch();
            job.run(app, g250Mib);
        } finally {
            port = g350Port;
            if (app != null)
                Launcher.destrotyGroup(app, false);
            g250.stop();
        }
    }

    @Test
    public void job4TheG250ShowsItsChassisAndDialog() throws Exception {
        onG250((app, g250Mib) -> {
            DmController controller = (DmController) app.step;
            assertEquals("G250-002 127.0.0.1", ((Frame) Launcher.getLauncher(app).getParent()).getTitle());
            assertTrue(controller.getRootElement() instanceof ChassisG250_DS1);
            ChassisRowEditorModule dialog = chassisDialog(app);
            assertEquals("g250-standin", tab(dialog, 0).getComponent(SystemStrings.systemNameLabel).getValue());
            assertEquals("200", String.valueOf(tab(dialog, 3).getComponent(ModuleTypeLabels.mainPsePower).getValue()));
            ConfigDialog console = (ConfigDialog) Manager.open(app, "View", "Configuration", Manager.element(app, Port_ConsoleG250.class)).getState();
            assertEquals("AT&F", ((ConfigForm) ((TabbedConfigPanel) console.model).getPanels()[0]).getConfigurations()[0].getProperty(DeviceLabels.confStringLabel));
        });
    }

    /** Jobs 6 and 7 on the G250: View > Configuration on its PoE LAN port 10/3 (duplex set and read back) and on its DS1 module. */
    @Test
    public void job6TheG250PortAndDs1ModuleForms() throws Exception {
        onG250((app, g250Mib) -> {
            ConfigDialog dialog = (ConfigDialog) Manager.open(app, "View", "Configuration", Manager.element(app, Port10_100BaseTPowerG250.class)).getState();
            assertEquals(PortLabels.fullDuplex, Manager.shown(dialog.getPanel(), PortFieldLabels.duplexMode));
            Manager.enter(dialog.getPanel(), PortFieldLabels.duplexMode, PortLabels.halfDuplex);
            Gui.click(dialog.applyButton);
            assertEquals(1, g250Mib.get(new OID("1.3.6.1.4.1.81.28.2.1.1.1.28.10.3")).toInt());

            dialog = (ConfigDialog) Manager.open(app, "View", "Configuration", Manager.element(app, ModuleG250_IntDS1.class)).getState();
            assertEquals("MM710", Manager.shown(dialog.getPanel(), DeviceFieldLabels.mmType));
        });
    }

    /** Waits until the manager's help set is loaded. */
    static void helpLoaded(ManagerApplet app) throws Exception {
        for (int i = 0; i < 200 && !((DmController) app.step).deviceLoader.isReady(); i++)
            Thread.sleep(100);
    }

    /** The help window's viewer, once it shows. */
    static JHelp helpWindow() throws Exception {
        JHelp help = null;
        for (int i = 0; i < 200 && help == null; i++, Thread.sleep(100))
            for (Window w : Window.getWindows())
                if (w.isShowing() && Gui.find(w, JHelp.class, null) != null)
                    help = Gui.find(w, JHelp.class, null);
        return help;
    }

    @Test
    public void job33HelpContentsShowsTheHelpSet() throws Exception {
        LicensedService.start();
        ManagerApplet app = launch();
        helpLoaded(app);
        Gui.click(item(app, "Help", "Help Contents"));
        JHelp help = helpWindow();
        assertEquals("G350/G250 Manager Help", help.getModel().getHelpSet().getTitle());
        javax.swing.SwingUtilities.getWindowAncestor(help).dispose();
        Launcher.destrotyGroup(app, false);
    }

    @Test
    public void job33HelpOnTheChassisFormShowsItsPage() throws Exception {
        LicensedService.start();
        ManagerApplet app = launch();
        try {
            JComponent form = (JComponent) chassisDialog(app).getPanel();
            helpLoaded(app);
            Gui.click(Gui.find(app, AbstractButton.class, "Help on"));
            // the pointer is a question mark: click the form
            Component glass = form.getRootPane().getGlassPane();
            Point at = SwingUtilities.convertPoint(form, 10, 10, glass);
            EventQueue.invokeAndWait(() -> glass.dispatchEvent(new MouseEvent(glass, MouseEvent.MOUSE_PRESSED,
                    System.currentTimeMillis(), 0, at.x, at.y, 1, false)));
            JHelp help = helpWindow();
            assertEquals("Device_Information", help.getModel().getCurrentID().id);
            SwingUtilities.getWindowAncestor(help).dispose();
        } finally {
            Launcher.destrotyGroup(app, false);
        }
    }

    @Test
    public void job34AboutShowsTheSplashWithTheVersion() throws Exception {
        LicensedService.start();
        ManagerApplet app = launch();
        Gui.click(item(app, "Help", "About"));
        SplashDialog about = Gui.window(SplashDialog.class);
        assertEquals(app.getVersion(), ((SplashImagePanel.TextEntry) about.getContentPanel().textEntries.get(0)).text);
        Gui.click(about.closeButton);
        assertTrue(!about.isShowing());
        Launcher.destrotyGroup(app, false);
    }

    @Test
    public void job35ExitEndsTheManagerOrIsHidden() throws Exception {
        LicensedService.start();
        ManagerApplet hidden = launch("AllowExit=false");
        assertNull(item(hidden, "File", "Exit"));
        Launcher.destrotyGroup(hidden, false);
        final Object[] heard = new Object[1];
        LApplet container = new LApplet() {
            public String getTitle() { return "container"; }
            public Image getSplashImage() { return null; }
            public void messageReceived(Object key, Object message) { heard[0] = message; }
        };
        Vector args = new Vector(Arrays.asList("IP=127.0.0.1", "Port=" + port));
        LParameters params = new LParameters((String[]) args.toArray(new String[0]));
        params.put(lucent.container.Container.PARAM_CONTAINER, container);
        Launcher launcher = Launcher.load(BOOTER, null, null);
        launcher.launch(params, null, Launcher.nullProgressListener, true);
        Gui.click(item((ManagerApplet) launcher.getApp(), "File", "Exit"));
        assertEquals(launcher.getApp(), heard[0]);
        Launcher.destrotyGroup(launcher.getApp(), false);
    }

    @Test
    public void stopsAtTheLicenceCheck() throws Exception {
        LicensedService.stop();
        try {
            launch();
            fail("no licence check");
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("license to use jSNMP has expired"));
        } finally {
            LicensedService.start();
        }
    }
}
