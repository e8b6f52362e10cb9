package unnamed;

/**
 * The spanning tree forward delay in use (BRIDGE-MIB dot1dStpForwardDelay).
 */
public class StpAgeProperty extends ConfigRow {

    public StpAgeProperty() {
        super(SpanningTreeStrings.stpForwardDelayLabel, ".1.3.6.1.2.1.17.2.11.0", null, true, true);
    }
}
