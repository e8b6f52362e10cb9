package unnamed;

/**
 * The bridge forward delay (BRIDGE-MIB dot1dStpBridgeForwardDelay).
 */
public class StpTxHoldProperty extends ConfigRow {

    public StpTxHoldProperty() {
        super(SpanningTreeStrings.stpBridgeForwardDelayLabel, ".1.3.6.1.2.1.17.2.14.0", null, false, true);
    }
}
