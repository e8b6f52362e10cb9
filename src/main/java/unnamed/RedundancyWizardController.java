package unnamed;

import jaltatia.dm.redundancy.RedundancyModel;

/**
 * This class creates the redundancy wizard model and, on request, the
 * renderer and listener used by the wizard.
 */
public class RedundancyWizardController implements GetSetItem {
    /**
     * The constructors always replace this instance with one built for the given enabled flag.
     */
    public RedundancyWizardModel model = new RedundancyWizardModel();
    public DmControllerView controllerView;

    public RedundancyModel redundancyModel;
/**
 * Create RedundancyWizardController, default as enabled.
 */
    public RedundancyWizardController() {
	this(true);
    }

    /**
     * Create RedundancyWizardController
     * @param enabled true  = normal wizard,
     *                false = read-only wizard
     */
    public RedundancyWizardController(boolean enabled) {
	model = new RedundancyWizardModel(enabled);
    }

/**
 * Attaches the wizard to the passed <code>RedundancyModel</code> and
 * <code>DmControllerView</code>.
 *
 * @param redundancyModel The model we are adding a new row to
 * @param controllerView The <code>DmControllerView</code> hosting the wizard
 * @param launcher The <code>FormLauncher</code> used by the wizard
 */
    public void initialize(RedundancyModel redundancyModel, DmControllerView controllerView, FormLauncher launcher) {
	// Must run before getStatusView, which passes redundancyModel to the renderer at once.
	this.redundancyModel = redundancyModel;
	this.controllerView = controllerView;

	model.attach(this.redundancyModel, controllerView, launcher);
    }
/**
 * Returns the wizard model.
 *
 * @return The <code>ConfigPanel</code> backing the wizard form
 */
    public ConfigPanel getState() {
	return model;
    }
    /**
     * As a GetSetItem this controller is always off and disabled, and ignores refresh and events.
     */
    public boolean isOn()     { return false; }
    public boolean isEnabled(){ return false; }
    public void refresh()    {              }
    public void onEvent(Binding b) {}
/**
 * Returns the <code>ImageProvider</code> and <code>ToolEventListener</code> backing
 * our view. Combines a <code>RedundancyImageProvider</code> and a <code>RedundancyWizardListener</code>
 * with a <code>PropertyView</code> that only returns them
 *
 * @return PropertyView containing the <code>ImageProvider</code> and <code>ToolEventListener</code>
 */
    public PropertyView getStatusView() {
	// controllerView is read each time a delegate is needed, not when the renderer is built.
	RedundancyImageProvider renderer = new RedundancyImageProvider(model) {
	    public ImageProvider getDelegate(ElementView ecv) {
		return controllerView.getDefaultView();
	    }
	};
	// The renderer and the listener share one wizard model, so a click changes what is drawn.
	RedundancyWizardListener listener = new RedundancyWizardListener(model);

	renderer.init(null, redundancyModel);

	// Each call builds a new renderer and listener; isReady is always false.
	return new PropertyView() {
	    public ImageProvider getRenderer () {
		return renderer;
	    }
	    public ToolEventListener getEditor () {
		return listener;
	    }
	    public boolean isReady ()             { return false; }
	};
    }
}
