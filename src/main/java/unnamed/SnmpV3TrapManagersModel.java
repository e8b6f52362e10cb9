/*
 * Trap manager model that splits rows into two kinds: rows whose target params equal one fixed
 * string become read-only DefaultedTable rows, and every other row is an ExtendedTable. Saving a
 * DefaultedTable row is wrapped in two SNMP sets on that row's status entry, a suspend value
 * before the base save and a resume value after it.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

public class SnmpV3TrapManagersModel extends TrapManagersModel {
    public int getMaxEntries() {
        // Upper limit on manager rows for this model.
        return 120;
    }

    public boolean isRowEditable(ModelRow row) {
        if((row instanceof DefaultedTable))
            return false;
        else
            return super.isRowEditable(row);
    }

    public ModelRow createRow() {
        return new ExtendedTable(getDefaultWrapper(), getDefaultConfig(), this, false);
    }

    public void saveRow(ModelRow row) throws Exception {
        if((row instanceof DefaultedTable)) {
            DefaultedTable defaultedTable = (DefaultedTable)row;
            // Row status of the target params entry is switched before and after the save
            VarBind vb = new VarBind(new StringBuffer().append(".1.3.6.1.6.3.12.1.3.1.7.").append(defaultedTable.getDisplayName()).toString());
            vb.setValue(ModuleCodes.SUSPEND_STATUS);
            snmpAccess.set(vb);
            try {
                super.saveRow(row);
            } finally {
                vb.setValue(ModuleCodes.RESUME_STATUS);
                snmpAccess.set(vb);
            }
        } else {
            super.saveRow(row);
        }
    }

    public ModelRow buildRow(String address, String targetParams, String tags, ColumnSpec wrapper[], ColumnSpec config[], boolean enabled) {
        // Only an exact match of targetParams against this fixed string yields a DefaultedTable;
        // any other value, null included, yields an ExtendedTable.
        return "68.121.110.97.109.105.99.84.114.97.112.77.97.110.97.103.101.114".equals(targetParams) ? new DefaultedTable(address, targetParams, tags, wrapper, config, this, enabled) : new ExtendedTable(address, targetParams, tags, wrapper, config, this, enabled);
    }

    public ModelRow wrapRow(ModelRow row) {
        // Copies keep the row's kind; the cast requires the row to be an SnmpTrapItemList,
        // otherwise a ClassCastException is thrown.
        if(row instanceof DefaultedTable) {
            return new DefaultedTable((SnmpTrapItemList) row);
        } else {
            return new ExtendedTable((SnmpTrapItemList) row);
        }
    }

    public SnmpV3TrapManagersModel(SNMP_Session session) {
        super(session);
    }
}
