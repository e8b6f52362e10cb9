/*
 * Spanning-tree enable row for a port range. It maps the two port labels to status codes, on a
 * bridge OID that buildIndexSuffix suffixes with the range. The one-argument constructor passes
 * false for readWrite.
 */
package unnamed;

/**
 * Display spanning-tree enable status of a port.
 */
public class BridgePortTable extends ConfigRow {

	public static final Pair2[] columns = {
		new Pair2( PortLabels.stpEnable, StatusCodes.STP_ENABLE ),
		 new Pair2( PortLabels.stpDisable, StatusCodes.STP_DISABLE )
		};

	public BridgePortTable( final RangeBounds rb, final Pair2[] columns, final boolean readWrite )
	{
		super( PortLabels.portSpanningTreeStatus, ".1.3.6.1.2.1.17.2.15.1.4" + OidSuffixes.buildIndexSuffix(rb),
			columns, readWrite, true );
	}

	/**
	 * Convenience constructor to allow defaults.
	 */
	public BridgePortTable( final RangeBounds rb )
	{
		this( rb, columns, false );
	}
}
