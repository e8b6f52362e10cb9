/*
 * Wizard step base that sets each step's help ID on its panel when it is attached. By default it
 * ignores actions.
 */
package unnamed;

public abstract class WizardStepBase extends WizardStepWithImage implements WizardActionListener {
  
  public void attach(final WizardNavigator wizardNavigator) {
	super.attach(wizardNavigator);
	// This runs after the image layout's attach has installed the panels.
	HelpLauncher.setHelpId(getPanel(), getStepId());
  }

  public abstract String getStepId();
  
  public void onAction(final ElementView view, final ClickContext context) {}
}
