package unnamed;

/**
 * Passes the clicks on the chassis view to the current step of a wizard (AppWizard.updateStep);
 * toggling clicks (Ctrl) only when the flag allows them.
 */
public class ConditionalAction implements ToolEventListener {
	public WizardNavigator wizard = null;
	public boolean toggles = false;

	public ConditionalAction(WizardNavigator wizard, boolean toggles) {
		this.wizard = wizard;
		this.toggles = toggles;
	}

	public void onSelect(ClickContext ctx) {
		if (wizard instanceof AppWizard)
			((AppWizard) wizard).updateStep(ctx.getItem(), ctx);
	}

	public void onToggle(ClickContext ctx) {
		if (toggles)
			onSelect(ctx);
	}

	public void onRelease(ClickContext ctx) {
	}

	public void onDrag(ClickContext ctx) {
	}

	public void onEnter(ClickContext ctx) {
	}

	public void onExit(ClickContext ctx) {
	}
}
