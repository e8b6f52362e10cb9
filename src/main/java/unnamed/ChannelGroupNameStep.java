package unnamed;

import jaltatia.g350dm.element.wan.kernel.ChannelGroup;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * WAN channel-group wizard step: the name of the channel group and its encapsulation.
 */
public class ChannelGroupNameStep extends WanWizardStep {

	public JPanel contentPanel3 = new JPanel(new GridLayout(5, 1));
	public JTextField nameField = new JTextField();
	public JComboBox encapsulationBox = new JComboBox(new String[] {
			ChannelGroup.protocolNameOf(ChannelGroup.PPP_PROTOCOL),
			ChannelGroup.protocolNameOf(ChannelGroup.FRAME_RELAY_PROTOCOL) });

	public ChannelGroupNameStep() {
		contentPanel3.setOpaque(false);
		contentPanel3.add(new JLabel("Channel Group Name:"));
		contentPanel3.add(nameField);
		contentPanel3.add(new JLabel("Encapsulation:"));
		contentPanel3.add(encapsulationBox);
		nameField.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) { onNameChanged(); }
			public void removeUpdate(DocumentEvent e) { onNameChanged(); }
			public void changedUpdate(DocumentEvent e) { onNameChanged(); }
		});
		encapsulationBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				getWizard().setSpeedFactor(ChannelGroup.protocolOf((String) encapsulationBox.getSelectedItem()));
				updateButtons();
			}
		});
	}

	public void onNameChanged() {
		getWizard().setGroupName(nameField.getText().trim());
		updateButtons();
	}

	public void onEnter() {
		nameField.setText(getWizard().getGroupName());
		encapsulationBox.setSelectedItem(ChannelGroup.protocolNameOf(getWizard().getSpeedFactor2()));
		// the encapsulation of an existing channel group stays
		encapsulationBox.setEnabled(!getWizard().hasChannelGroup());
		updateButtons();
	}

	public boolean isNextEnabled() {
		return getWizardName() != null && getWizardName().length() > 0;
	}

	public String getImageNameForStep() {
		return "WANwizard02.gif";
	}

	public String getTitle() {
		return "Channel Group Name";
	}

	public JPanel getContentPanelForStep() {
		return contentPanel3;
	}

	public JPanel getImagePanelForStep() {
		return null;
	}

	public String getStepId() {
		return "cg_wiz_name";
	}
}
