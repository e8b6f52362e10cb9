package unnamed;

/**
 * The spanning tree max age in use, in hundredths of a second (BRIDGE-MIB dot1dStpMaxAge).
 */
public class StpForwardDelayProperty extends ConfigRow {

    public StpForwardDelayProperty() {
        super(SpanningTreeStrings.stpMaxAgeLabel, ".1.3.6.1.2.1.17.2.8.0", null, true, true);
    }
}
