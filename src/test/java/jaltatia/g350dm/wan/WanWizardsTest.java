package jaltatia.g350dm.wan;

import static org.junit.Assert.assertEquals;

import g350agent.G350Agent;

import jaltatia.Gui;
import jaltatia.g350dm.element.wan.ModuleWAN_MM340;
import jaltatia.g350dm.element.wan.kernel.ChannelGroup;
import jaltatia.snmp.SNMP_Session;
import jaltatia.wizard.WizardButtonPanel;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import unnamed.AbstractWizardStep;
import unnamed.ChannelGroupNameStep;
import unnamed.DmControllerView;
import unnamed.SelectionModel;
import unnamed.StandIn;
import unnamed.WanBackupEntry;
import unnamed.WanBackupWizardFactory;
import unnamed.WanPortController;
import unnamed.WizardNavigator;

/**
 * Jobs 14 and 16: the WAN channel-group wizard and the WAN backup wizard, stepped through their
 * buttons against the device stand-in, on a controller that holds the WAN model and module 4.
 */
public class WanWizardsTest {
    G350Agent agent;
    WANModel model;
    DmControllerView host;

    @Before
    public void start() throws Exception {
        Gui.needDisplay();
        StandIn standIn = new StandIn();
        agent = standIn.agent;
        SNMP_Session session = standIn.session;
        final ModuleWAN_MM340 module = new ModuleWAN_MM340();
        module.setIndex(4);
        module.ports = module.createPorts();
        final Map frames = new HashMap();
        host = (DmControllerView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { DmControllerView.class },
                (InvocationHandler) (proxy, method, args) -> {
                    if (method.isDefault())
                        return InvocationHandler.invokeDefault(proxy, method, args);
                    switch (method.getName()) {
                    case "getFrameMap": return frames;
                    case "getRootElement": return module;
                    case "getOpenFrames": return new HashSet();
                    case "getSelection": return new SelectionModel();
                    default: return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
        model = new WANModel(host);
        frames.put(WANModel.class, model);
        model.getSerialModel().attachSession(session);
        model.getBackupModel().initialize(session, model.getSerialModel());
        model.initialized = true;
        model.learnSerials();
        model.learnBackupInterfaces();
    }

    @After
    public void stop() throws Exception {
        agent.stop();
    }

    static void press(WizardNavigator wizard, String button) throws Exception {
        Gui.click(((AbstractWizardStep) wizard.getCurrentStep()).getButtonBar().getButton(button));
    }

    @Test
    public void job14WizardRenamesTheChannelGroup() throws Exception {
        WanPortController controller = new WanPortController();
        controller.attachChannelGroup(host, (ChannelGroup) model.getChannelGroups().get(0));
        WizardNavigator wizard = (WizardNavigator) controller.getState();
        assertEquals("Welcome", wizard.getName());
        press(wizard, WizardButtonPanel.NEXT);
        ((ChannelGroupNameStep) wizard.getCurrentStep()).nameField.setText("wan-b");
        press(wizard, WizardButtonPanel.NEXT);
        assertEquals("Select channels and Speed", wizard.getName());
        press(wizard, WizardButtonPanel.NEXT);
        assertEquals("Confirmation", wizard.getName());
        press(wizard, WizardButtonPanel.FINISH);

        model.learnSerials();
        assertEquals("Channel-Group 4/1:0(wan-b)", ((ChannelGroup) model.getChannelGroups().get(0)).getName());
    }

    @Test
    public void job16WizardEditsTheBackupDelays() throws Exception {
        WanBackupWizardFactory factory = new WanBackupWizardFactory();
        factory.start(host, (WanBackupEntry) model.getBackupInterfaces().get(0));
        WizardNavigator wizard = (WizardNavigator) factory.getState();
        press(wizard, WizardButtonPanel.NEXT);
        press(wizard, WizardButtonPanel.NEXT);
        ((unnamed.BackupParamsPanel) wizard.getCurrentStep()).failureDelayField.setText("30");
        press(wizard, WizardButtonPanel.NEXT);
        assertEquals("Confirmation", wizard.getName());
        press(wizard, WizardButtonPanel.FINISH);

        model.learnBackupInterfaces();
        assertEquals(30, model.getBackupModel().findInterface(524292096).getOrdinal());
    }
}
