package unnamed;

/**
 * The system location (SNMPv2-MIB sysLocation).
 */
public class SysLocationProperty extends ConfigRow {

    public SysLocationProperty() {
        super(SystemStrings.systemLocationLabel, ".1.3.6.1.2.1.1.6.0", null, false, true);
    }
}
