package unnamed;

/**
 * Display path-cost field of ports on the Spanning-Tree bridge.
 *
 */
public class BridgeAgingLimitTable extends ConfigRow {

    /**
     * Convenience constructor to allow defaults.
     * @param rb the RangeBounds
     */
    public BridgeAgingLimitTable(final RangeBounds rb) {
        // The column prefix gets a per-port suffix built from rb. The null columns mean the value
        // is shown as-is rather than mapped to labels.
        super(
            PortLabels.portSpanningTreePathCost,
            ".1.3.6.1.2.1.17.2.15.1.5" + OidSuffixes.buildIndexSuffix(rb),
            null, true, true);
    }
}
