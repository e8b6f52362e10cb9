package unnamed;

/**
* Display admin point-to-point setting of ports on the Spanning-Tree bridge.
*/
public class BridgeDynamicTable extends ConfigRow {
	/**
	 * These are the three admin choices, each paired with the code written to the device for it.
	 */
	public static final Pair2[] columns = {
			new Pair2( SpanningTreeStrings.forceTrueLabel, FlagCodes.adminP2pForceTrue ),
			new Pair2( SpanningTreeStrings.forceFalseLabel, FlagCodes.adminP2pForceFalse ),
			new Pair2( SpanningTreeStrings.autoLabel, FlagCodes.adminP2pAuto )
	};

  /**
   * @param rb the RangeBounds
   * @param columns The columns
   * @param readWrite True to read/write
   */
	public BridgeDynamicTable( final RangeBounds rb, final Pair2[] columns, final boolean readWrite )
	{
		super( SpanningTreeStrings.stpAdminP2pLabel, ".1.3.6.1.2.1.17.2.19.1.4" + OidSuffixes.buildIndexSuffix(rb),
			columns, readWrite, true );
	}

	/**
	 * Convenience constructor to allow defaults.
	 */
	public BridgeDynamicTable( final RangeBounds rb )
	{
		// The default is read-only, so the admin setting can only be changed through the
		// three-argument constructor.
		this( rb, columns, false );
	}
}
