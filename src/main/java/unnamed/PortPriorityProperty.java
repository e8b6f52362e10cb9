package unnamed;

/**
 * The switch spanning tree priority (BRIDGE-MIB dot1dStpPriority).
 */
public class PortPriorityProperty extends ConfigRow {

    public PortPriorityProperty() {
        super(SystemStrings.switchSpanningTreePriorityLabel, ".1.3.6.1.2.1.17.2.2.0", null, false, true);
    }
}
