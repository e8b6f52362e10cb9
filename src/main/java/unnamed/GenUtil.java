package unnamed;

import java.awt.Component;
import java.awt.Cursor;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Cursor and dialog helpers of the VLAN tool.
 */
public class GenUtil {

    public static void setWaitCursor(Component c) {
        c.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    public static void setDefaultCursor(Component c) {
        c.setCursor(Cursor.getDefaultCursor());
    }

    /**
     * Builds an option dialog around the panel and shows it once the caller has returned (so the
     * caller can still attach listeners to its option buttons).
     */
    public static JDialog showDialog(boolean modal, Component parent, Object panel, String title, int optionType,
            int messageType, Icon icon, Object[] options, Object initialValue) {
        JOptionPane pane = new JOptionPane(panel, messageType, optionType, icon, options, initialValue);
        final JDialog dialog = pane.createDialog(parent, title);
        dialog.setModal(modal);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                dialog.setVisible(true);
            }
        });
        return dialog;
    }
}
