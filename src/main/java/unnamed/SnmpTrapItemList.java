package unnamed;

import java.util.Vector;

/**
 * One trap manager of the gateway, as the SNMP-TARGET-MIB and SNMP-NOTIFICATION-MIB hold it:
 * a target (manager address, notify type tag, inform timeout and retries), its parameters
 * (notify mode: SNMP version and security level; user name or community) and its filter
 * profile, all under one name. Its items are read from the session's values; a new manager
 * gets a name of its own when it is made, and is created on the device by its model; its timeout
 * and retry count are then those SNMP-TARGET-MIB gives by default (1500, 3).
 */
public class SnmpTrapItemList extends SnmpConfigItem implements ModelRow {

    public TrapManagersModel model;
    /** the name of the target, its parameters and its filter profile, as an OID index (IMPLIED) */
    public String displayName;
    public String address;
    public String tags;
    /** the notify mode item: its key, its labels and their security model and level codes */
    public String valueLabel = SnmpStrings.notifyMode;
    public ColumnSpec[] oidColumn;
    public ColumnSpec[] dataColumn;
    public Object[] values;
    /** the security level item (of the dynamic trap manager) */
    public String defaultColumn = SnmpStrings.snmpTargetParamsSecurityLevel;

    public SnmpTrapItemList(ColumnSpec[] wrapper, ColumnSpec[] config, TrapManagersModel model, boolean enabled) {
        this("", model.newName(), SnmpStrings.trapMode, wrapper, config, model, enabled);
    }

    public SnmpTrapItemList(SnmpTrapItemList original) {
        this(original.address, original.displayName, original.tags, original.oidColumn, original.dataColumn,
                original.model, original.enabled);
    }

    public SnmpTrapItemList(String address, String targetParams, String tags, ColumnSpec[] wrapper,
            ColumnSpec[] config, TrapManagersModel model, boolean enabled) {
        this.address = address;
        this.displayName = targetParams;
        this.tags = tags;
        this.oidColumn = wrapper;
        this.dataColumn = config;
        this.model = model;
        this.enabled = enabled;
        values = new Object[wrapper.length];
        for (int i = 0; i < wrapper.length; i++)
            values[i] = wrapper[i].first;
        setSession(model.snmpAccess);
        addTasks();
    }

    /** Registers the items of the manager. */
    public void addTasks() {
        final SnmpTrapItemList row = this;
        addItem(new ConfigRow(SnmpStrings.managerType, TrapManagersModel.ADDRESS + displayName, false) {
            public Object computeDefault() {
                return row.address;
            }

            public boolean isReadOnly() {
                return !model.isRowEditable(row);
            }

            public boolean isLegal(Object value) {
                return value != null && IpAddress.isValid(value.toString());
            }

            public Object mapToRaw(Object value) {
                return TrapManagersModel.toTransportAddress(value.toString());
            }
        });
        addItem(new ConfigRow(SnmpStrings.snmpTargetParamsSecurityName, TrapManagersModel.SECURITY_NAME + displayName, false) {
            public boolean isReadOnly() {
                return !model.isRowEditable(row);
            }
        });
        addItem(new ConfigRow(SnmpStrings.snmpTargetAddrTagList, TrapManagersModel.TAG_LIST + displayName,
                new Pair2[] { new Pair2(SnmpStrings.trapMode, SnmpStrings.trapMode),
                    new Pair2(SnmpStrings.informMode, SnmpStrings.informMode) }, false) {
            public Object computeDefault() {
                return row.tags;
            }
        });
        addItem(new ValueListItem(displayName, valueLabel, oidColumn, dataColumn) {
            public Object[] getValues() {
                return values;
            }
        });
        addItem(new ConfigRow(SnmpStrings.snmpTargetAddrTimeout, TrapManagersModel.TIMEOUT + displayName, false) {
            public Object computeDefault() {
                return fetchValue() != null ? fetchValue() : new Integer(1500);
            }
        });
        addItem(new ConfigRow(SnmpStrings.snmpTargetAddrRetryCount, TrapManagersModel.RETRY_COUNT + displayName, false) {
            public Object computeDefault() {
                return fetchValue() != null ? fetchValue() : new Integer(3);
            }
        });
    }

    public String getAddress() {
        return address;
    }

    public IdNamePair getTarget() {
        return new IdNamePair(null, String.valueOf(getProperty(SnmpStrings.managerType)), displayName);
    }

    /** Whether applying the manager turns an event category off (it frees filter entries). */
    public boolean isPriority() {
        Vector items = components;
        for (int i = 0; i < items.size(); i++) {
            NotifyFilterItem item = items.get(i) instanceof NotifyFilterItem ? (NotifyFilterItem) items.get(i) : null;
            if (item != null && item.value != null && item.disabledValue.equals(item.getValue()) && item.getStatus().isOn())
                return true;
        }
        return false;
    }

    /** The event categories on. */
    public int countEntries() {
        int count = 0;
        for (int i = 0; i < components.size(); i++)
            if (components.get(i) instanceof NotifyFilterItem
                    && ((NotifyFilterItem) components.get(i)).enabledValue.equals(((NotifyFilterItem) components.get(i)).getValue()))
                count++;
        return count;
    }

    /** Reads the items named. */
    public void loadNames(Vector names, ExceptionHandler handler) throws Exception {
        applyToSelection(names, handler);
    }

    public void applyToSelection(Vector names, ExceptionHandler handler) throws Exception {
        super.loadNames(names, handler);
    }

    public String toString() {
        return String.valueOf(getProperty(SnmpStrings.managerType));
    }
}
