package unnamed;

/**
 * The security level of a trap manager's target parameters (SNMP-FRAMEWORK-MIB
 * SnmpSecurityLevel: noAuthNoPriv 1, authNoPriv 2, authPriv 3), one of the level codes of the
 * notify modes; isEnabled() tells whether it may be changed, isApplicable() which levels it takes.
 */
public abstract class DefaultListener extends ConfigRow {

    public ColumnSpec[] levels;

    public DefaultListener(String key, ColumnSpec[] levels) {
        super(key, TrapManagersModel.SECURITY_LEVEL, false);
        this.levels = levels;
    }

    public abstract boolean isEnabled();

    public abstract boolean isApplicable(Object level);

    public VarBind getOid() {
        return new VarBind(TrapManagersModel.SECURITY_LEVEL + ((SnmpTrapItemList) getConfiguration()).displayName);
    }

    public boolean isReadOnly() {
        return !isEnabled();
    }

    public boolean isLegal(Object level) {
        for (int i = 0; i < levels.length; i++)
            if (levels[i].second.equals(level))
                return isApplicable(level);
        return false;
    }
}
