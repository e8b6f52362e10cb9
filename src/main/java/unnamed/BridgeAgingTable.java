package unnamed;

/**
 * Display operational point-to-point state of ports on the Spanning-Tree bridge.
 */
public class BridgeAgingTable extends ConfigRow {
	/**
	 * Each pair maps a display label to the device code. Only these two codes have labels.
	 */
	public static final Pair2[] columns = {
			new Pair2( SpanningTreeStrings.trueLabel, FlagCodes.operP2pTrue ),
			new Pair2( SpanningTreeStrings.falseLabel, FlagCodes.operP2pFalse )
	};

  /**
   * @param rb the RangeBounds
   * @param columns The columns
   * @param readWrite True to read/write
   */
	public BridgeAgingTable( final RangeBounds rb, final Pair2[] columns, final boolean readWrite )
	{
		super( SpanningTreeStrings.stpOperP2pLabel, ".1.3.6.1.2.1.17.2.19.1.5" + OidSuffixes.buildIndexSuffix(rb),
			columns, readWrite, true );
	}

	/**
	 * Convenience constructor to allow defaults.
	 */
	public BridgeAgingTable( final RangeBounds rb )
	{
		// The default is read/write, unlike the admin point-to-point row, whose default is
		// read-only.
		this( rb, columns, true );
	}
}
