/*
 * A tooltip that shows either its normal text or a supplied panel, switching mode according to
 * whether setPanel received null.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JToolTip;

// Tooltip that can show a whole panel instead of text.
public class PanelToolTip extends JToolTip {
  public JPanel panel;
  public boolean usePanel = false;
  public BorderLayout borderLayout = new BorderLayout();
  
  public void setPanelMode( boolean mode ) {
      this.usePanel = mode;
      // Each mode switch first drops any previous panel.
      removeAll();
      if( !usePanel ) {
          this.setLayout( null );
          updateUI();
      } else {
          this.setLayout( this.borderLayout );
          // In panel mode the UI delegate is uninstalled and the panel fills the BorderLayout
          // centre.
          getUI().uninstallUI( this );
      }
  }
  
  public void setPanel( JPanel panel ) {
      this.panel = panel;
      
      setPanelMode( this.panel != null );
      
      if( this.usePanel ) {
          this.add( this.panel, BorderLayout.CENTER );
          this.revalidate();
          this.repaint();
      }
  }
  
  public Dimension getPreferredSize(){
      // In panel mode the size is the panel's own preferred size.
      return this.usePanel? this.panel.getPreferredSize() : super.getPreferredSize();
  } 
}
