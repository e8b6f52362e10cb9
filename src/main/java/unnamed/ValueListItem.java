package unnamed;

import java.util.HashSet;

/**
 * The notify mode of a trap manager: one of the labels getValues() offers, each standing for an
 * SNMP version (security model) and a security level of the manager's target parameters
 * (models and levels: the codes of each label). A manager not yet read is SNMPv2c (chosen).
 */
public abstract class ValueListItem extends SnmpProperty {

    public String index;
    public String key;
    public ColumnSpec[] models;
    public ColumnSpec[] levels;

    public ValueListItem(String index, String key, ColumnSpec[] models, ColumnSpec[] levels) {
        this.index = index;
        this.key = key;
        this.models = models;
        this.levels = levels;
    }

    public abstract Object[] getValues();

    public String getId() {
        return key;
    }

    public boolean isReadOnly() {
        return false;
    }

    public Object[] getLegalValues() {
        return getValues();
    }

    public Object computeDefault() {
        Object model = getSession().getMib().getValue(new VarBind(TrapManagersModel.SECURITY_MODEL + index));
        Object level = getSession().getMib().getValue(new VarBind(TrapManagersModel.SECURITY_LEVEL + index));
        if (model == null)
            return SnmpStrings.snmpv2cLabel;
        for (int i = 0; i < models.length; i++)
            if (models[i].second.equals(model) && levels[i].second.equals(level))
                return models[i].first;
        return null;
    }

    /** The message processing model of a security model (SNMP-FRAMEWORK-MIB: v1 0, v2c 1, USM 3). */
    public static Integer messageModel(Integer securityModel) {
        return new Integer(securityModel.intValue() == 1 ? 0 : securityModel.intValue() == 2 ? 1 : 3);
    }

    public OidSet getSetOids() {
        HashSet oids = new HashSet();
        for (int i = 0; i < models.length; i++) {
            if (models[i].first.equals(getValue())) {
                oids.add(new VarBind(TrapManagersModel.MESSAGE_MODEL + index, messageModel((Integer) models[i].second)));
                oids.add(new VarBind(TrapManagersModel.SECURITY_MODEL + index, models[i].second));
                oids.add(new VarBind(TrapManagersModel.SECURITY_LEVEL + index, levels[i].second));
            }
        }
        return OidSet.of(oids, null);
    }

    public OidSet getGetOids() {
        HashSet oids = new HashSet();
        oids.add(new VarBind(TrapManagersModel.SECURITY_MODEL + index));
        oids.add(new VarBind(TrapManagersModel.SECURITY_LEVEL + index));
        return OidSet.of(oids, null);
    }
}
