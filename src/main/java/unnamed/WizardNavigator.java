/*
 * Drives a linear list of wizard steps. initialize asks the subclass for the steps, attaches each
 * one to this navigator and resets to the first. Moving forward follows list position, while
 * goBack prefers the step recorded when the current one was entered with history saving. Every
 * move runs the step's onEnter and then tells the listener, if one is set, that the panel was
 * shown.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.JPanel;

public abstract class WizardNavigator implements ConfigPanel {
	public WizardStep currentStep = null;
	public WizardStep[] steps;

	public Hashtable history = new Hashtable();
	public Hashtable previousSteps = new Hashtable();
	public PanelListener listener;

	public void initialize() {
		steps = createSteps();
		
		for (int i = 0; i < steps.length; ++i)
			steps[i].attach(this);

		reset();
	}

	public abstract WizardStep[] createSteps();

	public String getName() {
		return getCurrentStep().getTitle();
	}

	public WizardStep getNextStep() {
		try {
			// On the last step the index runs past the end and null is returned, which goToStep
			// ignores. A step not in the list gives index -1, so the first step comes back.
			return steps[indexOfStep(getCurrentStep()) + 1];
		} catch (Exception e) {
			return null;
		}
	}

	public WizardStep getPreviousStep() {
		WizardStep previous = (WizardStep) previousSteps.get(getCurrentStep());

		try {
			// On the first step with nothing recorded, index -1 throws, so null comes back.
			return previous != null ? previous : steps[indexOfStep(getCurrentStep()) - 1];
		} catch (Exception e) {
			return null;
		}
	}

	public WizardStep getFirstStep() {
		return steps[0];
	}

	public WizardStep getCurrentStep() {
		return currentStep;
	}

	public void goToStep(WizardStep step, boolean saveHistory) {
		if (step == null)
			return;
		if (saveHistory)
			previousSteps.put(step, currentStep);
		currentStep = step;
		currentStep.onEnter();

		if (listener != null)
			listener.onPanelShown(this);
	}

	public JPanel getPanel() {
		return getCurrentStep().getPanel();
	}

	public void setListener(PanelListener listener) {
		this.listener = listener;
	}

	public void refresh() {
	}

	public boolean isDirty() {
		return true;
	}

	public void reset() {
		// Only history is cleared; previousSteps keeps its links.
		getHistory().clear();
		goToStep(getFirstStep(), false);
	}
	
	public void goToNamedStep(String currentStep, boolean saveHistory) {
		goToStep(findStep(currentStep), saveHistory);
	}

	public void jumpTo(WizardStep currentStep, boolean saveHistory) {
		goToStep(currentStep, saveHistory);
	}

	public void advanceToNamed(String currentStep) {
		goToNamedStep(currentStep, true);
	}

	public void advanceTo(WizardStep currentStep) {
		jumpTo(currentStep, true);
	}

	public WizardStep findStep(String currentStep) {
		for (int i = 0; i < steps.length; ++i)
			if (steps[i].getTitle().equals(currentStep))
				return steps[i];

		return null;
	}
	
	public WizardStep findStepByClass(Class clazz) {
		for (int i = 0; i < steps.length; ++i)
			if (steps[i].getClass().equals(clazz))
				return steps[i];

		return null;
	}
	
	public Map getHistory() {
		return history;
	}
	
	public abstract void finish();

	public boolean isDirty2() {
		return true;
	}

	public void goBack() {
		goToStep(getPreviousStep(), false);
	}

	public void notifyCancel() {
		// Needs setListener to have been called first.
		listener.onPanelHidden(this);
	}
	
	public int indexOfStep(WizardStep step) {
		for (int i = 0; i < steps.length; ++i)
			if (step == steps[i])
				return i;
		return -1;
	}
}
