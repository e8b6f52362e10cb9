package unnamed;

/**
 * The bridge hello time (BRIDGE-MIB dot1dStpBridgeHelloTime).
 */
public class StpMaxAgeProperty extends ConfigRow {

    public StpMaxAgeProperty() {
        super(SpanningTreeStrings.stpBridgeHelloTimeLabel, ".1.3.6.1.2.1.17.2.13.0", null, false, true);
    }
}
