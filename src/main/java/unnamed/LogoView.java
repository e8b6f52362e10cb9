/*
 * View that wraps a panel in a LogoPanel on a white background, and offers no menu bar.
 */
package unnamed;

import java.awt.Color;
import java.awt.Image;

import javax.swing.JMenuBar;
import javax.swing.JPanel;

import lucent.util.ViewUtils;

public class LogoView implements PanelView {

    public Image logo;
    public LogoPanel logoPanel;

    public LogoView(JPanel panel) {
        logo = ViewUtils.loadImage("logo.gif");
        // The wrapped panel is made transparent so the white LogoPanel background shows through
        // it.
        panel.setOpaque(false);
        logoPanel = new LogoPanel(logo, panel);
        logoPanel.setBackground(Color.white);
        logoPanel.setVisible(true);
    }

    @Override
    public JPanel getPanel() {
        return logoPanel;
    }

    @Override
    public JMenuBar getMenuBar() {
        return null;
    }
}
