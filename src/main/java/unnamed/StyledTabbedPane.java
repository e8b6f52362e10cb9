/*
 * A tabbed pane whose Metal UI paints the content border but fills the area inside it only when
 * the pane is opaque. paint records the component being drawn so paintContentBorder can check its
 * opacity.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.plaf.TabbedPaneUI;
import javax.swing.plaf.metal.MetalTabbedPaneUI;

public class StyledTabbedPane extends JTabbedPane {

  /**
   * Each pane gets its own UI instance, since paintedComponent holds per-pane state.
   */
  public TabbedPaneUI tabUi = new MetalTabbedPaneUI () {
      public JComponent paintedComponent;

      public void paint (Graphics g, JComponent c) {
        // paintContentBorder has no component argument, so it reads this field; it is null until
        // paint has run once.
        paintedComponent = c;
        super.paint (g, c);
      }

      // Fills the content area only when the painted component is opaque.
      public void paintContentBorder (Graphics g, int tabPlacement, int selectedIndex) {
        int width = tabPane.getWidth ();
        int height = tabPane.getHeight ();
        Insets insets = tabPane.getInsets ();

        int x = insets.left;
        int y = insets.top;
        int panelWidth = width - insets.right - insets.left;
        int panelHeight = height - insets.top - insets.bottom;

        // Moves the content rectangle off the tab area. With LEFT tabs, a left inset of 2 and a
        // tab area 40 wide, x becomes 42 and panelWidth loses 40. The default case covers TOP.
        switch (tabPlacement) {
          case LEFT:
            x += calculateTabAreaWidth (tabPlacement, runCount, maxTabWidth);
            panelWidth -= x - insets.left;
            break;
          case BOTTOM:
            panelHeight -= calculateTabAreaHeight (tabPlacement, runCount, maxTabHeight);
            break;
          case RIGHT:
            panelWidth -= calculateTabAreaWidth (tabPlacement, runCount, maxTabWidth);
            break;
          default:
            y += calculateTabAreaHeight (tabPlacement, runCount, maxTabHeight);
            panelHeight -= y - insets.top;
            break;
        }

        // Uses selectColor when the Metal UI has one, else the pane's background.
        if (paintedComponent.isOpaque ()) {
          if (selectColor == null) {
            g.setColor (tabPane.getBackground ());
          } else {
            g.setColor (selectColor);
          }
          g.fillRect (x, y, panelWidth, panelHeight);
        }

        paintContentBorderTopEdge (g, tabPlacement, selectedIndex, x, y, panelWidth, panelHeight);
        paintContentBorderLeftEdge (g, tabPlacement, selectedIndex, x, y, panelWidth, panelHeight);
        paintContentBorderBottomEdge (g, tabPlacement, selectedIndex, x, y, panelWidth, panelHeight);
        paintContentBorderRightEdge (g, tabPlacement, selectedIndex, x, y, panelWidth, panelHeight);
      }
    };
    
    public StyledTabbedPane () {
      super ();
      setUI (tabUi);
    }

    public StyledTabbedPane (int position) {
        super (position);
        setUI (tabUi);
    }
}
