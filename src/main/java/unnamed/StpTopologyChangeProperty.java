package unnamed;

/**
 * The aging time of learned addresses (BRIDGE-MIB dot1dTpAgingTime).
 */
public class StpTopologyChangeProperty extends ConfigRow {

    public StpTopologyChangeProperty() {
        super(SystemStrings.agingTimeLabel, ".1.3.6.1.2.1.17.4.2.0", null, false, true);
    }
}
