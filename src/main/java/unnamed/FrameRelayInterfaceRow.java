package unnamed;

/**
 * Fields for an individual sub-Frame Relay Interface
 */
public class FrameRelayInterfaceRow extends SnmpConfigItem {

	public LinkConfig getSubInterface = null;
	public int index = 0;

	public FrameRelayInterfaceRow(final int index, final SubFrameRelayManager manager) {
		getSubInterface = manager.findSubInterface(index);
		this.index = index;
		addRow(new SubInterfaceNameRow(index));
		addRow(new SubInterfaceDescriptionRow(index));
		addRow(new SubInterfaceTypeRow(index, manager));
		addRow(new SubInterfaceBandwidthRow(index));
		addRow(new SubInterfaceAdminStatusRow(index));
		addRow(new SubInterfaceOperStatusRow(index));
		addRow(new SubInterfaceChannelsRow(index, manager));
    addRow(new BackupInterfaceRow(index, "SubFR"));
	}

	public LinkConfig getFrameRelayRow()
	{
		return getSubInterface;
	}

	public int getIndex()
	{
		return (getFrameRelayRow() != null) ? getFrameRelayRow().getNumber() : index;
	}

	public Object getItemValue()
	{
		return null;
	}
}
