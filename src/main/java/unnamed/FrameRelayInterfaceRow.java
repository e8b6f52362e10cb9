/*
 * Groups the eight rows of one sub-interface, all built with the same index, and keeps the
 * manager's matching link config. getIndex prefers that link's own number and falls back to the
 * constructor index when the lookup found nothing.
 */
package unnamed;

/**
 * Fields for an individual sub-Frame Relay Interface
 */
public class FrameRelayInterfaceRow extends SnmpConfigItem {

	public LinkConfig getSubInterface = null;
	public int index = 0;

	public FrameRelayInterfaceRow(final int index, final SubFrameRelayManager manager) {
		// The lookup runs only once, here, so later changes held by the manager are not seen by
		// getFrameRelayRow.
		getSubInterface = manager.findSubInterface(index);
		this.index = index;
		addItem(new SubInterfaceNameRow(index));
		addItem(new SubInterfaceDescriptionRow(index));
		addItem(new SubInterfaceTypeRow(index, manager));
		addItem(new SubInterfaceBandwidthRow(index));
		addItem(new SubInterfaceAdminStatusRow(index));
		addItem(new SubInterfaceOperStatusRow(index));
		addItem(new SubInterfaceChannelsRow(index, manager));
    addItem(new BackupInterfaceRow(index, "SubFR"));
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
