/*
 * Abstract wizard step that lays out a two-column panel: an icon at the top left, a content area
 * beside it and a footer across the bottom. Each area is filled through a setter that replaces
 * what was there. Entering a step runs the prepare2 hook and then enables the wizard buttons from
 * overridable checks, most of them based on the step title. Mirror data comes from the owning
 * wizard, which must be a PortMirrorWizardPage.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lucent.util.ViewUtils;

public abstract class PortMirrorWizardPanel extends AbstractWizardStep {

	private JPanel mainPanel = new JPanel();
	private JPanel footerPanel = new JPanel();
	private JPanel contentPanel = new JPanel();
	private GridBagLayout mainLayout = new GridBagLayout();
	private BorderLayout contentLayout = new BorderLayout();
	private JLabel iconLabel = new JLabel();
	private BorderLayout footerLayout = new BorderLayout();

	public void prepare() {
	}

	/**
	 * Returns the panel built in the constructor, the same instance on every call.
	 */
	public JPanel createPanel(AbstractWizardStep owner) {
		return mainPanel;
	}

	public PortMirrorWizardPanel() {
		try {
			// Layout errors are printed, so construction never fails with a checked exception.
			buildLayout();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void buildLayout() throws Exception {
		mainPanel.setOpaque(false);
		mainPanel.setLayout(mainLayout);
		contentPanel.setLayout(contentLayout);
		contentPanel.setOpaque(false);
		footerPanel.setOpaque(false);
		footerPanel.setLayout(footerLayout);
		// Content sits in column 1, row 0, with a 30-pixel top inset. The icon column has zero
		// horizontal weight, so extra width goes to the content. The footer in row 1 spans both
		// columns.
		mainPanel.add(contentPanel,
				new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
						GridBagConstraints.BOTH, new Insets(30, 0, 0, 0), 0, 0));
		mainPanel.add(iconLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(30, 10, 10,
						5), 0, 0));
		mainPanel.add(footerPanel,
				new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER,
						GridBagConstraints.BOTH, new Insets(0, 10, 10, 10), 0, 0));
	}

	public void attach(WizardNavigator owner) {
		super.attach(owner);
		// The help id is registered on the step's panel once it is attached; subclasses can change
		// the id by overriding getHelpId.
		HelpLauncher.setHelpId(getPanel(), getHelpId());
	}

	public void setContent(JPanel content) {
		// Clearing first keeps at most one content panel. A null argument just leaves the area
		// empty.
		contentPanel.removeAll();
		if (content != null) {
			contentPanel.add(content);
		}
	}

	public void setFooter(JPanel footer) {
		footerPanel.removeAll();
		if (footer != null) {
			footerPanel.add(footer);
		}
	}

	public void setIcon(String icon) {
		ImageIcon displayedIcon = new ImageIcon(ViewUtils.locateImage(icon, "wizard.gif"));
		iconLabel.setIcon(displayedIcon);
	}

	public PortMirrorEntry getMirror() {
		return ((PortMirrorWizardPage)getWizard()).getMirror();
	}

	public void onEnter() {
		// prepare2 runs before the buttons are set, so the button checks see whatever the step
		// prepared.
		prepare2();
		setupButtons();
	}

	public void prepare2() {
	}

	public void setupButtons() {
		// enable or disable the wizard buttons for this step
		getButtonBar().setButtonEnabled("Cancel", isCancelEnabled());
		getButtonBar().setButtonEnabled("Back", isBackEnabled());
		getButtonBar().setButtonEnabled("Finish", isFinishEnabled());
		getButtonBar().setButtonEnabled("Next", isNextEnabled());
	}

	public boolean isCancelEnabled(){
		return true;
	}

	public boolean isBackEnabled(){
		// Back is off on the two titles that PortMirrorWizardPage.getFirstStep can return as a
		// start step.
		return !getTitle().equals("Port Mirroring Creation") && !getTitle().equals("Port Mirroring");
	}

	public boolean isFinishEnabled() {
		// Finish needs a step other than those start steps and a complete mirror, as checked by
		// the wizard's isDirty2.
		return !getTitle().equals("Port Mirroring Creation") && !getTitle().equals("Port Mirroring") &&
		((PortMirrorWizardPage)getWizard()).isDirty2();
	}

	public boolean isNextEnabled(){
		// Next is off only on the two confirmation steps.
		return !(getTitle().equals("Confirm Port Mirroring Creation") || getTitle().equals("Confirm Port Mirroring Deletion"));
	}

	public String getPortName(ModuleHolder port){
		// A missing port gives an empty name. Any other port must also be a NamedElement, or the
		// cast throws.
		if(port == null) {
			return "";
		}

		return ((NamedElement)port).getName();
	}

	public String getDestinationName() {
		return getPortName(getMirror().getDestination());
	}

	public String getSourceName() {
		return getPortName(getMirror().getSource());
	}

	public String getHelpId(){
		return "Configuring_Port_Mirroring";
	}

	public void onPortSelected(ModuleHolder selected) { }
}
