package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import jaltatia.Gui;
import jaltatia.config.form.ConfigForm;
import jaltatia.g350dm.element.wan.PortChannelGroup;
import jaltatia.g350dm.element.wan.PortWAN_V35;

import java.awt.Component;
import java.awt.EventQueue;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;

import org.junit.Test;

/**
 * Job 12: View > Configuration on the USP port 5/1, which runs frame relay (the dialog FactoryConfigFormDialogG350DM
 * makes for it: frame relay, sub-interfaces and DLCIs tabs), and on channel group 4/1:0 that the channel-group
 * popup of E1/T1 port 4/1 selects (its PPP session tab), in the running manager against the device stand-in;
 * a DLCI added to a sub-interface, edited and deleted with the dialog's buttons, each read back.
 */
public class WanChannelFormTest extends RunningManager {

    /** View > Configuration on the selection: the dialog the program's factory makes, read from the device. */
    ConfigDialog configuration(Object... element) throws Exception {
        return (ConfigDialog) Manager.open(app, "View", "Configuration", element).getState();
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

    /** Types into the cell as its editor does, and ends the edit. */
    static void type(JTable table, int row, int column, Object text) throws Exception {
        EventQueue.invokeAndWait(() -> {
            table.editCellAt(row, column);
            Component editor = table.getEditorComponent();
            if (editor instanceof JComboBox)
                ((JComboBox) editor).setSelectedItem(text);
            else
                ((JTextField) editor).setText((String) text);
            if (table.getCellEditor() != null)
                table.getCellEditor().stopCellEditing();
        });
    }

    static void select(JTable table, int row) throws Exception {
        EventQueue.invokeAndWait(() -> table.setRowSelectionInterval(row, row));
    }

    /** The sub-interface 5/1.1, its row selected in the sub-interfaces tab: a bandwidth over 10000000 is refused. */
    @Test
    public void job12SubInterfaceRefusesABandwidthOutOfRange() throws Exception {
        ConfigDialog dialog = configuration(Manager.element(app, PortWAN_V35.class));
        WanChannelForm form = (WanChannelForm) dialog.model;
        EventQueue.invokeAndWait(() -> form.tabbedPane.setSelectedIndex(3));
        select(((FrameRelayPanel) form.getPanels()[3]).getTable(), 0);
        Manager.enter(dialog.getPanel(), SubFrameRelayForm.bandwidthLabel, "99999999");
        assertFalse(((LabeledTextField) Manager.field(dialog.getPanel(), SubFrameRelayForm.bandwidthLabel)).isEditable());
        assertFalse(dialog.applyButton.isEnabled());

        Manager.enter(dialog.getPanel(), SubFrameRelayForm.bandwidthLabel, "2000");
        Manager.enter(dialog.getPanel(), SubFrameRelayForm.descriptionLabel, "to-hq");
        Manager.waitFor(dialog.applyButton::isEnabled);
        Gui.click(dialog.applyButton);
        assertEquals(2000, device(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.13.722489345"));
        assertEquals("to-hq", device(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6.722489345"));
    }

    /** USP 5/1 set to PPP: the port learnt again, its configuration is its PPP session's; the MTU and keepalive set. */
    @Test
    public void job12SerialPortSetToPppOpensItsPppSession() throws Exception {
        ConfigDialog dialog = configuration(Manager.element(app, PortWAN_V35.class));
        Manager.enter(dialog.getPanel(), SerialPortForm.encapsulationLabel, SerialPortLabels.ppp);
        Manager.waitFor(dialog.applyButton::isEnabled);
        DmController controller = (DmController) app.step;
        GetSetItem frameRelay = controller.getActiveFrame();
        EventQueue.invokeLater(dialog.applyButton::doClick);  // a failure shows a modal message
        Manager.waitFor(() -> controller.getActiveFrame() != frameRelay && controller.getActiveFrame().getState().getPanel().isShowing());

        ConfigDialog session = (ConfigDialog) controller.getActiveFrame().getState();
        TabbedConfigPanel tabs = (TabbedConfigPanel) session.model;
        assertEquals("PPP", tabs.tabbedPane.getTitleAt(2));
        EventQueue.invokeAndWait(() -> tabs.tabbedPane.setSelectedIndex(2));
        assertEquals("1500", Manager.shown(session.getPanel(), PppForm.mtuLabel));
        Manager.enter(session.getPanel(), PppForm.mtuLabel, "1400");
        Manager.enter(session.getPanel(), PppForm.keepaliveLabel, "20");
        Manager.waitFor(session.applyButton::isEnabled);
        Gui.click(session.applyButton);
        assertEquals(1400, device(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.8.525340672"));
        assertEquals(20, device(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.7.525340672"));
    }

    @Test
    public void job12SerialPortFrameRelayAndDlcis() throws Exception {
        JMenuItem group = (JMenuItem) Manager.popup(app, (PortChannelGroup) Manager.element(app, PortChannelGroup.class)).getComponent(0);
        EventQueue.invokeAndWait(() -> {
            // as a click on the item does: the popup closes, the item acts
            MenuSelectionManager.defaultManager().clearSelectedPath();
            group.doClick();
        });
        ConfigDialog channelGroup = configuration();
        ConfigFormModel2 ppp = ((TabbedConfigPanel) channelGroup.model).getPanels()[2];
        assertEquals("192.168.50.2", String.valueOf(property(ppp, PppSessionStrings.peerAddressKey)));
        assertEquals(PppSessionStrings.ipcpOpened, property(ppp, PppSessionStrings.ipcpStatusKey));

        ConfigDialog dialog = configuration(Manager.element(app, PortWAN_V35.class));
        WanChannelForm form = (WanChannelForm) dialog.model;
        assertEquals(SerialPortLabels.frameRelay, property(form.getPanels()[0], SerialPortLabels.tableXtndEncapsulation));
        assertEquals(DlcmiStrings.ansi, property(form.getPanels()[2], DlcmiStrings.dlcmiStateKey));
        assertEquals("[Serial 5/1.1, Serial 5/1.2]", column((FrameRelayPanel) form.getPanels()[3], 0).toString());
        assertEquals("[Point to point, Point to multipoint]", column((FrameRelayPanel) form.getPanels()[3], 1).toString());
        DlciConfigForm dlcis = (DlciConfigForm) form.getPanels()[4];
        assertEquals("[100, 200, 300]", column(dlcis, 0).toString());
        assertEquals("[Serial 5/1.1, Serial 5/1.2, Unassigned]", column(dlcis, 1).toString());
        assertEquals("[Primary, High, ]", column(dlcis, 2).toString());

        // add DLCI 150 on 5/1.2, Medium: the number cell refuses 1008 (16..1007)
        EventQueue.invokeAndWait(() -> form.tabbedPane.setSelectedIndex(4));
        Gui.click(Gui.find(dialog.getPanel(), JButton.class, "Insert"));
        type(dlcis.getTable(), 3, 0, "1008");
        assertEquals(0, dlcis.getModel().getValueAt(3, 0));
        type(dlcis.getTable(), 3, 0, "150");
        type(dlcis.getTable(), 3, 1, "Serial 5/1.2");
        select(dlcis.getTable(), 3);
        Gui.click(dlcis.priorities.mediumBox);
        Gui.click(dialog.applyButton);
        assertEquals("[100, 150, 200, 300]", column(dlcis, 0).toString());
        assertEquals("[Serial 5/1.1, Serial 5/1.2, Serial 5/1.2, Unassigned]", column(dlcis, 1).toString());
        assertEquals("[Primary, Medium, High, ]", column(dlcis, 2).toString());

        // edit: DLCI 150 Low instead of Medium; the unassigned DLCI 300 onto 5/1.2, Normal
        select(dlcis.getTable(), 1);
        Gui.click(dlcis.priorities.mediumBox);
        Gui.click(dlcis.priorities.lowBox);
        type(dlcis.getTable(), 3, 1, "Serial 5/1.2");
        select(dlcis.getTable(), 3);
        Gui.click(dlcis.priorities.normalBox);
        Gui.click(dialog.applyButton);
        assertEquals("[Serial 5/1.1, Serial 5/1.2, Serial 5/1.2, Serial 5/1.2]", column(dlcis, 1).toString());
        assertEquals("[Primary, Low, High, Normal]", column(dlcis, 2).toString());

        // delete DLCI 150
        select(dlcis.getTable(), 1);
        Gui.click(Gui.find(dialog.getPanel(), JButton.class, "Delete"));
        Gui.click(dialog.applyButton);
        Gui.click(dialog.refreshButton);
        assertEquals("[100, 200, 300]", column(dlcis, 0).toString());
        assertEquals("[Primary, High, Normal]", column(dlcis, 2).toString());
    }
}
