package unnamed;

/**
 * The frame relay settings of a serial port or channel group (the "Frame Relay" tab)
 */
public class ChannelQuery extends SnmpConfigItem {

	public ChannelQuery(int portIndex) {
		addItem(new DlcmiStateRow(portIndex));
		addItem(new DlcmiAutoSenseRow(portIndex));
		addItem(new FrameRelaySourceRow(portIndex));
		addItem(new FrameSizeRow(portIndex));
		addItem(new DlciRow(portIndex));
		addItem(new UptimeRow(portIndex));
		addItem(new BackupInterfaceRow(portIndex, SerialPortLabels.backupName));
	}
}
