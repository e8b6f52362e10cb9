/*
 * Defines the PPP tab: six fields for peer address, MTU, keepalive, operational status, IPCP
 * status and backup interface, all read from the first configuration. PppSessionForm loads it with
 * a ClockTable item built from the session's port id.
 */
package unnamed;

import jaltatia.config.Configuration;

import lucent.util.StringLoader;

public class PppForm extends FieldPanelForm
{
	public String title = "PPP";

	// labels and messages
	private static final StringLoader loader = StringLoader.a();
	/**
	 * Each label is resolved once at class load through the single shared loader instance.
	 */
	public static final String peerAddressLabel = loader.c("Peer Address");
	public static final String mtuLabel = loader.c("MTU (octets)");
	public static final String keepaliveLabel = loader.c("Keepalive");
	public static final String adminStatusLabel = loader.c("Administrative Status");
	public static final String operStatusLabel = loader.c("Operational Status");
	public static final String ipcpStatusLabel = loader.c("IPCP Status");
	public static final String backupInterfaceLabel = loader.c("Backup Interface");

	public String getTitle()
	{
		return title;
	}

	public FormField[] createFields(final Configuration[] configs)
	{
		// Peer address is converted through AddressConverters.ipConverter, while MTU and keepalive
		// go through ValueConverter.INTEGER. The other three fields stay as plain text, and the
		// backup interface reads a SerialPortLabels key from the same configuration.
		return new FormField[] {
				// 0
				new FormField(peerAddressLabel,
							  configs[0].getComponent(PppSessionStrings.peerAddressKey),
							  AddressConverters.ipConverter,
							  new LabeledTextField()),

				// 1
				new FormField(mtuLabel,
							  configs[0].getComponent(PppSessionStrings.mtuKey),
							  ValueConverter.INTEGER,
							  new LabeledTextField()),

				// 2
				new FormField(keepaliveLabel,
							  configs[0].getComponent(PppSessionStrings.keepaliveKey),
							  ValueConverter.INTEGER,
							  new LabeledTextField()),

				// 3
				new FormField(operStatusLabel,
							  configs[0].getComponent(PppSessionStrings.operStatusKey),
							  new LabeledTextField()),
				// 4
				new FormField(ipcpStatusLabel,
							  configs[0].getComponent(PppSessionStrings.ipcpStatusKey),
							  new LabeledTextField()),

				// 5
				new FormField(backupInterfaceLabel,
							  configs[0].getComponent(SerialPortLabels.backupName),
							  new LabeledTextField()),
			};
	}

}
