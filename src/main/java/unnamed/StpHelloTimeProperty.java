package unnamed;

/**
 * The bridge max age (BRIDGE-MIB dot1dStpBridgeMaxAge).
 */
public class StpHelloTimeProperty extends ConfigRow {

    public StpHelloTimeProperty() {
        super(SpanningTreeStrings.stpBridgeMaxAgeLabel, ".1.3.6.1.2.1.17.2.12.0", null, false, true);
    }
}
