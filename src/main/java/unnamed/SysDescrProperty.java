package unnamed;

/**
 * The system description (SNMPv2-MIB sysDescr), read only.
 */
public class SysDescrProperty extends ConfigRow {

    public SysDescrProperty() {
        super(SystemStrings.systemDescriptionLabel, ".1.3.6.1.2.1.1.1.0", null, true, true);
    }
}
