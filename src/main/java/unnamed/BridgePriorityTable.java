/*
 * Spanning-tree port priority row. Its choice list holds sixteen multiples of 16, from 0 to 240,
 * while isValid accepts any integer from 0 to 255.
 */
package unnamed;

/**
 * Display and configure priority of ports on the Spanning-Tree bridge.
 */
public class BridgePriorityTable extends ConfigRow {
    public static final Object[] values = {
        new Integer(0),
        new Integer(16),
        new Integer(32),
        new Integer(48),
        new Integer(64),
        new Integer(80),
        new Integer(96),
        new Integer(112),
        new Integer(128),
        new Integer(144),
        new Integer(160),
        new Integer(176),
        new Integer(192),
        new Integer(208),
        new Integer(224),
        new Integer(240)
    };


    /**
     * Convenience constructor to allow defaults.
     * @param rb the rangebounds
     */
    public BridgePriorityTable(final RangeBounds rb) {
        super( PortLabels.portSpanningTreePriority,
               ".1.3.6.1.2.1.17.2.15.1.2" + OidSuffixes.buildIndexSuffix(rb),
               null, false, true );
        // cachedValues is the inherited field that getLegalValues returns, so the choice list is
        // fixed when the row is built. A value such as 100 passes isValid but is not among the
        // choices.
        cachedValues = values;
    }

    public boolean isValid(final Object o) {
        return ValueChecker.isIntInRange(o, 0, 255);
    }

    public Object[] getLegalValues() {
        return cachedValues;
    }
}
