package unnamed;

/**
 * Display operational edge-port state of ports on the Spanning-Tree bridge.
 */
public class BridgeStaticTable extends ConfigRow {
	/**
	 * This maps the operational edge and non-edge labels to the codes the device reports.
	 */
	public static final Pair2[] columns = {
		new Pair2( SpanningTreeStrings.operEdgeLabel, FlagCodes.operEdgeTrue ),
		new Pair2( SpanningTreeStrings.operNonEdgeLabel, FlagCodes.operEdgeFalse )
		};

  /**
   * @param rb the rangebounds
   * @param columns The columns
   * @param readWrite True to read/write
   */
	public BridgeStaticTable( final RangeBounds rb, final Pair2[] columns, final boolean readWrite )
	{
		super( SpanningTreeStrings.stpOperEdgePortLabel, ".1.3.6.1.2.1.17.2.19.1.3" + OidSuffixes.buildIndexSuffix(rb),
			columns, readWrite, true );
	}

	/**
	 * Convenience constructor to allow defaults.
	 */
	public BridgeStaticTable( final RangeBounds rb )
	{
		// The default is read/write, unlike the admin edge row, whose default is read-only.
		this( rb, columns, true );
	}
}
