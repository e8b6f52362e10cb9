/*
 * Second sample step: a label on a transparent panel that stores no data and keeps the default
 * button rules.
 */
package jaltatia.wizard;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A sample wizard step. 
 */

class Step2 extends DefaultWizardStep { 
  protected JPanel createContentPanel( 
		DefaultWizardStep step) { 
    JPanel cp =new JPanel(); 
    cp.setLayout(new BorderLayout());
    cp.add(new JLabel("SSSSS 22222"), BorderLayout.CENTER);
    cp.setOpaque(false);
    return cp;
  }

  public void conclude() {

  }

  public String getTitle() { 

	return "Step 2"; 
  } 
}
