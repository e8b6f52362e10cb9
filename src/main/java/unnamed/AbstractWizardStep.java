package unnamed;

import jaltatia.wizard.WizardButtonPanel;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * A step of a WizardNavigator: the step's own panel above the Cancel/Back/Next/Finish bar, whose
 * buttons move the wizard.
 */
public abstract class AbstractWizardStep implements WizardStep, ActionListener {
    public WizardNavigator wizard = null;
    public WizardButtonPanel buttonBar = new WizardButtonPanel(this);
    public JPanel panel = null;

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
        buttonBar.setEnabled(WizardButtonPanel.BACK, wizard.getPreviousStep() != null);
        buttonBar.setEnabled(WizardButtonPanel.NEXT, isNextEnabled());
        buttonBar.setEnabled(WizardButtonPanel.FINISH, isFinishEnabled());
    }

    public boolean isNextEnabled() {
        return wizard.getNextStep() != null;
    }

    public boolean isFinishEnabled() {
        return wizard.getNextStep() == null;
    }

    public void next() {
        wizard.advanceTo(wizard.getNextStep());
    }

    public void navigateToNamed(String title) {
        wizard.advanceToNamed(title);
    }

    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        if (command.equals(WizardButtonPanel.NEXT)) {
            next();
        } else if (command.equals(WizardButtonPanel.BACK)) {
            wizard.goBack();
        } else if (command.equals(WizardButtonPanel.FINISH)) {
            wizard.finish();
        } else if (command.equals(WizardButtonPanel.CANCEL)) {
            wizard.notifyCancel();
        }
    }
}
