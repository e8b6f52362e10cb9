package unnamed;

/**
 * The spanning tree version (RSTP-MIB dot1dStpVersion: stpCompatible(0), rstp(2)).
 */
public class BridgeForwardDelayProperty extends ConfigRow {

    public BridgeForwardDelayProperty() {
        super(SpanningTreeStrings.stpVersionLabel, ".1.3.6.1.2.1.17.2.16.0", new Pair2[] { new Pair2(SpanningTreeStrings.stpCompatibleLabel, new Integer(0)), new Pair2(SpanningTreeStrings.rstpLabel, new Integer(2)) }, false, true);
    }
}
