package unnamed;

/**
 * The switch spanning tree status, enable(1) or disable(2). The code names no OID for it: a column
 * of the main board (10) in the Lannet genGroupTable is chosen.
 */
public class PortStateProperty extends ConfigRow {

    public PortStateProperty() {
        super(SystemStrings.switchSpanningTreeStatusLabel, ".1.3.6.1.4.1.81.8.1.1.40.10", new Pair2[] { new Pair2(SystemStrings.enableLabel, StatusCodes.STP_ENABLE), new Pair2(SystemStrings.disableLabel, StatusCodes.STP_DISABLE) }, false, true);
    }
}
