/*
 * Panel that shows a component with a logo painted over its top-right corner. A transparent north
 * spacer pushes the component down so only the bottom 23 pixels of the logo overlap it. For
 * example, a 40-pixel-high logo gives a 17-pixel spacer, and any logo shorter than 23 pixels gives
 * none.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class LogoPanel extends JPanel {

    public Image logo = null;

    public LogoPanel(Image image, JComponent jc) {
        logo = image;

        setLayout(new BorderLayout());
        add(jc, BorderLayout.CENTER);

        JPanel tempPanel = new JPanel();
        tempPanel.setOpaque(false);
        int num = logo.getHeight(null) - 23;
        if (num < 0)
            num = 0;
        tempPanel.setPreferredSize(new Dimension(0, num));
        add(tempPanel, BorderLayout.NORTH);
    }

    public void paint(Graphics g) {
        // The logo is drawn after the children, so it stays on top of them; x aligns its right
        // edge with the panel's.
        super.paint(g);
        int x = getWidth() - logo.getWidth(null);
        g.drawImage(logo, x, 0, null);
    }
}
