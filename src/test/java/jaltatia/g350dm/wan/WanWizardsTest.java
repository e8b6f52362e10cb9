package jaltatia.g350dm.wan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import jaltatia.Gui;
import jaltatia.g350dm.element.wan.kernel.ChannelGroup;
import jaltatia.g350dm.wan.wizard.WAN_WizardChannelsStep;
import jaltatia.wizard.WizardButtonPanel;

import java.awt.EventQueue;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Test;

import unnamed.BackupInterfacesModule;
import unnamed.BackupInterfacesPanel;
import unnamed.BackupParamsPanel;
import unnamed.ChannelGroupApp;
import unnamed.ChannelGroupNameStep;
import unnamed.ChoiceLabels;
import unnamed.Manager;
import unnamed.Oid;
import unnamed.PortSelectionStep;
import unnamed.PrimaryInterfacePanel;
import unnamed.RunningManager;
import unnamed.WanBackupEntry;
import unnamed.WanBackupSelectStep;
import unnamed.WizardNavigator;

/**
 * Jobs 14 and 16: the WAN channel-group wizard and the WAN backup wizard, opened by the Wizard button of
 * View > Channel Groups and View > Backup Interfaces in the running manager and stepped through their
 * buttons against the device stand-in; the manager they go back to shows the result read from the device.
 */
public class WanWizardsTest extends RunningManager {

    /** Selects the table's row (-1: none) and clicks Wizard: the wizard. */
    WizardNavigator wizard(JTable table, int row, javax.swing.JButton wizardButton) throws Exception {
        EventQueue.invokeAndWait(() -> {
            if (row < 0)
                table.clearSelection();
            else
                table.setRowSelectionInterval(row, row);
        });
        return (WizardNavigator) Manager.openBy(app, wizardButton).getState();
    }

    /** Picks the item the combo box shows with that text, as a user does. */
    static void pick(JComboBox combo, String text) throws Exception {
        EventQueue.invokeAndWait(() -> {
            for (int i = 0; i < combo.getItemCount(); i++)
                if (combo.getItemAt(i).toString().equals(text))
                    combo.setSelectedIndex(i);
        });
    }

    static void next(WizardNavigator wizard) throws Exception {
        Gui.click(Manager.button(wizard, WizardButtonPanel.NEXT));
    }

    @Test
    public void job14WizardRenamesTheChannelGroupAndSetsItsChannels() throws Exception {
        ChannelGroupApp groups = (ChannelGroupApp) Manager.open(app, "View", "Channel Groups");
        WizardNavigator wizard = wizard(groups.dialog.table, 0, groups.dialog.wizardButton);
        assertEquals("Welcome", wizard.getName());
        next(wizard);
        EventQueue.invokeAndWait(() -> ((ChannelGroupNameStep) wizard.getCurrentStep()).nameField.setText("wan-a"));
        next(wizard);
        assertEquals("Select channels and Speed", wizard.getName());
        // channels 3, 4 and 5 (the first column's rows 2..4) at 56K
        WAN_WizardChannelsStep channels = (WAN_WizardChannelsStep) wizard.getCurrentStep();
        EventQueue.invokeAndWait(() -> {
            for (int row = 0; row < channels.table.getRowCount(); row++)
                for (int column = 0; column < channels.table.getColumnCount(); column++)
                    if (channels.table.isCellEditable(row, column))
                        channels.table.setValueAt(column == 0 && row >= 2 && row <= 4, row, column);
            channels.speedFactorComboBox.setSelectedItem(ChoiceLabels.SPEED_FACTOR_56K);
        });
        next(wizard);
        assertEquals("Confirmation", wizard.getName());

        groups = (ChannelGroupApp) Manager.openBy(app, Manager.button(wizard, WizardButtonPanel.FINISH));
        ChannelGroup group = (ChannelGroup) groups.dialog.tableModel.getRowObject(0);
        assertEquals("Channel-Group 4/1:0(wan-a)", group.getName());
        assertEquals("168Kb/s", group.getBandwidth());
        assertEquals("[Channel 3, Channel 4, Channel 5]", group.getChannels().toString());
    }

    @Test
    public void job14WizardMakesAFrameRelayChannelGroupOfTheTickedTimeSlots() throws Exception {
        ChannelGroupApp groups = (ChannelGroupApp) Manager.open(app, "View", "Channel Groups");
        WizardNavigator wizard = wizard(groups.dialog.table, -1, groups.dialog.wizardButton);
        next(wizard);
        ChannelGroupNameStep name = (ChannelGroupNameStep) wizard.getCurrentStep();
        assertFalse("no name, no Next", Manager.button(wizard, WizardButtonPanel.NEXT).isEnabled());
        EventQueue.invokeAndWait(() -> {
            name.nameField.setText("wan-east");
            name.encapsulationBox.setSelectedItem("Frame Relay");
        });
        next(wizard);
        EventQueue.invokeAndWait(() -> ((PortSelectionStep) wizard.getCurrentStep()).portList.setSelectedIndex(0));
        next(wizard);
        // time slots 11 and 12 (the first column's rows 10 and 11) and the E1 port's last, 31 (the second column's
        // row 14), ticked in the cell editor, as a click ticks them
        JTable table = ((WAN_WizardChannelsStep) wizard.getCurrentStep()).table;
        for (int[] cell : new int[][] { { 10, 0 }, { 11, 0 }, { 14, 1 } })
            EventQueue.invokeAndWait(() -> {
                table.editCellAt(cell[0], cell[1]);
                ((JCheckBox) table.getEditorComponent()).doClick();
            });
        next(wizard);

        groups = (ChannelGroupApp) Manager.openBy(app, Manager.button(wizard, WizardButtonPanel.FINISH));
        ChannelGroup group = (ChannelGroup) groups.dialog.tableModel.getRowObject(1);
        assertEquals("Channel-Group 4/1:1(wan-east)", group.getName());
        assertEquals("Frame Relay", group.getProtocolName());
        assertEquals("[Channel 11, Channel 12, Channel 31]", group.getChannels().toString());
        // on the device: the bundle row active, time slots 11, 12 and 31, the frame relay interface over it named
        assertEquals(1, standIn.session.get(new Oid(".1.3.6.1.2.1.10.82.3.1.4.373297153")).getValue());
        assertArrayEquals(new byte[] { 0, 0x18, 0, 1 }, standIn.session.get(new Oid(".1.3.6.1.4.1.6889.2.1.6.1.1.2.1.1.373297153")).getRawBytes());
        assertEquals("wan-east", standIn.session.get(new Oid(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6.658509825")).getValue());
    }

    @Test
    public void job16WizardEditsTheBackupDelays() throws Exception {
        BackupInterfacesPanel backups = ((BackupInterfacesModule) Manager.open(app, "View", "Backup Interfaces")).tab;
        WizardNavigator wizard = wizard(backups.table, 0, backups.wizardButton);
        next(wizard);
        next(wizard);
        // 30 for the failure delay; 45 typed for the disable delay, then Never disable and Disable after clicked:
        // the field shows 45 again
        BackupParamsPanel delays = (BackupParamsPanel) wizard.getCurrentStep();
        EventQueue.invokeAndWait(() -> {
            delays.failureDelayField.setText("30");
            delays.disableDelayField.setText("45");
            delays.neverDisableButton.doClick();
            delays.disableAfterButton.doClick();
        });
        next(wizard);
        assertEquals("Confirmation", wizard.getName());

        backups = ((BackupInterfacesModule) Manager.openBy(app, Manager.button(wizard, WizardButtonPanel.FINISH))).tab;
        assertEquals(30, backups.getWanModel().getBackupModel().findInterface(524292096).getOrdinal());
        assertEquals(45, backups.getWanModel().getBackupModel().findInterface(524292096).getMode());
    }

    @Test
    public void job16WizardMakesANewBackupInterface() throws Exception {
        BackupInterfacesPanel backups = ((BackupInterfacesModule) Manager.open(app, "View", "Backup Interfaces")).tab;
        WizardNavigator wizard = wizard(backups.table, -1, backups.wizardButton);
        next(wizard);
        PrimaryInterfacePanel primary = (PrimaryInterfacePanel) wizard.getCurrentStep();
        pick(primary.interfaceCombo, "Serial 5/1.1 (to-headquarters)");
        next(wizard);
        WanBackupSelectStep backup = (WanBackupSelectStep) wizard.getCurrentStep();
        pick(backup.backupCombo, "FastEthernet 10/2 (FastEthernet 10/2)");
        next(wizard);
        BackupParamsPanel delays = (BackupParamsPanel) wizard.getCurrentStep();
        EventQueue.invokeAndWait(() -> {
            delays.failureDelayField.setText("10");
            delays.disableDelayField.setText("20");
        });
        next(wizard);

        backups = ((BackupInterfacesModule) Manager.openBy(app, Manager.button(wizard, WizardButtonPanel.FINISH))).tab;
        WanBackupEntry entry = backups.getWanModel().getBackupModel().findInterface(722489345);
        assertEquals(167774722, entry.getKey());
        assertEquals(10, entry.getOrdinal());
        assertEquals(20, entry.getMode());
    }
}
