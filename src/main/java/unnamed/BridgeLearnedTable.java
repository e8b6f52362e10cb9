package unnamed;

/**
 * Admin path cost of ports on the Spanning-Tree bridge.<br>
 * A value of 0 shows the port's path cost instead.
 *
 */
public class BridgeLearnedTable extends ConfigRow {

	/**
	 * Convenience constructor to allow defaults.
	 */
	public BridgeLearnedTable( final RangeBounds rb )
	{
		super( SpanningTreeStrings.stpAdminPathCostLabel, ".1.3.6.1.2.1.17.2.19.1.6" + OidSuffixes.buildIndexSuffix(rb),
			null, false, true );
	}
	
	public SnmpProperty getParentRow()
	{
		return getSnmpProperty( PortLabels.portSpanningTreePathCost );
	}

	/**
	 * The parent's OIDs are read too, so its value is current when getValue falls back to it.
	 */
	public OidSet getGetOids()
	{
		return CompositeOids.combine( super.getGetOids(), getParentRow().getGetOids() );
	}

	/**
	 * An admin cost of 0 shows the port's own path cost from the parent row instead. A null value
	 * is returned as null.
	 */
	public Object getValue()
	{
		final Integer x = (Integer) super.getValue();
		if ( x != null && x.intValue() == 0 ) {
			return getParentRow().getValue();
		} else {
			return x;
		}
	}

	/**
	 * Values outside the bounds 0 and 200000000 are rejected, and 0 is the fallback marker.
	 */
	public boolean isLegal( final Object o ) {
		return ValueChecker.isIntInRange( o, 0, 200000000 );
	}
}
