/*
 * Defines the Advanced tab of a serial port: ten fields, each bound to a property of the first
 * configuration passed to createFields and shown either as a combo box or a text field. The labels
 * are resolved once through StringLoader when the class loads and are shared by every instance.
 * PppSessionForm loads this form with a PortCounterGroup item for the port, so these properties
 * come from that item.
 */
package unnamed;

import jaltatia.config.Configuration;

import lucent.util.StringLoader;

public class AdvancedPortForm extends FieldPanelForm
{
	/**
	 * Public and mutable, so a caller can change the tab title; getTitle just returns whatever is
	 * stored here.
	 */
	public String title = "Advanced";

	// labels and messages
	public static final String lineCodeLabel = StringLoader.a().c("Linecode");
	public static final String dcdLabel = StringLoader.a().c("DCD");
	public static final String dsrLabel = StringLoader.a().c("DSR");
	public static final String dtrLabel = StringLoader.a().c("DTR");
	public static final String rtsLabel = StringLoader.a().c("RTS");
	public static final String ctsLabel = StringLoader.a().c("CTS");
	public static final String invertTxClockLabel = StringLoader.a().c("Invert Tx Clock");
	public static final String ignoreDcdLabel = StringLoader.a().c("Ignore DCD");
	public static final String transmitterDelayLabel = StringLoader.a().c("Transmitter Delay");
	public static final String loopbackLabel = StringLoader.a().c("Loopback");

	public String getTitle()
	{
		return title;
	}

	/**
	 * Only configs[0] is read, so a caller must pass at least one configuration or the first
	 * access throws ArrayIndexOutOfBoundsException. Line code, Invert Tx Clock, Ignore DCD and
	 * Loopback get combo boxes, and the five signal lines get text fields. The Transmitter Delay
	 * field is bound to the minFlags property and parsed through ValueConverter.INTEGER, which
	 * makes it the only numeric field here.
	 */
	public FormField[] createFields(final Configuration[] configs)
	{
		return new FormField[] {
				// 0
				new FormField(lineCodeLabel,
							  configs[0].getComponent(SerialPortSettings.encodingProperty),
							  new LabeledComboBox()),

				// 1
				new FormField(dcdLabel,
							  configs[0].getComponent(SerialPortSettings.dcdSignalProperty),
							  new LabeledTextField()),
				// 2
				new FormField(dsrLabel,
							  configs[0].getComponent(SerialPortSettings.dsrSignalProperty),
							  new LabeledTextField()),
				// 3
				new FormField(dtrLabel,
							  configs[0].getComponent(SerialPortSettings.dtrSignalProperty),
							  new LabeledTextField()),
				// 4
				new FormField(rtsLabel,
							  configs[0].getComponent(SerialPortSettings.rtsSignalProperty),
							  new LabeledTextField()),
				// 5
				new FormField(ctsLabel,
							  configs[0].getComponent(SerialPortSettings.ctsSignalProperty),
							  new LabeledTextField()),

				// 6
				new FormField(invertTxClockLabel,
							  configs[0].getComponent(SerialPortSettings.invertTxClockProperty),
							  new LabeledComboBox()),

				// 7
				new FormField(ignoreDcdLabel,
							  configs[0].getComponent(SerialPortSettings.ignoreDcdProperty),
							  new LabeledComboBox()),
				// 8
				new FormField(transmitterDelayLabel,
							  configs[0].getComponent(SerialPortSettings.minFlagsProperty),
							  ValueConverter.INTEGER,
							  new LabeledTextField()),
				// 9
				new FormField(loopbackLabel,
							  configs[0].getComponent(SerialPortSettings.dteLoopbackProperty),
							  new LabeledComboBox()),
			};
	}
}
