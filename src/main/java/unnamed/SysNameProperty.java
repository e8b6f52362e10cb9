package unnamed;

/**
 * The system name (SNMPv2-MIB sysName).
 */
public class SysNameProperty extends ConfigRow {

    public SysNameProperty() {
        super(SystemStrings.systemNameLabel, ".1.3.6.1.2.1.1.5.0", null, false, true);
    }
}
