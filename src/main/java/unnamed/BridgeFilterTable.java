package unnamed;

/**
 * Display admin edge-port setting of ports on the Spanning-Tree bridge.
 */
public class BridgeFilterTable extends ConfigRow {
    /**
     * This maps the edge and non-edge labels to the codes the device reports for them.
     */
    public static final Pair2[] columns = {
        new Pair2(SpanningTreeStrings.edgeLabel, FlagCodes.adminEdgeTrue),
        new Pair2(SpanningTreeStrings.nonEdgeLabel, FlagCodes.adminEdgeFalse)
    };

    /**
     * @param rb the range-bounds
     * @param columns The columns
     * @param readWrite True to read/write
     */
    public BridgeFilterTable(final RangeBounds rb, final Pair2[] columns,
                      final boolean readWrite) {
        // The OID is this column's prefix plus the per-port suffix built from rb.
        super(SpanningTreeStrings.stpAdminEdgePortLabel,
              ".1.3.6.1.2.1.17.2.19.1.2" + OidSuffixes.buildIndexSuffix(rb),
              columns, readWrite, true);
    }

    /**
     * Convenience constructor to allow defaults.
     */
    public BridgeFilterTable(final RangeBounds rb) {
        // The default is read-only. Pass true to the three-argument constructor to make the
        // setting editable.
        this(rb, columns, false);
    }
}
