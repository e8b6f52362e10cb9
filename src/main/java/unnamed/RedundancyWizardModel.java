package unnamed;

import jaltatia.dm.redundancy.RedundancyModel;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import javax.swing.JOptionPane;

import lucent.util.ViewUtils;

/**
 * This model class manages the wizard used to set up port redundancy.
 */
public class RedundancyWizardModel extends WizardNavigator {

    private final static Log LOG =
            LogManager.getLogger("jaltatia.dm.redundancy.wizard.RedWizard");

    /**
     * Read only by createSteps, which passes it to the name and confirm steps.
     */
    public boolean enabled = true;


    public DmControllerView controllerView;
    public FormLauncher launcher;
    public RedundancyRow portSelection = new RedundancyRow();
    public RedundancyModel redundancyModel ;

    // steps selecting the primary and the secondary port
    public WizardStep firstPanel;
    public WizardStep secondPanel;

    // final constants for each of the five panels
    public final int STEP_WELCOME = 0;
    public final int STEP_PORTS   = 1;
    public final int STEP_CONFIRM = 2;
    public final int STEP_SUMMARY = 3;
    public final int STEP_DONE    = 4;

    /**
     * Create RedundancyWizardModel, default as enabled.
     */
    public RedundancyWizardModel() {
	this(true);
    }

    /**
     * Create RedundancyWizardModel.
     * @param enabled true  = normal wizard
     *                false = read-only wizard
     */
    public RedundancyWizardModel(boolean enabled) {
	super();
	this.enabled = enabled;
    }

/**
 * Attaches the passed <code>RedundancyModel</code>, <code>DmControllerView</code>, and
 * <code>FormLauncher</code> to the <code>RedundancyWizardModel</code> and initializes
 * the wizard.
 *
 * @param redundancyModel The RedundancyModel the wizard is adding to
 * @param controllerView The DmControllerView hosting the form
 * @param launcher The FormLauncher used to show the wizard
 */
    public void attach(RedundancyModel redundancyModel, DmControllerView controllerView, FormLauncher launcher) {
	this.redundancyModel = redundancyModel;
	this.launcher = launcher;
	this.controllerView = controllerView;
	// The view's selection is cleared first, so nothing selected before the wizard stays selected;
	// the navigator is initialised only after all fields are set.
	controllerView.getSelection().clear ();
	super.initialize();
    }

    public RedundancyModel getRedundancyModel(){
	return redundancyModel;
    }

    public WizardStep getFirstPanel() { return firstPanel;}
    public WizardStep getSecondPanel(){ return secondPanel;}
/**
 * Called when user press the finish button. Creates the new connection
 * and launches the default view/form.
 */
    public void finish () {
	// addModel runs before launch, so a failed add never relaunches the view. The dialog appears
	// only while the panel is displayable, but the failure is always logged.
	ViewUtils.runTask (new Runnable () {
	    public void run () {
		try {
		    redundancyModel.addModel(portSelection);
		    launcher.launch (controllerView, true);
		}
		catch (Exception e) {
		    if (getPanel ().isDisplayable ())
			JOptionPane.showMessageDialog (getPanel (), "Failed to create port redundancy");
		    LOG.error("Failed to create port redundancy", e);
		}
	    }
	}, getPanel ());
    }

/**
 * Called on cancel. Launches the default form.
 */
    public void notifyCancel () {
	// Cancel relaunches the default form without adding a row.
	launcher.launch (controllerView, true);
    }

/**
 * Called by the <code>RedundancyWizardListener</code> to set the selected port
 *
 * @param port Port that was just selected
 */
    public void setSelectedPort (ModuleHolder port) {
	// Clicks count only on the two port steps; on other steps they are ignored. onEnter is called
	// again so the step can show the new port.
	if (getCurrentStep() == firstPanel) {
		portSelection.setPrimary(port);
	    getCurrentStep().onEnter();
	} else if (getCurrentStep() == secondPanel) {
		portSelection.setSecondary(port);
	    getCurrentStep().onEnter();
	}
    }

/**
 * Used to tell if we're done yet. Both the primary port and the secondary port must be
 * selected, and a name must be set.
 */
    public boolean isComplete() {

	// An empty name counts as unset, and both ports must be chosen.
	return
	    portSelection.getName() != null &&
	    !portSelection.getName().equals("") &&
	    portSelection.getPrimary() != null &&
	    portSelection.getSecondary() != null;
    }
/**
 * Returns the current <code>RedundancyRow</code>
 *
 * @return The current <code>RedundancyRow</code>
 */
    public RedundancyRow getSelection() {
	return portSelection;
    }

/**
 *  Factory for create all panels
 *
 */
    public WizardStep[] createSteps()
    {
	// firstPanel and secondPanel are assigned inside the array, so they are the very step objects
	// shown. They stay null until this runs and are replaced on every call. Step order: welcome,
	// primary, secondary, name, confirm.
	WizardStep [] steps =
	{
	    new RedundancyWelcomePanel(),
	    firstPanel =  new PrimaryPortPanel(),
	    secondPanel = new SecondaryPortPanel(),
	    new NameTypePanel(enabled),
	    new ConfirmPanel(enabled)
	};

        return steps;
    }
    /**
     *  Returns a "Module A Port B" description String for
     *  the port passed in.
     *
     * @param port  the port whose description is desired
     *
     */
    public String describePort (ModuleHolder port)
    {
	// A null port gives an empty string. Module 3, index 2 gives "Module 3 Port 2".
	if (port == null) return "";
 	int pModule = port.getModule().getNumber();
	int pPort   = port.getIndex();

	return new StringBuffer().append("Module ").append(pModule).append(" Port ").append(pPort).toString();
    }

/**
 * Force refresh when step changes
 *
 * @param next The <code>WizardStep</code> we're jumping to
 */
    public void goToStep(WizardStep next, boolean forceStructureChange) {
	super.goToStep(next, forceStructureChange);
	// Refreshes after every step change so the renderer draws the images for the new step. Needs
	// attach to have set controllerView.
	controllerView.refreshView();
    }
}
