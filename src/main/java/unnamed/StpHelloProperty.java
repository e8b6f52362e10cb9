package unnamed;

/**
 * The spanning tree hello time in use (BRIDGE-MIB dot1dStpHelloTime).
 */
public class StpHelloProperty extends ConfigRow {

    public StpHelloProperty() {
        super(SpanningTreeStrings.stpHelloTimeLabel, ".1.3.6.1.2.1.17.2.9.0", null, true, true);
    }
}
