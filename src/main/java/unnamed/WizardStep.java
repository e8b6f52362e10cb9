/*
 * Contract for one wizard page: attached once, entered on each visit, found by title.
 */
package unnamed;

import javax.swing.JPanel;

public interface WizardStep {
	public void attach(WizardNavigator wizard);

	public void onEnter();

	public JPanel getPanel();

	public String getTitle();
}
