package unnamed;

/**
 * Display state of a port on the Spanning-Tree bridge.
 */
public class BridgePortConfigTable extends ConfigRow {
    /**
     * The last two codes both show as the forwarding label, so the display cannot tell them apart.
     */
    public static final Pair2[] columns = {
        new Pair2(PortLabels.stpDisabled, StatusCodes.PORT_STATE_DISABLED),
        new Pair2(PortLabels.stpBlocking, StatusCodes.PORT_STATE_BLOCKING),
        new Pair2(PortLabels.stpListening, StatusCodes.PORT_STATE_LISTENING),
        new Pair2(PortLabels.stpLearning, StatusCodes.PORT_STATE_LEARNING),
        new Pair2(PortLabels.stpForwarding, StatusCodes.PORT_STATE_FORWARDING),
        new Pair2(PortLabels.stpForwarding, StatusCodes.PORT_STATE_OTHER_FORWARDING)
    };

    /**
     * @param rb the rangebounds
     * @param columns The columns to use.
     */
    public BridgePortConfigTable(final RangeBounds rb, final Pair2[] columns) {
        // The state OID has a per-port suffix from rb, and true is passed as readWrite.
        super(
            PortLabels.portSpanningTreeState,
            ".1.3.6.1.2.1.17.2.15.1.3" + OidSuffixes.buildIndexSuffix(rb),
            columns, true, true);
    }

    /**
     * Convenience constructor to allow defaults.
     * @param rb the rangebounds
     */
    public BridgePortConfigTable(final RangeBounds rb) {
        this(rb, columns);
    }
}
