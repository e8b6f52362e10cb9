package unnamed;

import jaltatia.config.Configuration;

import lucent.util.StringLoader;

/**
 * The "Channel Group" tab of a channel group (PortSettingsGroup)
 */
public class ChannelGroupConfigForm extends FieldPanelForm
{
	public String title = "Channel Group";

	public static final String descriptionLabel = StringLoader.a().c("Description");
	public static final String typeLabel = StringLoader.a().c("Type");
	public static final String timeslotsLabel = StringLoader.a().c("Timeslots");
	public static final String encapsulationLabel = StringLoader.a().c("Encapsulation");
	public static final String idleCharsLabel = StringLoader.a().c("Idle Characters");
	public static final String speedLabel = StringLoader.a().c("Speed");
	public static final String adminStatusLabel = StringLoader.a().c("Administrative Status");
	public static final String voipQueueLabel = StringLoader.a().c("VoIP Queue");
	public static final String operStatusLabel = StringLoader.a().c("Operational Status");

	public String getTitle()
	{
		return title;
	}

	public FormField[] createFields(final Configuration[] configs)
	{
		return new FormField[] {
				new FormField(descriptionLabel, configs[0].getComponent(SerialPortLabels.tableXtndDescription),
							  new LabeledTextField()),
				new FormField(typeLabel, configs[0].getComponent(SerialPortLabels.ifType), new LabeledTextField()),
				new FormField(timeslotsLabel, configs[0].getComponent(DeviceLabels.wanPortFramingLabel),
							  new LabeledTextField()),
				new FormField(encapsulationLabel, configs[0].getComponent(SerialPortLabels.tableXtndEncapsulation),
							  new LabeledComboBox()),
				new FormField(idleCharsLabel, configs[0].getComponent(SerialPortSettings.idleCharsProperty),
							  new LabeledComboBox()),
				new FormField(speedLabel, configs[0].getComponent(SerialPortLabels.speed), new LabeledTextField()),
				new FormField(adminStatusLabel, configs[0].getComponent(SerialPortLabels.adminStatus),
							  new LabeledComboBox()),
				new FormField(voipQueueLabel, configs[0].getComponent(SerialPortLabels.ifTableXtndVoipQueue),
							  new LabeledComboBox()),
				new FormField(operStatusLabel, configs[0].getComponent(SerialPortLabels.tableXtndOperStatus),
							  new LabeledTextField()),
			};
	}
}
