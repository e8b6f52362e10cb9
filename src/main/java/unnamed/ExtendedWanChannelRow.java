/*
 * Two-option port-speed row that is read-only while the sibling auto-negotiation row holds
 * autoNegEnable. Its get OIDs include that row's, and its set OIDs carry that row's as a
 * dependency.
 */
package unnamed;

public class ExtendedWanChannelRow extends BasicWanChannelRow {
	public ExtendedWanChannelRow(RangeBounds boundedDomain) { 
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
