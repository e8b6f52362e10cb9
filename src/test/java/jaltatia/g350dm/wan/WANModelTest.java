package jaltatia.g350dm.wan;

import static org.junit.Assert.assertEquals;

import jaltatia.Gui;
import jaltatia.g350dm.element.wan.PortChannelGroup;
import jaltatia.g350dm.element.wan.kernel.ChannelGroup;

import java.awt.EventQueue;

import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;

import org.junit.Test;

import unnamed.BackupInterfacesModule;
import unnamed.BackupInterfacesPanel;
import unnamed.ChannelGroupApp;
import unnamed.ChannelGroupManager;
import unnamed.ChannelGroupMenuItem;
import unnamed.Manager;
import unnamed.RunningManager;
import unnamed.WanBackupEntry;

/**
 * The WAN model as the manager shows it (jobs 13 and 15), against the device stand-in: channel group 4/1:0 and
 * its PPP session in View > Channel Groups and in the E1/T1 port's popup; its backup interface in View > Backup
 * Interfaces, deleted there (Delete, Apply) and read back.
 */
public class WANModelTest extends RunningManager {
    static final int GROUP = ChannelGroupManager.encodeGroup(4, 1, 0);
    static final int SESSION = 524292096;

    @Test
    public void job13ChannelGroupsAreShownInTheManagerAndThePopup() throws Exception {
        ChannelGroupApp groups = (ChannelGroupApp) Manager.open(app, "View", "Channel Groups");
        assertEquals(1, groups.dialog.tableModel.getRowCount());
        ChannelGroup group = (ChannelGroup) groups.dialog.tableModel.getRowObject(0);
        assertEquals(GROUP, group.getNumber());
        assertEquals("Channel-Group 4/1:0(cg-4-1-0)", group.getName());
        assertEquals(SESSION, group.getPort().getIfIndex());
        assertEquals("4 512Kb/s PPP", groups.dialog.tableModel.getCellText(0, 1) + " " + groups.dialog.tableModel.getCellText(0, 3)
                + " " + groups.dialog.tableModel.getCellText(0, 4));

        JPopupMenu popup = Manager.popup(app, (PortChannelGroup) Manager.element(app, PortChannelGroup.class));
        assertEquals(GROUP, ((ChannelGroupMenuItem) popup.getComponent(0)).getChannelGroup().getNumber());
        assertEquals(3, popup.getComponentCount());
        EventQueue.invokeAndWait(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
    }

    @Test
    public void job15BackupInterfacesAreShownAndDeleted() throws Exception {
        BackupInterfacesPanel backups = ((BackupInterfacesModule) Manager.open(app, "View", "Backup Interfaces")).tab;
        WanBackupEntry primary = (WanBackupEntry) backups.tableModel.getRowObject(0);
        assertEquals(SESSION, primary.getIndex());
        assertEquals(301991169, primary.getKey());
        assertEquals("Serial 4/1:0 (ppp-4-1-0)", primary.toString());

        EventQueue.invokeAndWait(() -> backups.table.setRowSelectionInterval(0, 0));
        Gui.click(backups.deleteButton);
        Gui.click(backups.applyButton);
        assertEquals(0, backups.getWanModel().getBackupModel().findInterface(SESSION).getKey());
    }
}
