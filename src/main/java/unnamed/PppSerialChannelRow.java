/*
 * Duplex-mode row that becomes read-only while the sibling auto-negotiation row holds
 * autoNegEnable. Its get OIDs are merged with that row's, and its set OIDs carry that row's set
 * OIDs as a dependency.
 */
package unnamed;

public class PppSerialChannelRow extends SerialChannelRow {
	public PppSerialChannelRow(RangeBounds boundedDomain, Pair2[] columns, boolean readOnly) { 
		super(boundedDomain, columns, readOnly);
	}

	public PppSerialChannelRow(RangeBounds boundedDomain) {
		super(boundedDomain);
	}

	public boolean isReadOnly() {
		return PortLabels.autoNegEnable.equals(getStatusRow().getValue());
	}

	public OidSet getGetOids() {
		return CompositeOids.combine(super.getGetOids(), getStatusRow().getGetOids());
	}

	public OidSet getSetOids() {
		return CompositeOids.withDependency(super.getSetOids(), getStatusRow().getSetOids());
	}

	public SnmpProperty getStatusRow() {
		return (SnmpProperty) getProperty(PortLabels.autoNegotiation);
	}
}
