package jaltatia.wizard;

import javax.swing.JPanel;

/**
 * Interface Wizard Step is used to implement wizards. Wizard consists of
 * steps that are added to the wizard in some order. Next and back navigation
 * through the wizard is supported. Before a user can go to the next step,
 * this step should be concluded. In this case data collected at this and all
 * previous steps are available for future steps.
 */

public interface WizardStep {

	/**
	 * Initializes the step using the Wizard given. This method is called by
	 * the wizard when it is initialized.
	 */ 
	public void init(
		Wizard wizard);

	/**
	 * Notify this step that it has become the active step of the wizard.
	 */
	public void setActive();

	/**
	 * Returns the panel that visually represent this wizard step.
	 */
	public JPanel getPanel();

	/**
	 * Get this wizard step display title.
	 */
	public String getTitle();
}
