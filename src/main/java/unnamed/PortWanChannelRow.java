/*
 * Flow-control row that is read-only unless the sibling duplex-mode row holds fullDuplex, so a
 * null value also locks it. It merges that row's get OIDs and depends on its set OIDs.
 */
package unnamed;

public class PortWanChannelRow extends ChannelLinkRow {
	public PortWanChannelRow(RangeBounds boundedDomain, Pair2[] columns, boolean readOnly) { 
		super(boundedDomain, columns, readOnly);
	}

	public boolean isReadOnly() {
		return !PortLabels.fullDuplex.equals(getStatusRow().getValue());
	}

	public OidSet getGetOids() {
		return CompositeOids.combine(super.getGetOids(), getStatusRow().getGetOids());
	}

	public OidSet getSetOids() {
		return CompositeOids.withDependency(super.getSetOids(), getStatusRow().getSetOids());
	}

	public SnmpProperty getStatusRow() {
		return (SnmpProperty) getProperty(PortLabels.duplexMode);
	}
}
