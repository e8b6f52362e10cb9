package jaltatia.wizard;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Default implementation of a WizardStep.
 */
public abstract class DefaultWizardStep implements WizardStep {

	///////////////////////////////////////////////////////////////////
	//
	//
	// Protected members
	//
	//
	///////////////////////////////////////////////////////////////////

	/**
	 * The wizard.
	 */
	protected Wizard m_wizard;

	/**
	 * The button panel.
	 */
	protected WizardButtonPanel m_buttonPanel;

	/**
	 * The panel for this step.
	 */
	protected JPanel m_panel;

	///////////////////////////////////////////////////////////////////
	//
	//
	// Public classes
	//
	//
	///////////////////////////////////////////////////////////////////

	/**
	 * Default button panel action listener.
	 */
	public class DefaultActionListener implements ActionListener {

		/** Invoked when an action occurs.
		 */
		public void actionPerformed(ActionEvent e) {

			// The cast assumes the event comes from a JButton. The button panel forwards only its
			// buttons' events here. Dispatch goes by the button's label, so a button with any
			// other text only triggers the repaint below.
			JButton button = (JButton)e.getSource();

			if (WizardButtonPanel.BACK.equals(button.getText())) {

				back();
			}
			else if (WizardButtonPanel.CANCEL.equals(button.getText())) {

				cancel();
			}
			else if (WizardButtonPanel.FINISH.equals(button.getText())) {

				finish();
			}
			else if (WizardButtonPanel.NEXT.equals(button.getText())) {

				next();
			}

                    // Runs after every button, whichever branch was taken. An exception from
                    // repainting, such as one from a wizard with no current step, is dropped so
                    // the handler always returns.
                    try {
                        m_wizard.getPanel().repaint();
                    }
                    catch (Exception ex) {
                        // Ignore
                    }

		}
	};

	///////////////////////////////////////////////////////////////////
	//
	//
	// Public interface (debug only)
	//
	//
	///////////////////////////////////////////////////////////////////

	/**
	 * Set a specific action listener the button panel.
	 * To be used for debug.
	 *
	 */
	public void setActionListener(
		ActionListener l) {

		// Every button forwards to the panel's single listener field, so this changes all buttons
		// at once. Valid only after init(), since the button panel is null before it.
		m_buttonPanel.setActionListener(l);
	}

	///////////////////////////////////////////////////////////////////
	//
	//
	// Implementation of WizardStep interface
	//
	//
	///////////////////////////////////////////////////////////////////

	/**
	 * Notify this step that it has become the active step of the wizard.
	 * By default, updates the enabled state of the wizard buttons.
	 *
	 */
	public void setActive() {

		// Before the wizard displays the step's panel, Cancel, Back, Finish and Next are
		// re-evaluated for the new position.
		updateEnabledButtons();
	}

	/**
	 * Returns the panel that visually represent this step.
	 *
	 */
	public JPanel getPanel() {

		return m_panel;
	}

	/**
	 * Initializes this step with the wizard given.
	 * This method should be called before this step can appear on the GUI.
	 *
	 */
	public void init(
		Wizard wizard) {

		// The wizard is stored first so that the factory methods below can already use
		// getWizard().
		m_wizard = wizard;

		// The button panel must exist before the content panel is built. Content panels may call
		// updateEnabledButtons() from their listeners.
		m_buttonPanel = new WizardButtonPanel(
			createWizardButtons(),
			createButtonPanelActionListener());

		m_panel = createWizardPanel(
			m_buttonPanel,
			createContentPanel(this));

		m_panel.revalidate();
	}

	/**
	 * Create the action listener for the step's button panel.
	 *
	 */
	protected ActionListener createButtonPanelActionListener() {

		return new DefaultActionListener();
	}

	///////////////////////////////////////////////////////////////////
	//
	//
	// Public methods
	//
	//
	///////////////////////////////////////////////////////////////////

	/**
	 * Returns the wizard this step is added to.
	 */
	public Wizard getWizard() {

		return m_wizard;
	}

	/**
	 * Returns ButtonPanel instance.
	 */
	public WizardButtonPanel getButtonPanel() {

		return m_buttonPanel;
	}

	/**
	 * Creates the panel to include in the wizard.
	 * By default, this panel includes content panel and button panel.
	 */
	protected JPanel
	createWizardPanel(
		WizardButtonPanel buttonPanel,
		JPanel contentPanel) {

		JPanel wizardPanel = new JPanel();
                wizardPanel.setLayout(new BorderLayout());
                wizardPanel.add(contentPanel, BorderLayout.CENTER);
                wizardPanel.add(buttonPanel, BorderLayout.SOUTH);

                wizardPanel.setOpaque(false);

                return wizardPanel;
         }

	/**
	 * Returns map of wizard data.
	 */
	public Map getData() {

            // The map belongs to the wizard and is shared by all steps. rewind() clears it.
            return getWizard().getData();
	}

	/**
	 * Finish this step.
	 */
	protected void finish() {

		// Entered data is saved before the wizard's finish() reads the map.
		conclude();

		m_wizard.finish();
	}

	/**
	 * Cancel this step.
	 */
	protected void cancel() {

		m_wizard.cancel();
	}

	/**
	 * Skip to a given step.
	 */
	protected void skip(
		int index) {

		// Concludes before leaving. The wizard's one-argument skip remembers this step, so Back
		// returns here.
		conclude();

            m_wizard.skip(index);
	}

	/**
	 * Skip to a given step.
	 */
	protected void skip(
		String title) {

		conclude();

            m_wizard.skip(title);
	}

	/**
	 * Skip to a given step.
	 */
	protected void skip(
		WizardStep step) {

		conclude();

            m_wizard.skip(step);
	}

	/**
	 * Move the wizard one step back.
	 */
	protected void back() {

		// Back does not conclude, so entries on this step are not saved.
		m_wizard.back();
	}

	/**
	 * Returns the next wizard's step.
	 */
	public WizardStep getNextStep() {

            return m_wizard.getNextStep();
	}

	/**
	 * Proceed to the next wizard's step.
	 */
	protected void next() {

		// skip(WizardStep) concludes again, so conclude() runs twice per Next and must tolerate
		// repeated calls. On the last step getNextStep() is null and the wizard does not move.
		conclude();

		skip(getNextStep());
	}

	/**
	 * Concludes this wizard step.
	 * This method is called when Next or Finish buttons are pressed
	 * or when the wizard skips to another step.
	 * Concrete implementation of this method should pick up all the user
	 * entered data (GUI components) and save them into Map
	 * <code>data</code>.
	 *
	 */
	public abstract void conclude();

	/**
	 * Creates the panel of caller's content into which client could put his
	 * contents.
	 *
	 */
	protected abstract JPanel createContentPanel(DefaultWizardStep step);

	 /**
	 * Creates and returns array of wizard buttons that would be assigned to the
	 * wizard's button panel.
	 * By default, the buttons returned are the default buttons of
	 * <code>WizardButtonPanel</code>.
	 *
	 */
	protected JButton[] createWizardButtons() {

		// The order is Cancel, Back, Next, Finish, from left to right.
		return WizardButtonPanel.createDefaultButtons();
	}

	///////////////////////////////////////////////////////////////////
	//
	//
	// Public methods that may be overridden
	//
	//
	///////////////////////////////////////////////////////////////////

	/**
	 * Returns <code>true</code> if the dialog that this wizard
	 * step controls can be cancelled, otherwise returns <code>false</code>.
	 * Default implementation returns <code>true</code>.
	 *
	 */
	public boolean canCancel() {

		return true;
	}

	/**
	 * Return <code>true</code> if there is a previous step and
	 * <code>false</code> otherwise.
	 * Default implementation returns <code>true</code>
	 * if <code>getPreviousStep()</code> of this step's wizard returns non-null,
	 * otherwise returns <code>false</code>.
	 *
	 */
	public boolean canGoBack() {

		// This is null only when no step is remembered for the current one and it is at index 0.
		return getWizard().getPreviousStep() != null;
	}

	/**
	 * Returns <code>true</code> if the dialog that this wizard
	 * step controls can be finished, otherwise returns <code>false</code>.
	 * Default implementation returns <code>true</code>
	 * if <code>canFinish()</code> of the wizard returns true, otherwise
	 * returns <code>false</code>.
	 *
	 */
	public boolean canFinish() {

		return getWizard().canFinish();
	}

	/**
	 * Return <code>true</code> if there is a next step and
	 * <code>false</code> otherwise.
	 * Default implementation returns <code>true</code>
	 * if <code>getNextStep()</code> of this step's wizard returns non-null,
	 * otherwise returns <code>false</code>.
	 *
	 */
	public boolean canGoNext() {

		// This is false on the last step, where the wizard's index lookup runs past the array.
		return getNextStep() != null;
	}

	/**
	 * Updates the enable state of Cancel, Back, Finish and Next buttons according
	 * to the values returned by canCancel(), canGoBack(), canFinish() and
	 * canGoNext() methods, respectively.
	 *
	 */
	public void updateEnabledButtons() {

		// A label missing from this step's buttons is skipped without error.
		getButtonPanel().setEnabled(WizardButtonPanel.CANCEL, canCancel());

		getButtonPanel().setEnabled(WizardButtonPanel.BACK, canGoBack());

		getButtonPanel().setEnabled(WizardButtonPanel.FINISH, canFinish());

		getButtonPanel().setEnabled(WizardButtonPanel.NEXT, canGoNext());
	}

	///////////////////////////////////////////////////////////////////
	//
	//
	// Abstract public methods
	//
	//
	///////////////////////////////////////////////////////////////////

	/**
	 * Returns title of this wizard step.
	 */
	public abstract String getTitle();
}
