package jaltatia.wizard;

import jaltatia.util.InternalDialog;

import java.util.Hashtable;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Wizard is a collection of steps that manages visiting these steps from the
 * first one to the last one.
 */

public abstract class Wizard

        implements InternalDialog {

    ///////////////////////////////////////////////////////////////////
    //
    //
    // Protected members
    //
    //
    ///////////////////////////////////////////////////////////////////

    /**
     * Data hashtable.
     */
    protected Hashtable m_dataMap = new Hashtable();

    /**
     * Last steps map (to k(currentStep) v(lastStep) that is used by back()).
     */
    protected Hashtable m_lastSteps = new Hashtable();

    /**
     * Dialog manager.
     */
    protected InternalDialog.Manager m_dialogManager;

    /**
     * All the steps (instances of the WizardStep).
     */
    protected WizardStep[] m_allSteps;

    /**
     * Current step of the wizard.
     */
    protected WizardStep m_currentStep = null;

    ///////////////////////////////////////////////////////////////////
    //
    //
    // Protected methods
    //
    //
    ///////////////////////////////////////////////////////////////////

    protected WizardStep getNextStep() {

        try {
            // Example: with three steps and the current at index 2, index 3 is out of range, so
            // null is returned. A current step outside the array yields index -1 + 1, the first
            // step.
            return m_allSteps[indexOf(getCurrentStep()) + 1];
        } catch (Exception ex) {
            return null;
        }
    }

    protected WizardStep getPreviousStep() {

        // A remembered step has priority over the index neighbour. On the first step the index is
        // -1 and the exception yields null.
        WizardStep previousStep = (WizardStep)m_lastSteps.get(getCurrentStep());

        try {
            return previousStep != null ? previousStep : m_allSteps[indexOf(getCurrentStep()) - 1];
        } catch (Exception ex) {
            return null;
        }
    }

    protected WizardStep getFirstStep() {

        // createAllSteps() must return at least one step, or init() fails here through rewind().
        return m_allSteps[0];
    }

    protected void setCurrentStep(
            WizardStep
                    step,
            boolean
                    pushStep) {

        // A missing step leaves the wizard where it is
        if (
                step == null) {
            return;
        }

        if (pushStep) {

            // The key is the step being entered and the value is the step being left. Back
            // therefore follows the path actually taken: skipping from 0 to 2, then Back, returns
            // to 0. Hashtable rejects null values, so pushing needs a current step. rewind() sets
            // the first step without pushing.
            m_lastSteps.put(step, m_currentStep);
        }

        m_currentStep = step;

        // Activation comes before notifying the manager, so button states are correct when the
        // panel is shown.
        m_currentStep.setActive();

        if (m_dialogManager != null) {

            // The manager is optional. Without one the display is not swapped.
            m_dialogManager.dialogChanged(this);
        }
    }

    ///////////////////////////////////////////////////////////////////
    //
    //
    // Implementation of InternalDialog interface
    //
    //
    ///////////////////////////////////////////////////////////////////

    /**
     * Get this wizard display title.
     */
    public String getTitle() {

        // There is a current step only after init(). Before it this throws.
        return getCurrentStep().getTitle();
    }

    /**
     * Returns the panel that visually represents this wizard.
     *
     */
    public JPanel getPanel() {

        return getCurrentStep().getPanel();
    }

    /**
     * Initialize this wizard.
     *
     */
    public void init() {

        m_allSteps = createAllSteps();

        // All steps are initialised before rewind(). Activating the first step uses its button
        // panel, which init() creates.
        for (int i = 0; i < m_allSteps.length; i++) {

            m_allSteps[i].init(this);
        }

        rewind();
    }

    /**
     * Sets the manager for this wizard.
     *
     */
    public void setManager(
            InternalDialog.Manager
                    manager) {

        m_dialogManager = manager;
    }

    /**
     * Notifies this tool that it has been started.
     *
     */
    public void start() {

    }

    /**
     * Indicates whether or not this wizard can be closed.
     * Returns <code>true</code> indicates that this wizard can be closed,
     * <code>false</code> indicates that it cannot be closed at this point.
     *
     */
    public boolean willClose() {

        return true;
    }

    ///////////////////////////////////////////////////////////////////
    //
    //
    // Public methods
    //
    //
    ///////////////////////////////////////////////////////////////////

    /**
     * Returns current step.
     */
    public WizardStep getCurrentStep() {

        return m_currentStep;
    }

    /**
     * Navigate to the beginning of the wizard, clear the data map and call
     * setCurrentStep with the first step.
     */
    public void rewind() {

        getData().clear();

        setCurrentStep(getFirstStep(), false);
    }

    /**
     * Move to a given step.
     */
    public void skip(
            int index, boolean remember) {

        // An index outside 0..length-1 throws instead of leaving the wizard in place.
        setCurrentStep(m_allSteps[index], remember);
    }

    /**
     * Move to a given step.
     */
    public void skip(
            String title, boolean remember) {

        // An unknown title gives null, and the wizard stays where it is.
        setCurrentStep(getStepByTitle(title), remember);
    }

    /**
     * Move to a given step.
     */
    public void skip(
            WizardStep
                    step, boolean remember) {

        setCurrentStep(step, remember);
    }

    /**
     * Move to a given step.
     */
    public void skip(
            int index) {

        skip(index, true);
    }

    /**
     * Move to a given step.
     */
    public void skip(
            String title) {

        skip(title, true);
    }

    /**
     * Move to a given step.
     */
    public void skip(
            WizardStep
                    step) {

        skip(step, true);
    }

    /**
     * Returns a wizard step with a given title.
     */
    public WizardStep getStepByTitle(
            String title) {

        for (int i = 0; i < m_allSteps.length; i++) {

            // The first step with an equal title wins. Duplicate titles make later steps
            // unreachable by title.
            if (m_allSteps[i].getTitle().equals(title)) {

                return m_allSteps[i];
            }
        }

        return null;
    }

    /**
     * Returns a wizard step of a given class.
     */
    public WizardStep getStepByClass(
            Class
                    clazz) {

        for (int i = 0; i < m_allSteps.length; i++) {

            // Matches the exact class only. An instance of a subclass does not match.
            if (m_allSteps[i].getClass().equals(clazz)) {

                return m_allSteps[i];
            }
        }

        return null;
    }

    /**
     * Returns the map of all the data collected so far.
     */
    public Map getData() {

        return m_dataMap;
    }

    /**
     * Returns all steps (instances of the WizardStep).
     */
    public abstract WizardStep[] createAllSteps();

    /**
     * Finish this wizard.
     */
    public abstract void finish();

    ///////////////////////////////////////////////////////////////////
    //
    //
    // Public methods that may be overridden
    //
    //
    ///////////////////////////////////////////////////////////////////

    /**
     * Return <code>true</code> if it's possible to finish.
     * Default implementation always returns <code>true</code>.
     */
    public boolean canFinish() {

        return true;
    }

    ///////////////////////////////////////////////////////////////////
    //
    //
    // Public methods (package)
    //
    //
    ///////////////////////////////////////////////////////////////////

    /**
     * Moves to the next step, remembering the current one for back().
     */
    public void next() {

        setCurrentStep(getNextStep(), true);
    }

    /**
     * Move back to the previous step. This method is called by the step
     * when Back button is pressed.
     */
    public void back() {

        // Not pushed, so going Back adds no history entry.
        setCurrentStep(getPreviousStep(), false);
    }

    /**
     * Cancels wizard. This method is called by the step when
     * Cancel button is pressed.
     */
    public void cancel() {

        // Requires setManager() to have been called.
        m_dialogManager.close(this);
    }

    /**
     * Returns step index or -1 if such step is not part of this wizard.
     */
    public int indexOf(
            WizardStep
                    wizardStep) {

        for (int i = 0; i < m_allSteps.length; i++) {

            // Identity comparison: an equal but different step instance gives -1.
            if (wizardStep == m_allSteps[i]) {

                return i;
            }
        }

        return -1;
    }

}
