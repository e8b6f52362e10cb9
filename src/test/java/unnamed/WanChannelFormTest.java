package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import g350agent.G350Agent;
import jaltatia.Gui;
import jaltatia.g350dm.element.wan.ModuleWAN_MM342;
import jaltatia.g350dm.element.wan.PortWAN_V35;
import jaltatia.g350dm.element.wan.kernel.ChannelGroup;
import jaltatia.g350dm.element.wan.kernel.PPPSession;
import jaltatia.g350dm.wan.WANModel;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Vector;

import jaltatia.config.form.ConfigForm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Job 12: Configuration on the USP port 5/1, which runs frame relay (the forms
 * FactoryConfigFormDialogG350DM makes for it: frame relay, sub-interfaces and DLCIs tabs), and on the PPP
 * session of channel group 4/1:0 (the channel-group popup), against the device stand-in; a DLCI added to a
 * sub-interface, edited and deleted in the DLCIs tab, each read back.
 */
public class WanChannelFormTest {
    G350Agent agent;
    WANModel model;
    DmControllerView host;
    PortWAN_V35 usp;

    @Before
    public void start() throws Exception {
        Gui.needDisplay();
        StandIn standIn = new StandIn();
        agent = standIn.agent;
        final ModuleWAN_MM342 module = new ModuleWAN_MM342();
        module.setIndex(5);
        module.ports = module.createPorts();
        usp = (PortWAN_V35) module.ports.get(0);
        host = (DmControllerView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { DmControllerView.class },
                (InvocationHandler) (proxy, method, args) -> method.getName().equals("getRootElement") ? module : null);
        model = new WANModel(host);
        model.getSerialModel().attachSession(standIn.session);
        model.initialized = true;
        model.learnSerials();
    }

    @After
    public void stop() throws Exception {
        agent.stop();
    }

    WanChannelForm uspForm() throws Exception {
        AbstractPort serial = model.getSerialModel().sessionByIndex(usp.getId());
        WanChannelForm form = WanChannelForm.createUspForm(usp.getId(), serial.getPortId(), serial.getDeviceModel(), host, usp);
        form.doReload();
        return form;
    }

    static Vector column(FrameRelayPanel tab, int column) {
        Vector values = new Vector();
        for (int i = 0; i < tab.getModel().getRowCount(); i++)
            values.add(String.valueOf(tab.getModel().getValueAt(i, column)));
        return values;
    }

    static Object property(ConfigFormModel2 tab, String key) {
        return ((ConfigForm) tab).getConfigurations()[0].getProperty(key);
    }

    @Test
    public void job12SerialPortFrameRelayAndDlcis() throws Exception {
        WanChannelForm form = uspForm();
        assertEquals(SerialPortLabels.frameRelay, property(form.getPanels()[0], SerialPortLabels.tableXtndEncapsulation));
        assertEquals(DlcmiStrings.ansi, property(form.getPanels()[2], DlcmiStrings.dlcmiStateKey));
        assertEquals("[Serial 5/1.1, Serial 5/1.2]", column((FrameRelayPanel) form.getPanels()[3], 0).toString());
        assertEquals("[Point to point, Point to multipoint]", column((FrameRelayPanel) form.getPanels()[3], 1).toString());
        DlciConfigForm dlcis = (DlciConfigForm) form.getPanels()[4];
        assertEquals("[100, 200, 300]", column(dlcis, 0).toString());
        assertEquals("[Serial 5/1.1, Serial 5/1.2, Unassigned]", column(dlcis, 1).toString());
        assertEquals("[Primary, High, ]", column(dlcis, 2).toString());

        ChannelGroup group = (ChannelGroup) model.getChannelGroups().get(0);
        TabbedConfigPanel ppp = ChannelGroupFormBase.createChannelGroupForm((PPPSession) group.getPort(), host);
        ppp.doReload();
        assertEquals("192.168.50.2", String.valueOf(property(ppp.getPanels()[2], PppSessionStrings.peerAddressKey)));
        assertEquals(PppSessionStrings.ipcpOpened, property(ppp.getPanels()[2], PppSessionStrings.ipcpStatusKey));

        // Insert (as the dialog's Insert button); the number cell refuses 2000 (16..1007), takes 150
        new TableOperationsCoordinator(dlcis.getModel(), dlcis.getTable()).insertRow(new Vector());
        int row = 3;
        dlcis.getModel().setValueAt(new Integer(2000), row, 0);
        assertEquals(new Integer(0), dlcis.getModel().getValueAt(row, 0));
        dlcis.getModel().setValueAt(new Integer(150), row, 0);
        dlcis.getModel().setValueAt("Serial 5/1.2", row, 1);
        dlcis.getTable().setRowSelectionInterval(row, row);
        Gui.click(dlcis.priorities.mediumBox);
        assertEquals(0, form.doApply().getErrorCount());
        form = uspForm();
        dlcis = (DlciConfigForm) form.getPanels()[4];
        assertEquals("[100, 150, 200, 300]", column(dlcis, 0).toString());
        assertEquals("[Serial 5/1.1, Serial 5/1.2, Serial 5/1.2, Unassigned]", column(dlcis, 1).toString());
        assertEquals("[Primary, Medium, High, ]", column(dlcis, 2).toString());

        // edit: DLCI 150 Low instead of Medium; the unassigned DLCI 300 onto 5/1.2, Normal
        dlcis.getTable().setRowSelectionInterval(1, 1);
        Gui.click(dlcis.priorities.mediumBox);
        Gui.click(dlcis.priorities.lowBox);
        dlcis.getModel().setValueAt("Serial 5/1.2", 3, 1);
        dlcis.getTable().setRowSelectionInterval(3, 3);
        Gui.click(dlcis.priorities.normalBox);
        assertEquals(0, form.doApply().getErrorCount());
        form = uspForm();
        dlcis = (DlciConfigForm) form.getPanels()[4];
        assertEquals("[Serial 5/1.1, Serial 5/1.2, Serial 5/1.2, Serial 5/1.2]", column(dlcis, 1).toString());
        assertEquals("[Primary, Low, High, Normal]", column(dlcis, 2).toString());

        // delete DLCI 150
        dlcis.getModel().markRowDeleted(dlcis.getModel().getRowObject(1));
        assertEquals(0, form.doApply().getErrorCount());
        dlcis = (DlciConfigForm) uspForm().getPanels()[4];
        assertEquals("[100, 200, 300]", column(dlcis, 0).toString());
        assertFalse(column(dlcis, 2).contains("Low"));
    }
}
