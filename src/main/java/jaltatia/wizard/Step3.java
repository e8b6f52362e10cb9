/*
 * Third sample step, which logs its entry when debug is on; TestWizard allows Finish only while
 * this step is current.
 */
package jaltatia.wizard;

import jaltatia.javalog.LogManager;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A sample wizard step. 
 */

class Step3 extends DefaultWizardStep { 

  protected JPanel createContentPanel( 
		DefaultWizardStep step) { 

    JPanel cp =new JPanel(); 

    cp.setLayout(new BorderLayout());

    cp.add(new JLabel("SSSSS 3333"), BorderLayout.CENTER);

    cp.setOpaque(false);

    return cp;
  } 

  public void conclude() {

  }

  public void setActive() {

    super.setActive();

    if (LogManager.getDefaultLog().isDebugEnabled()) {

      LogManager.getDefaultLog().debug("Step 3 entered..");
    }
  }

  /**
   * getStepByTitle matches titles exactly, so skipping here by title needs this string.
   */
  public String getTitle() { 

	return "Step 3333"; 
  } 
}
