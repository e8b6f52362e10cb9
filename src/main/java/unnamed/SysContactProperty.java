package unnamed;

/**
 * The system contact (SNMPv2-MIB sysContact).
 */
public class SysContactProperty extends ConfigRow {

    public SysContactProperty() {
        super(SystemStrings.systemContactLabel, ".1.3.6.1.2.1.1.4.0", null, false, true);
    }
}
