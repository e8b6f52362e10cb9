/*
 * Defines the Serial Port tab: nine fields for description, type, functionality, encapsulation,
 * idle characters, bandwidth, administrative status, VoIP queue and operational status, all read
 * from the first configuration. PppSessionForm loads it with a SerialPortConfig item and checks
 * that item's encapsulation entry when applying.
 */
package unnamed;

import jaltatia.config.Configuration;

import lucent.util.StringLoader;

public class SerialPortForm extends FieldPanelForm
{
	/**
	 * Public and mutable; getTitle returns whatever is stored here.
	 */
	public String title = "Serial Port";

	// labels and messages
	public static final String descriptionLabel = StringLoader.a().c("Description");
	public static final String portTypeLabel = StringLoader.a().c("Port Type");
	public static final String encapsulationLabel = StringLoader.a().c("Encapsulation");
	public static final String bandwidthLabel = StringLoader.a().c("Bandwidth (kb/s)");
	public static final String adminStatusLabel = StringLoader.a().c("Administrative Status");
	public static final String voipQueueLabel = StringLoader.a().c("VoIP Queue");
	public static final String operStatusLabel = StringLoader.a().c("Operational Status");
	public static final String functionalityLabel = StringLoader.a().c("Port Functionality");
	public static final String idleCharsLabel = StringLoader.a().c("Idle characters");

	public String getTitle()
	{
		return title;
	}

	public FormField[] createFields(final Configuration[] configs)
	{
		// Encapsulation, idle characters, administrative status and VoIP queue are combo boxes,
		// and bandwidth is parsed through ValueConverter.INTEGER. Idle characters and operational
		// status use SerialPortSettings and StatusConstants keys; the rest use SerialPortLabels
		// keys.
		return new FormField[] {
				// 0
				new FormField(descriptionLabel,
							  configs[0].getComponent(SerialPortLabels.tableXtndDescription),
							  new LabeledTextField()),
				// 1
				new FormField(portTypeLabel,
							  configs[0].getComponent(SerialPortLabels.ifType),
							  new LabeledTextField()),
				// 2
				new FormField(functionalityLabel,
							  configs[0].getComponent(SerialPortLabels.portFunctionality),
							  new LabeledTextField()),
				// 3
				new FormField(encapsulationLabel,
							  configs[0].getComponent(SerialPortLabels.tableXtndEncapsulation),
							  new LabeledComboBox()),

				// 4
				new FormField(idleCharsLabel,
							  configs[0].getComponent(SerialPortSettings.idleCharsProperty),
							  new LabeledComboBox()),

				// 5
				new FormField(bandwidthLabel,
							  configs[0].getComponent(SerialPortLabels.speed),
							  ValueConverter.INTEGER,
							  new LabeledTextField()),

				// 6
				new FormField(adminStatusLabel,
							  configs[0].getComponent(SerialPortLabels.adminStatus),
							  new LabeledComboBox()),
				// 7
				new FormField(voipQueueLabel,
							  configs[0].getComponent(SerialPortLabels.ifTableXtndVoipQueue),
							  new LabeledComboBox()),
				// 8
				new FormField(operStatusLabel,
							  configs[0].getComponent(StatusConstants.operationalStatus),
							  new LabeledTextField()),
			};
	}
}
