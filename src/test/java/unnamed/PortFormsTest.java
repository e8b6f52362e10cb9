package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import g350agent.G350Agent;
import jaltatia.Gui;
import jaltatia.config.form.ConfigForm;
import jaltatia.g350dm.element.MM712;
import jaltatia.g350dm.element.Port10_100BaseTPower;
import jaltatia.g350dm.element.PortMM_Trunk_V7;
import jaltatia.g350dm.element.Port_CC;
import jaltatia.g350dm.element.Port_Console;
import jaltatia.g350dm.element.Port_Giga;
import jaltatia.g350dm.element.Port_LAN;
import jaltatia.g350dm.element.wan.ModuleWAN_MM340;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JRadioButton;

import lucent.launch.Launcher;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Port and module forms of the Configuration mode, each opened by View > Configuration on its element of the
 * manager's tree, against the device stand-in: each reads its port, and a set applied is read back (Refresh).
 */
public class PortFormsTest {
    private static StandIn standIn;
    private static G350Agent agent;
    private static int port;
    private ManagerApplet app;

    @BeforeClass
    public static void startAgent() throws Exception {
        standIn = new StandIn();
        agent = standIn.agent;
        port = standIn.port;
    }

    @AfterClass
    public static void stopAgent() throws Exception {
        agent.stop();
    }

    @Before
    public void launch() throws Exception {
        app = Manager.launch(port);
    }

    @After
    public void close() {
        Launcher.destrotyGroup(app, false);
    }

    /** View > Configuration on the first element of that class: its dialog, read from the device. */
    ConfigDialog configuration(Class element) throws Exception {
        return (ConfigDialog) Manager.open(app, "View", "Configuration", Manager.element(app, element)).getState();
    }

    /** The form of the dialog's tab (a dialog without tabs: its form). */
    static ConfigForm form(ConfigDialog dialog, int tab) {
        return (ConfigForm) (dialog.model instanceof TabbedConfigPanel ? ((TabbedConfigPanel) dialog.model).getPanels()[tab] : dialog.model);
    }

    static Object property(ConfigDialog dialog, String key) {
        return form(dialog, 0).getConfigurations()[0].getProperty(key);
    }

    /** Enters the value in the tab's field, applies it and reads the device again. */
    static void set(ConfigDialog dialog, int tab, String key, Object value) throws Exception {
        ConfigForm form = form(dialog, tab);
        EventQueue.invokeAndWait(() -> assertTrue(form.getField(form.getConfigurations()[0], key).setValue(value)));
        EventQueue.invokeAndWait(() -> { });
        Gui.click(dialog.applyButton);
        Gui.click(dialog.refreshButton);
    }

    /** Job 6: LAN port 10/3. */
    @Test
    public void lanPortForm() throws Exception {
        ConfigDialog dialog = configuration(Port_LAN.class);
        assertEquals("LAN", property(dialog, PortLabels.portName));
        assertEquals(PortLabels.fullDuplex, property(dialog, PortLabels.duplexMode));

        set(dialog, 0, PortLabels.duplexMode, PortLabels.halfDuplex);
        assertEquals(PortLabels.halfDuplex, property(dialog, PortLabels.duplexMode));

        // Operational Status: OK without a fault; a lost connection is a Warning on a regular port, Fatal on a valuable one
        assertEquals(StatusConstants.okStatus, Manager.shown(dialog.getPanel(), PortFieldLabels.operationalStatus));
        standIn.session.set(new VarBind(".1.3.6.1.4.1.81.9.1.1.26.10.3", new byte[] { 0x20, 0, 0, 0, 0 }));
        Gui.click(dialog.refreshButton);
        assertEquals(StatusConstants.warningStatus, Manager.shown(dialog.getPanel(), PortFieldLabels.operationalStatus));
        TabbedConfigPanel tabs = (TabbedConfigPanel) dialog.model;
        EventQueue.invokeAndWait(() -> tabs.tabbedPane.setSelectedIndex(1));
        Manager.enter(dialog.getPanel(), PortFieldLabels.portClassification, PortLabels.portClassValuable);
        Gui.click(dialog.applyButton);
        EventQueue.invokeAndWait(() -> tabs.tabbedPane.setSelectedIndex(0));
        assertEquals(StatusConstants.fatalStatus, Manager.shown(dialog.getPanel(), PortFieldLabels.operationalStatus));
    }

    /** Job 6: the MM314's PoE LAN port 6/1 (General, Advanced, PoE) and its gigabit port 6/51 (General, Advanced, LLDP). */
    @Test
    public void mm314PortForms() throws Exception {
        ConfigDialog dialog = configuration(Port10_100BaseTPower.class);
        assertEquals(PoeStrings.deliveringPowerLabel, property(dialog, PoeStrings.poePortDetectionStatusLabel));
        set(dialog, 0, PortLabels.duplexMode, PortLabels.halfDuplex);
        set(dialog, 2, PoeStrings.powerPriorityLabel, PoeStrings.highLabel);
        assertEquals(PortLabels.halfDuplex, property(dialog, PortLabels.duplexMode));
        assertEquals(PoeStrings.highLabel, property(dialog, PoeStrings.powerPriorityLabel));

        dialog = configuration(Port_Giga.class);
        assertEquals(Boolean.FALSE, property(dialog, LldpStrings.tlvTxManagementAddr));
        // Advanced: the STP admin path cost is refused outside 0..200000000, written inside
        TabbedConfigPanel tabs = (TabbedConfigPanel) dialog.model;
        EventQueue.invokeAndWait(() -> tabs.tabbedPane.setSelectedIndex(1));
        Manager.enter(dialog.getPanel(), SpanningTreeStrings.stpAdminPathCostLabel, "999999999");
        assertFalse(dialog.applyButton.isEnabled());
        Manager.enter(dialog.getPanel(), SpanningTreeStrings.stpAdminPathCostLabel, "200000");
        Manager.waitFor(dialog.applyButton::isEnabled);
        Gui.click(dialog.applyButton);
        assertEquals(200000, device(".1.3.6.1.2.1.17.2.19.1.6.691"));
        set(dialog, 2, LldpStrings.tlvTxManagementAddr, Boolean.TRUE);
        assertEquals(Boolean.TRUE, property(dialog, LldpStrings.tlvTxManagementAddr));
    }

    /** Clicks Apply, whose device mode warning is modal; picks the choice in the warning (null: the one shown) and clicks its OK. */
    static void applyAnswering(ConfigDialog dialog, String choice) throws Exception {
        EventQueue.invokeLater(dialog.applyButton::doClick);
        Manager.waitFor(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof JDialog && w.isShowing()));
        JDialog warning = Gui.window(JDialog.class);
        if (choice != null)
            Gui.click(Gui.find(warning, JRadioButton.class, choice));
        Gui.click(Gui.find(warning, JButton.class, "OK"));
        EventQueue.invokeAndWait(() -> { });
    }

    static Object device(String oid) throws Exception {
        return standIn.session.get(new Oid(oid)).getValue();
    }

    /**
     * Job 7: the MM340's device mode (E1, T1), typed: the warning's No writes the mode alone; its Yes, as shown again,
     * also commits and resets the module (genGroupReset of slot 4).
     */
    @Test
    public void wanDeviceMode() throws Exception {
        ConfigDialog dialog = configuration(ModuleWAN_MM340.class);
        Manager.enter(dialog.getPanel(), ModuleFieldLabels.deviceMode, ModuleTypeLabels.t1);
        applyAnswering(dialog, "No  - I will Commit and Reset later");
        assertEquals(IntConstants.deviceModeT1, device(".1.3.6.1.4.1.6889.2.1.6.2.1.1.0"));
        assertEquals(1, device(".1.3.6.1.4.1.81.8.1.1.8.4"));

        Manager.enter(dialog.getPanel(), ModuleFieldLabels.deviceMode, ModuleTypeLabels.e1);
        applyAnswering(dialog, null);
        assertEquals(IntConstants.deviceModeE1, device(".1.3.6.1.4.1.6889.2.1.6.2.1.1.0"));
        assertEquals(2, device(".1.3.6.1.4.1.1751.2.53.1.2.1.4.10.6"));
        assertEquals(SnmpConstants.resetCommand, device(".1.3.6.1.4.1.81.8.1.1.8.4"));
    }

    /**
     * Job 7: the MM340's device mode changed (T1 to E1) and its warning closed (X/Esc) rather than answered: the module
     * is not committed and reset (genGroupReset of slot 4 keeps 1).
     */
    @Test
    public void wanDeviceModeWarningClosed() throws Exception {
        standIn.session.set(new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.1.1.0", IntConstants.deviceModeT1));
        standIn.session.set(new VarBind(".1.3.6.1.4.1.81.8.1.1.8.4", 1));
        ConfigDialog dialog = configuration(ModuleWAN_MM340.class);
        Manager.enter(dialog.getPanel(), ModuleFieldLabels.deviceMode, ModuleTypeLabels.e1);
        EventQueue.invokeLater(dialog.applyButton::doClick);
        Manager.waitFor(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof JDialog && w.isShowing()));
        JDialog warning = Gui.window(JDialog.class);
        EventQueue.invokeAndWait(() -> warning.dispatchEvent(new WindowEvent(warning, WindowEvent.WINDOW_CLOSING)));
        EventQueue.invokeAndWait(() -> { });
        assertEquals(1, device(".1.3.6.1.4.1.81.8.1.1.8.4"));
    }

    /** Job 9: the console port (modem connected: the speed is shown too). */
    @Test
    public void consolePortForm() throws Exception {
        ConfigDialog dialog = configuration(Port_Console.class);
        assertEquals(DeviceLabels.interactiveLabel, property(dialog, DeviceLabels.adminStatusLabel));
        assertEquals(DeviceLabels.modemReadyLabel, property(dialog, DeviceLabels.operStatusLabel));

        set(dialog, 0, DeviceLabels.confStringLabel, "ATZ");
        assertEquals("ATZ", property(dialog, DeviceLabels.confStringLabel));
    }

    /** Job 8: the contact closure port. */
    @Test
    public void contactClosureForm() throws Exception {
        ConfigDialog dialog = configuration(Port_CC.class);
        assertEquals(MediaGatewayLabels.mgcName, property(dialog, MediaGatewayLabels.contactClosureAdminState1));

        set(dialog, 0, MediaGatewayLabels.contactClosureAdminState1, MediaGatewayLabels.manualTriggered);
        assertEquals(MediaGatewayLabels.manualTriggered, property(dialog, MediaGatewayLabels.contactClosureAdminState1));
    }

    /** Job 8: the fixed analog trunk 7/1, its ETR mode picked. */
    @Test
    public void fixedAnalogTrunkEtrMode() throws Exception {
        ConfigDialog dialog = configuration(PortMM_Trunk_V7.class);
        assertEquals(MediaGatewayLabels.etrAuto, Manager.shown(dialog.getPanel(), DeviceFieldLabels.etrMode));
        assertEquals(MediaGatewayLabels.offValue, Manager.shown(dialog.getPanel(), DeviceFieldLabels.etrState));

        Manager.enter(dialog.getPanel(), DeviceFieldLabels.etrMode, MediaGatewayLabels.etrManualOn);
        Manager.waitFor(dialog.applyButton::isEnabled);
        Gui.click(dialog.applyButton);
        Gui.click(dialog.refreshButton);
        assertEquals(MediaGatewayLabels.etrManualOn, Manager.shown(dialog.getPanel(), DeviceFieldLabels.etrMode));
    }

    /** Job 7: the media module in slot 2 (status form: description, operational status from its fault bits). */
    @Test
    public void mediaModuleForm() throws Exception {
        ConfigDialog dialog = configuration(MM712.class);
        assertEquals("MM712 DCP Media Module", property(dialog, MediaGatewayLabels.mmDescription));
        assertEquals(StatusConstants.okStatus, property(dialog, StatusConstants.operationalStatus));
    }
}
