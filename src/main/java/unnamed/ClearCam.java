/*
 * Clears the device's CAM over SNMP by setting one fixed OID to a fixed value, and wraps this in a
 * menu item that asks the user to confirm first. The SNMP set runs through ViewUtils.runTask
 * against the chassis panel. A failure is logged and reported in an error dialog. The OID and the
 * logger are set up once in the static initializer.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import lucent.util.ViewUtils;

public class ClearCam
{
    private static final Log LOG;
    /**
     * Shared by every call; clearCam sets its value each time just before sending it.
     */
    public static VarBind clearCamOid;
    
    public static void clearCam(final SNMP_Session snmp_Session) throws Exception {
        ClearCam.clearCamOid.setValue(ValueCodes.f4);
        snmp_Session.set(ClearCam.clearCamOid);
    }
    
    public static void clearCamWithConfirm(final DmControllerView dmController) {
        final SNMP_Session session = dmController.getHolder().getValue().getSession();
        // A one-element array lets the anonymous Runnable report failure back. It starts true, and
        // only the catch block sets it to false.
        final boolean[] array = { true };
        final Component chassisPanel = dmController.getChassisPanel();
        final Runnable runnable = new Runnable() {
            public void run() {
                try {
                    clearCam(session);
                }
                catch (Exception ex) {
                    getLog().error("Failed in: clearCam ", ex);
                    array[0] = false;
                }
            }
        };
        // A "No" answer, or closing the dialog without choosing, does nothing.
        if (JOptionPane.showOptionDialog(chassisPanel, "Do you realy want to clear the CAM on this device?", "Clear CAM", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null) == JOptionPane.YES_OPTION) {
            ViewUtils.runTask(runnable, chassisPanel);
            // The flag is read right after runTask returns. The error dialog appears only if the
            // task failed and the panel is still displayable.
            if (!array[0] && chassisPanel.isDisplayable()) {
                JOptionPane.showMessageDialog(chassisPanel, "Failed to Clear CAM", "Clear CAM", JOptionPane.ERROR_MESSAGE);
            }
        }
    }
    
    public static JMenuItem createMenuItem(final DmControllerView dmController) {
        final JMenuItem menuItem = new JMenuItem("Clear CAM");
        menuItem.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent actionEvent) {
                clearCamWithConfirm(dmController);
            }
        });
        return menuItem;
    }
    
    public static Log getLog() {
        return ClearCam.LOG;
    }
    
    static {
        LOG = LogManager.getLogger("jaltatia.dm.ethernet.ClearCam");
        ClearCam.clearCamOid = new VarBind(".1.3.6.1.4.1.81.28.1.5.1.1.32.1");
    }
}
