/*
 * Abstract base for a port mirroring wizard. It holds the SNMP session, the controller view, the
 * config lookup and the mirror entry being edited, which the steps read through getMirror.
 * initialize must run before steps are shown: it stores the references, clears the view's
 * selection and starts a fresh entry that copies all frames with no VLAN filter. Subclasses decide
 * the create mode, how an existing mirror is loaded and which ports are accepted.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

public abstract class PortMirrorWizardPage extends WizardNavigator {

	// network element connection
	public SNMP_Session session;

	// selected port mirror
	public PortMirrorEntry mirror;

	// reference to the dm panel base
	public DmControllerView context;

	// reference to the model
	public ConfigLookup model;

	public SNMP_Session getSession() {
		return session;
	}

	public ConfigLookup getModel() {
		return model;
	}

	public DmControllerView getContext() {
		return context;
	}

	public void initialize(SNMP_Session session, DmControllerView context, ConfigLookup model){
		this.session = session;
		this.context = context;
		this.model = model;
		// The view's selection is cleared so that elements chosen before the wizard opened do not
		// carry into it.
		this.context.getSelection().clear();
		resetMirror();
	}

	public void goToStep(WizardStep step, boolean goBack){
		super.goToStep(step, goBack);
		// The view is redrawn after every step change so it matches the step now shown.
		context.refreshView();
	}

	public void resetMirror(){
		this.mirror = new PortMirrorEntry(null, null, PortMirrorEntry.ALL_FRAMES);
	}

	public WizardStep getFirstStep(){
		// The start step is chosen by title: create mode begins at "Port Mirroring", otherwise at
		// "Port Mirroring Creation".
		return isCreateMode() ? findStep("Port Mirroring") : findStep("Port Mirroring Creation");
	}

	public WizardStep[] createSteps(){
		return new WizardStep[] {
			new PortMirroringIntroPage(), new PortMirroringDeleteConfirmPage(),new PortMirroringEditWelcomePage(),
			new PortMirroringCreateWelcomePage(),new PortMirroringSourcePortPage(), new ConfirmStep(), new PortMirrorConfirmStep()
		};
	}

	public boolean isSelectingPort() {
		// Port-selection state is recognised by the current step's title only.
		return getCurrentStep().getTitle().equals("Select Source Port") || getCurrentStep().getTitle().equals("Select Destination Port");
	}

	public abstract boolean isCreateMode();
	public abstract void loadMirror(PortMirrorEntry current);
	public abstract boolean acceptPort(ModuleHolder port);

	public boolean isDirty2() {
		return getMirror().isComplete();
	}

	/**
	 * The current step must be a PortMirrorWizardPanel, otherwise the cast throws
	 * ClassCastException.
	 */
	public void selectPort(ModuleHolder selected) {
		((PortMirrorWizardPanel)getCurrentStep()).onPortSelected(selected);
	}

	public PortMirrorEntry getMirror() {
		return this.mirror;
	}

	public void setMirror(PortMirrorEntry mirror){
		this.mirror = mirror;
	}
}
