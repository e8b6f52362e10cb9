package unnamed;

/**
 * Config row whose oid is the enterprise prefix followed by the
 * provider's index.
 */
public class EnterpriseOidVariable extends ConfigRow {

    public EnterpriseOidVariable(IndexProvider index) {
        // Index 3 gives ".1.3.6.1.4.1.81.8.1.1.5.3".
        super(ChassisFieldLabels.moduleDescription, ".1.3.6.1.4.1.81.8.1.1.5." +
              index.getIndex(), null, true, true);
    }
}
