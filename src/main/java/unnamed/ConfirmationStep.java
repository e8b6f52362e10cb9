package unnamed;

import jaltatia.g350dm.element.wan.kernel.ChannelGroup;
import jaltatia.g350dm.wan.wizard.WAN_WizardChannelsStep;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Last step of the WAN channel-group wizard: the values Finish applies.
 */
public class ConfirmationStep extends WanWizardStep {

	public JPanel contentPanel5 = new JPanel(new BorderLayout());
	public JTextArea summaryArea = new JTextArea();

	public ConfirmationStep() {
		contentPanel5.setOpaque(false);
		summaryArea.setOpaque(false);
		summaryArea.setEditable(false);
		summaryArea.setLineWrap(true);
		contentPanel5.add(summaryArea, BorderLayout.CENTER);
	}

	public void onEnter() {
		WANWizard wizard = getWizard();
		StringBuffer text = new StringBuffer(wizard.hasChannelGroup()
				? "Please confirm the changes of the Channel Group:\n\n"
				: "Please confirm the creation of a Channel Group with the following properties:\n\n");
		text.append("Channel Group Name:\n").append(getWizardName()).append("\n\n");
		text.append("E1/T1 Port:\n").append(getPortName()).append("\n\n");
		text.append("Encapsulation:\n").append(ChannelGroup.protocolNameOf(wizard.getSpeedFactor2())).append("\n\n");
		text.append("Channels:\n");
		for (int i = 0; i < wizard.getChannels().size(); i++)
			text.append(i == 0 ? "" : ", ").append(((Channel) wizard.getChannels().get(i)).getIfIndex());
		text.append("\n\nSpeed Factor:\n").append(WAN_WizardChannelsStep.getSpeedFactorLabel(wizard.getMaxSpeed())).append("\n");
		summaryArea.setText(text.toString());
		updateButtons();
	}

	public boolean isNextEnabled() {
		return false;
	}

	public String getImageNameForStep() {
		return "WANwizard05.gif";
	}

	public String getTitle() {
		return "Confirmation";
	}

	public JPanel getContentPanelForStep() {
		return contentPanel5;
	}

	public JPanel getImagePanelForStep() {
		return null;
	}

	public String getStepId() {
		return "cg_wiz_confirmation";
	}
}
