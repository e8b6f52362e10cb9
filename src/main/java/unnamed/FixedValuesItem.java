package unnamed;

import java.util.HashSet;

/**
 * The SNMP version of a trap manager (the security model of its target parameters, shown by
 * the name SnmpStrings gives it), read only; getValues() are the versions it may be.
 */
public abstract class FixedValuesItem extends SnmpProperty {

    /** SNMP-FRAMEWORK-MIB SnmpSecurityModel: SNMPv1 1, SNMPv2c 2, USM 3 */
    public static final String[] VERSIONS = { SnmpStrings.snmpv1, SnmpStrings.snmpv2c, SnmpStrings.snmpv3 };

    public String index;

    public FixedValuesItem(String index) {
        this.index = index;
    }

    public abstract Object[] getValues();

    public String getId() {
        return SnmpStrings.snmpTargetParamsSecurityModel;
    }

    public boolean isReadOnly() {
        return true;
    }

    public Object[] getLegalValues() {
        return getValues();
    }

    public Object computeDefault() {
        Object model = getSession().getMib().getValue(new VarBind(TrapManagersModel.SECURITY_MODEL + index));
        return model instanceof Integer && ((Integer) model).intValue() >= 1 && ((Integer) model).intValue() <= 3
            ? VERSIONS[((Integer) model).intValue() - 1] : null;
    }

    public OidSet getSetOids() {
        return OidSet.of(new HashSet(), null);
    }

    public OidSet getGetOids() {
        return OidSet.ofOid(new VarBind(TrapManagersModel.SECURITY_MODEL + index), null);
    }
}
