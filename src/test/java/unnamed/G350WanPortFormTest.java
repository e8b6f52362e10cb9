package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import g350agent.G350Agent;
import jaltatia.Gui;
import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;
import jaltatia.g350dm.element.wan.PortWAN_DS1;

import java.awt.EventQueue;
import java.util.Vector;

import lucent.launch.Launcher;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job 11: the E1/T1 port form, opened by View > Configuration on port 4/1, reads the port from the device
 * stand-in, and a set applied is read back (Refresh).
 */
public class G350WanPortFormTest {
    private static StandIn standIn;

    @BeforeClass
    public static void startAgent() throws Exception {
        standIn = new StandIn();
    }

    @AfterClass
    public static void stopAgent() throws Exception {
        standIn.agent.stop();
    }

    @Test
    public void readsAndSetsTheE1Port() throws Exception {
        ManagerApplet app = Manager.launch(standIn.port);
        try {
            ConfigDialog dialog = (ConfigDialog) Manager.open(app, "View", "Configuration", Manager.element(app, PortWAN_DS1.class)).getState();
            ConfigForm form = (ConfigForm) dialog.model;
            Configuration port = form.getConfigurations()[0];
            assertEquals(DeviceLabels.e1Label, port.getProperty(PortLabels.portType));
            assertEquals(DeviceLabels.noCrc4Label, port.getProperty(DeviceLabels.wanPortFramingLabel));
            assertEquals(DeviceLabels.hdb3Label, port.getProperty(DeviceLabels.wanLinecodeLabel));
            assertEquals(new Vector(), port.getProperty(DeviceLabels.wanLineStatusLabel));

            EventQueue.invokeAndWait(() -> {
                assertTrue(form.getField(port, DeviceLabels.wanPortFramingLabel).setValue(DeviceLabels.crc4Label));
                assertTrue(form.getField(port, DeviceLabels.clockSourceLabel).setValue(DeviceLabels.internalLabel));
            });
            EventQueue.invokeAndWait(() -> { });
            Gui.click(dialog.applyButton);
            Gui.click(dialog.refreshButton);
            assertEquals(DeviceLabels.crc4Label, port.getProperty(DeviceLabels.wanPortFramingLabel));
            assertEquals(DeviceLabels.internalLabel, port.getProperty(DeviceLabels.clockSourceLabel));

            // the device reports the link disabled (5)
            standIn.session.set(new VarBind(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.15.352322561", new Integer(5)));
            Gui.click(dialog.refreshButton);
            assertEquals(SerialPortLabels.disabled, port.getProperty(StatusConstants.operationalStatus));
        } finally {
            Launcher.destrotyGroup(app, false);
        }
    }

    /** A description of more than 255 characters is refused (the field red, Apply disabled); a shorter one is written. */
    @Test
    public void refusesATooLongDescription() throws Exception {
        ManagerApplet app = Manager.launch(standIn.port);
        try {
            ConfigDialog dialog = (ConfigDialog) Manager.open(app, "View", "Configuration", Manager.element(app, PortWAN_DS1.class)).getState();
            Manager.enter(dialog.getPanel(), "Description", "x".repeat(300));
            assertFalse(((LabeledTextField) Manager.field(dialog.getPanel(), "Description")).isEditable());
            assertFalse(dialog.applyButton.isEnabled());

            Manager.enter(dialog.getPanel(), "Description", "Trunk to HQ");
            Manager.waitFor(dialog.applyButton::isEnabled);
            Gui.click(dialog.applyButton);
            assertEquals("Trunk to HQ", standIn.session.get(new Oid(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6.352322561")).getValue());
        } finally {
            Launcher.destrotyGroup(app, false);
        }
    }
}
