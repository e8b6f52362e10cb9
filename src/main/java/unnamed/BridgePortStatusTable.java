package unnamed;

/**
 * Display computed view of port state, which takes into account a spanning-tree disabled port.
 */
public class BridgePortStatusTable extends BridgePortConfigTable {

	/**
	 * Convenience constructor to allow defaults.
	 */
	public BridgePortStatusTable( final RangeBounds rb )
	{
		super( rb );
	}

	/**
	 * Special value computation to handle the spanning-tree disabled case.
	 * @return the disabled state if spanning tree is disabled for the port, 'Not Connected'
	 * if the base-class port state is disabled, else the base-class port state.
	 */
	public Object getValue()
	{
		// The spanning-tree status check comes first: a port with spanning tree disabled shows the
		// disabled label whatever its bridge state is.
		final Property parentRow = getParentRow();
		if ( parentRow != null &&
			PortLabels.stpDisable.equals( parentRow.getValue() ) ) {
				return PortLabels.stpDisabled;
		}
		final Object value = super.getValue();
		// Only a bridge-reported disabled state becomes "Not Connected". Every other state passes
		// through unchanged.
		if ( PortLabels.stpDisabled.equals( value ) ) {
			return "Not Connected";
		} else {
			return value;
		}
	}

	public OidSet getGetOids()
	{
		// With no status row registered, only this row's own OIDs are read.
		if ( getParentRow() == null ) {
			return super.getGetOids();
		} else {
			return CompositeOids.combine( super.getGetOids(), getParentRow().getGetOids() );
		}
	}

	public SnmpProperty getParentRow()
	{
		return (SnmpProperty) getConfiguration().getComponent( PortLabels.portSpanningTreeStatus );
	}
}
