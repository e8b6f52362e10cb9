/*
 * Port speed row offering the two labels in options. It depends on the auto-negotiation component
 * of the same configuration: it fetches that component's OIDs with its own and is read-only while
 * that component's current value is the enable label.
 */
package unnamed;

/**
 * Port speed choice, read-only while auto-negotiation is enabled.
 */
public class AddressFilterRow extends WanChannelRow {
    public static final Object[] options = {
        PortLabels.ethernet,
        PortLabels.fastEthernet
    };

    public AddressFilterRow(final RangeBounds rb) {
        super(rb);
    }

    public boolean isReadOnly() {
        return PortLabels.autoNegEnable.equals(getParentRow().getCurrentValue());
    }

    public Object[] getLegalValues() {
        return options;
    }

    public OidSet getGetOids() {
        // The parent's OIDs are fetched together so that isReadOnly compares against the parent's
        // latest value.
        return CompositeOids.combine(super.getGetOids(), getParentRow().getGetOids());
    }

    public OidSet getSetOids() {
        return CompositeOids.withDependency(
            super.getSetOids(),
            getParentRow().getSetOids());
    }

    public SnmpProperty getParentRow() {
        return (SnmpProperty) getConfiguration().getComponent(PortLabels.autoNegotiation);
    }
}
