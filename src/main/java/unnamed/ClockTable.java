/*
 * Config item that groups seven rows, each built with the same interface index; newState always
 * returns null.
 */
package unnamed;

public class ClockTable extends SnmpConfigItem {
	public ClockTable(final int index) {
		addComponent(new PeerAddressRow(index));
		addComponent(new MtuRow(index));
		addComponent(new MaxFrameRow(index));
		addComponent(new ClockStatusRow(index));
		addComponent(new ClockSourceRow(index));
		addComponent(new ClockRefRow(index));
		addComponent(new BackupInterfaceRow(index));
	}

	public Object newState() {
		return null;
	}
}
