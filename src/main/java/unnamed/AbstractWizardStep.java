package unnamed;

import jaltatia.wizard.WizardButtonPanel;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A step of an application wizard (WizardNavigator): the panel the step creates, above the
 * wizard's buttons Cancel, Back, Next and Finish, which move the wizard.
 */
public abstract class AbstractWizardStep implements WizardStep {
	public WizardNavigator wizard = null;
	public JPanel panel = null;
	public WizardButtonPanel buttonBar = new WizardButtonPanel(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			onButton(((JButton) e.getSource()).getText());
		}
	});

	public abstract JPanel createPanel(AbstractWizardStep step);

	public void attach(WizardNavigator wizard) {
		this.wizard = wizard;
	}

	public WizardNavigator getWizard() {
		return wizard;
	}

	public JPanel getPanel() {
		if (panel == null) {
			panel = new JPanel(new BorderLayout());
			panel.add(createPanel(this), BorderLayout.CENTER);
			panel.add(buttonBar, BorderLayout.SOUTH);
		}
		return panel;
	}

	public WizardButtonPanel getButtonBar() {
		return buttonBar;
	}

	public void onEnter() {
		updateButtons();
	}

	public void updateButtons() {
		getButtonBar().setButtonEnabled(WizardButtonPanel.CANCEL, isCancelEnabled());
		getButtonBar().setButtonEnabled(WizardButtonPanel.BACK, isBackEnabled());
		getButtonBar().setButtonEnabled(WizardButtonPanel.NEXT, isNextEnabled());
		getButtonBar().setButtonEnabled(WizardButtonPanel.FINISH, isFinishEnabled());
	}

	public boolean isCancelEnabled() {
		return true;
	}

	public boolean isBackEnabled() {
		return getWizard().getPreviousStep() != null;
	}

	public boolean isNextEnabled() {
		return getWizard().getNextStep() != null;
	}

	public boolean isFinishEnabled() {
		return getWizard().isDirty2();
	}

	public void next() {
		getWizard().advanceTo(getWizard().getNextStep());
	}

	public void navigateToNamed(String title) {
		getWizard().advanceToNamed(title);
	}

	/** Takes the step's input into the wizard's model, as the step is left by Next or Finish. */
	public void prepare() {
	}

	public void onButton(String label) {
		if (WizardButtonPanel.BACK.equals(label))
			getWizard().goBack();
		else if (WizardButtonPanel.NEXT.equals(label)) {
			prepare();
			next();
		} else if (WizardButtonPanel.FINISH.equals(label)) {
			prepare();
			getWizard().finish();
		}
		else if (WizardButtonPanel.CANCEL.equals(label))
			getWizard().notifyCancel();
	}
}
