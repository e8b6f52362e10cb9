package unnamed;

import java.util.HashSet;

/**
 * One event category of a trap manager: an entry of the SNMP-NOTIFICATION-MIB
 * snmpNotifyFilterTable in the manager's filter profile, for the notifications under one
 * subtree. The category is on (enabledValue) while the entry exists: a Set creates it
 * (createAndGo) or destroys it.
 */
public class NotifyFilterItem extends SnmpProperty {

    /** snmpNotifyFilterRowStatus; index: profile name (length first), then the subtree (IMPLIED) */
    public static final String FILTER_STATUS = ".1.3.6.1.6.3.13.1.3.1.5";

    public String key;
    /** the manager's profile name as an OID index (IMPLIED form: one number a character) */
    public String displayName;
    public String oid;
    public Object enabledValue;
    public Object disabledValue;

    public NotifyFilterItem(String key, String label, String oid, Object enabledValue, Object disabledValue) {
        this.key = key;
        this.displayName = label;
        this.oid = oid;
        this.enabledValue = enabledValue;
        this.disabledValue = disabledValue;
    }

    /** What the device holds for the entry: known once read, on while it exists. */
    public static class Status {
        public Object rowStatus;

        public Status(Object rowStatus) {
            this.rowStatus = rowStatus;
        }

        public boolean isKnown() {
            return rowStatus != null;
        }

        public boolean isOn() {
            return isKnown() && !SnmpConstants.ROW_DESTROY.equals(rowStatus);
        }
    }

    public String getId() {
        return key;
    }

    public boolean isReadOnly() {
        return false;
    }

    public Object[] getLegalValues() {
        return new Object[] { enabledValue, disabledValue };
    }

    public VarBind rowStatusOid() {
        int length = displayName.length() == 0 ? 0 : displayName.split("\\.").length;
        return new VarBind(FILTER_STATUS + "." + length + "." + displayName + oid);
    }

    public Status getStatus() {
        return new Status(getSession() == null ? null : getSession().getMib().getValue(rowStatusOid()));
    }

    public Object computeDefault() {
        return getStatus().isOn() ? enabledValue : disabledValue;
    }

    /** The entry to set: created when the value turns on, destroyed when it turns off. */
    public OidSet getMaxValue() {
        boolean on = enabledValue.equals(getValue());
        if (on == getStatus().isOn())
            return OidSet.of(new HashSet(), null);
        VarBind status = rowStatusOid();
        status.setValue(on ? SnmpConstants.ROW_CREATE : SnmpConstants.ROW_DESTROY);
        return OidSet.ofOid(status, null);
    }

    /** The entry to read. */
    public OidSet getMinValue() {
        return OidSet.ofOid(rowStatusOid(), null);
    }

    public OidSet getSetOids() {
        return getMaxValue();
    }

    public OidSet getGetOids() {
        return getMinValue();
    }

    /** Forgets the value set and what was read, so the value is read again. */
    public void refresh() {
        clearValue();
        resetActualValue();
    }
}
