package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Look of the VLAN tool's panels.
 */
public class DialogUtils {

    public static Color getBackgroundColor(JComponent c) {
        return c.getBackground();
    }

    public static void initPanel(JPanel panel, boolean bordered) {
        panel.setBorder(bordered ? BorderFactory.createEtchedBorder() : BorderFactory.createEmptyBorder(5, 5, 5, 5));
    }

    public static void layoutDialog(JPanel panel, boolean bordered) {
        initPanel(panel, bordered);
        panel.validate();
    }
}
