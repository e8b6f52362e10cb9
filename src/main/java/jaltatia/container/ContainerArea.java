/*
 * Shows the tab panel inside a white MainPanel that draws the logo at its top right over a
 * transparent spacer strip.
 */
package jaltatia.container;

import jaltatia.app.AppArea;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

import lucent.util.ViewUtils;

class ContainerArea implements AppArea
{
    /**
     * Loaded once per area when the area is constructed.
     */
    protected Image       m_logo = ViewUtils.getImage("logo.gif");
    protected MainPanel   m_mainPanel;

    public ContainerArea(JPanel i_panel)
    {
	// Transparent so the MainPanel's white background shows through behind the tabs.
	i_panel.setOpaque(false);
	m_mainPanel = new MainPanel(m_logo, i_panel);
	m_mainPanel.setBackground(Color.white);
	m_mainPanel.setVisible(true);
    }

    public JPanel getContentPane()
    { return m_mainPanel; }

    public static class MainPanel
        extends JPanel
    {

        Image m_logo  = null;

        public MainPanel(Image i_logo, JComponent i_tabs)
        {
            m_logo = i_logo;
            setLayout(new BorderLayout());
            add(i_tabs, BorderLayout.CENTER);
            JPanel empty = new JPanel();
            empty.setOpaque(false);
            // The strip is the logo height minus 23, so the tabs start 23 pixels above the logo's
            // bottom edge; a 60-pixel logo gives 37. getHeight returns -1 while the image is not
            // yet known, and the clamp turns that into 0.
            int height = m_logo.getHeight(null)-23;
            if(height <0)
                height=0;

            empty.setPreferredSize(new Dimension(0,height));
            add(empty, BorderLayout.NORTH);
        }

        public void paint(Graphics g)
        {
            // Children are painted first, so the logo is drawn on top of them.
            super.paint(g);
            // Right-aligns the logo: width 800 with an image 120 wide puts it at x = 680.
            int x = getWidth() - m_logo.getWidth(null);
            g.drawImage(m_logo, x, 0, null);
        }

    }

    /** AppArea implementation ============================== */

    public JMenuBar getMenuBar()
    { return null; }

}
