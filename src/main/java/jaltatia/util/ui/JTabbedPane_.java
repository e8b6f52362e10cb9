package jaltatia.util.ui;

import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.plaf.TabbedPaneUI;
import javax.swing.plaf.metal.MetalTabbedPaneUI;

// ONLY METAL
// avoid non opaque tab pane to paint over the parent
// background - only paint a line 
public class JTabbedPane_ extends JTabbedPane
{
	protected TabbedPaneUI m_tabbedPaneUI_ = new TabbedPaneUI_();
	/**
	 * Creates an empty <code>TabbedPane</code>
	 * with a default tab placement of <code>JTabbedPane.TOP</code>.
	 * @see #addTab
	 */
	public JTabbedPane_()
	{
		super();
		setUI(m_tabbedPaneUI_); 	
	}

	/**
	 * Creates an empty <code>TabbedPane</code>
	 * with the specified tab placement of either:
	 * <code>JTabbedPane.TOP</code>, <code>JTabbedPane.BOTTOM</code>,
	 * <code>JTabbedPane.LEFT</code>, or <code>JTabbedPane.RIGHT</code>.
	 * @see #addTab
	 */
	public JTabbedPane_(int p_tabPlacement)
	{
		super(p_tabPlacement);
		setUI(m_tabbedPaneUI_);
	}

	public JTabbedPane_(int tabPlacement, int tabLayoutPolicy)
	{
		super(tabPlacement, tabLayoutPolicy);
		setUI(m_tabbedPaneUI_);
	}
	
	public static class TabbedPaneUI_ extends MetalTabbedPaneUI
	{
		/**
		 * Component being painted, stored by paint so paintContentBorder can test its opacity.
		 */
		protected JComponent m_comp;
		public void paint(Graphics p_graphics, JComponent p_comp)
		{
			// Must be set before super.paint, which calls paintContentBorder.
			m_comp = p_comp;
			super.paint(p_graphics, p_comp);  
		}
		protected void paintContentBorder(Graphics g, int tabPlacement,int selectedIndex)
		{
			int width = tabPane.getWidth();
			int height = tabPane.getHeight();
			Insets insets = tabPane.getInsets();

			int x = insets.left;
			int y = insets.top;
			int w = width - insets.right - insets.left;
			int h = height - insets.top - insets.bottom;

			switch(tabPlacement)
			{
				case LEFT:
					// For LEFT the content starts after the tab area and w shrinks by the same
					// amount, e.g. tab area 60 and left inset 2 gives x 62 and w reduced by 60.
					x += calculateTabAreaWidth(tabPlacement, runCount, maxTabWidth);
					w -= (x - insets.left);
					break;
				case RIGHT:
					// RIGHT and BOTTOM keep the origin and only shrink the size.
					w -= calculateTabAreaWidth(tabPlacement, runCount, maxTabWidth);
					break;
				case BOTTOM:
					h -= calculateTabAreaHeight(tabPlacement, runCount, maxTabHeight);
					break;
				case TOP:
				default:
					// TOP and any other placement move the content below the tab area.
					y += calculateTabAreaHeight(tabPlacement, runCount, maxTabHeight);
					h -= (y - insets.top);
			}

			// Paint background
			if (m_comp.isOpaque())
			{
				// Without a selected-tab color the pane background fills the content area.
				if (selectColor == null)
					g.setColor(tabPane.getBackground());
				else
					g.setColor(selectColor);
				g.fillRect(x, y, w, h);
			}

			// Paint the border
			paintContentBorderTopEdge(g, tabPlacement, selectedIndex, x, y, w, h);
			paintContentBorderLeftEdge(g, tabPlacement, selectedIndex, x, y, w, h);
			paintContentBorderBottomEdge(g, tabPlacement, selectedIndex, x, y, w, h);
			paintContentBorderRightEdge(g, tabPlacement, selectedIndex, x, y, w, h);
		}
	}
}
