/*
 * Wizard tied to a controller view. After every step change it refreshes the host view, and
 * refresh updates the host's selection. Clicks are forwarded to the current step when that step is
 * a WizardActionListener.
 */
package unnamed;

public abstract class AppWizard extends WizardNavigator {
	public DmControllerView host = null;

	public AppWizard(DmControllerView host) {
		this.host = host;
	}

	public DmControllerView getHost() {
		return host;
	}

	public void refresh() {
		getHost().getSelection().update();
	}
	
	public void updateStep(ElementView view, ClickContext clickContext) {
		if (getCurrentStep() instanceof WizardActionListener) {
			((WizardActionListener) getCurrentStep()).onAction(view, clickContext);
		}
	}

	public void goToStep(WizardStep step, boolean saveHistory) {
		super.goToStep(step, saveHistory);
		// Runs after the base move, so the host view also redraws for the first step that reset
		// enters.
		refresh2();
	}

	public void refresh2() {
		getHost().refreshView();
	}
}
