/*
 * First sample step: Next is enabled only while its check box is ticked, and on activation it logs
 * the shared wizard data when debug is on.
 */
package jaltatia.wizard;

import jaltatia.javalog.LogManager;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A sample wizard step. 
 */

class Step1 extends DefaultWizardStep { 

	JCheckBox m_canGoNext = new JCheckBox("canGoNext()");

	protected JPanel createContentPanel( 
		DefaultWizardStep step) { 
    JPanel cp =new JPanel(); 
    cp.setLayout(new BorderLayout());
    cp.add(new JLabel("Step 1"), BorderLayout.SOUTH);
    cp.add(m_canGoNext, BorderLayout.CENTER);
    // Each toggle reruns updateEnabledButtons, which asks canGoNext() again, so ticking the box
    // enables Next at once.
    m_canGoNext.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        updateEnabledButtons();
      }
    });

    cp.setOpaque(false);

    m_canGoNext.setOpaque(false);

    return cp;
  }

  public boolean canGoNext() {

    return m_canGoNext.isSelected();
  }

  /**
   * Left empty, so leaving this step adds nothing to the wizard data.
   */
  public void conclude() {

  }

  public void setActive() {

    super.setActive();
    
    if (LogManager.getDefaultLog().isDebugEnabled()) {

      LogManager.getDefaultLog().debug("STEP "+1+": wizard data is "+getWizard().getData());
    }
  }

  public String getTitle() { 

    return "Step 1"; 
  } 
}
