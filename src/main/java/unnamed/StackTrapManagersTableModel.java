/*
 * Keeps a table of SNMP trap managers for a stack, and four device-wide settings held outside the
 * table. Each row holds a manager address, its trap enable flag and seven Boolean trap-group
 * columns. loadFromNetwork reads each manager's index and address and issues one GET covering
 * every manager's enable flag, trap groups and the scalar settings. It then rebuilds the rows from
 * the agent's value cache. appendRowBinds turns a row's Boolean columns back into variable
 * bindings for writing, and the four save methods each send a single-binding SET. The two extended
 * settings are read only when probeExtendedTraps, run once in the constructor, reports that the
 * device answers for them.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

public class StackTrapManagersTableModel extends ManagerTableModel {
    private static final Log log = LogManager.getLogger("jaltatia.g350dm.trap.StackTrapManagersTableModel");
    /**
     * Its value is copied in from managerTrapValue just before saveTrapEnable sends it.
     */
    public final VarBind managerTrapOid = new VarBind(".1.3.6.1.2.1.10.32.4.1.0");
    /**
     * One-element list holding managerTrapOid, filled at the end of the constructor and sent as
     * the SET payload.
     */
    public final Vector managerTrapOids = new Vector();
    /**
     * Cached setting, compared against ModeCodes constants by isTrapEnabled and written by
     * setTrapEnabled.
     */
    public Integer managerTrapValue;
    public final VarBind secondaryOid = new VarBind(".1.3.6.1.2.1.11.30.0");
    public final Vector secondaryOids = new Vector();
    public Integer secondaryValue;
    public final VarBind extendedTrapOid = new VarBind(".1.3.6.1.4.1.6889.2.7.1.3.0");
    public final VarBind extendedTrapEnableOid = new VarBind(".1.3.6.1.4.1.6889.2.7.1.4.0");
    public final Vector extendedTrapOids = new Vector();
    public final Vector extendedTrapEnableOids = new Vector();
    public Integer extendedTrapValue;
    public Integer extendedTrapEnableValue;
    /**
     * Result of probeExtendedTraps; when false, loadFromNetwork neither requests nor reads the two
     * extended settings, so they keep their defaults.
     */
    public boolean hasExtendedTraps;

    public StackTrapManagersTableModel(SNMP_Session snmp_session) {
        super(snmp_session);
        // Defaults hold until loadFromNetwork replaces them with values read from the device.
        managerTrapValue = ModeCodes.enabled;
        secondaryValue = StatusCodeValues.enabled;
        extendedTrapValue = LevelCodes.extendedTrapOn;
        extendedTrapEnableValue = LevelCodes.extendedEnableOn;
        // Sends a request from the constructor, so the agent set up by the superclass constructor
        // must already be usable; field initializers have run by now, so extendedTrapOid is ready.
        hasExtendedTraps = probeExtendedTraps();
        // Shared by all seven columns below as their description, so each of their getDescription
        // calls returns null.
        final String initialDescription = null;
        // Each column is appended at the current end, giving the order Ethernet, Hardware, Router,
        // Policy, MG, WAN, Security after any existing columns.
        insertColumn(new ColumnDefinition("Ethernet", false) {

            private final StackTrapManagersTableModel context;
            private String description;
            public String headerText;

            public Class getValueClass() {
                Class class1;
                // The Boolean class is looked up once and cached in a static field shared by every
                // column.
                if (TrapManagersModel.booleanClass != null) {
                    class1 = TrapManagersModel.booleanClass;
                } else {
                    class1 = (TrapManagersModel.booleanClass = TrapManagersModel.loadClass("java.lang.Boolean"));
                }
                return class1;
            }

            public String getDescription() {
                return description;
            }

            public boolean isEnabled(Object obj) {
                // The cell value must be a non-null Boolean; anything else fails the cast or the
                // unboxing.
                return ((Boolean) getValue(obj)).booleanValue();
            }

            public String getTooltip(Object obj) {
                return isEnabled(obj) ? "Enabled" : "Disabled";
            }

            public String getHeaderText() {
                return headerText;
            }


            
            {
                context = StackTrapManagersTableModel.this;
                description = null;
                headerText = null;
                description = initialDescription;
                headerText = "Ethernet";
            }
        }
, getColumnCount());
        // Same shape as the Ethernet column; only the name and header text differ, and the same
        // holds for the five columns after it.
        insertColumn(new ColumnDefinition("Hardware", false) {

            private final StackTrapManagersTableModel context;
            private String description;
            public String headerText;

            public Class getValueClass() {
                Class class1;
                if (TrapManagersModel.booleanClass != null) {
                    class1 = TrapManagersModel.booleanClass;
                } else {
                    class1 = (TrapManagersModel.booleanClass = TrapManagersModel.loadClass("java.lang.Boolean"));
                }
                return class1;
            }

            public String getDescription() {
                return description;
            }

            public boolean isEnabled(Object obj) {
                return ((Boolean) getValue(obj)).booleanValue();
            }

            public String getTooltip(Object obj) {
                return isEnabled(obj) ? "Enabled" : "Disabled";
            }

            public String getHeaderText() {
                return headerText;
            }


            
            {
                context = StackTrapManagersTableModel.this;
                description = null;
                headerText = null;
                description = initialDescription;
                headerText = "Hardware";
            }
        }
, getColumnCount());
        insertColumn(new ColumnDefinition("Router", false) {

            private final StackTrapManagersTableModel context;
            private String description;
            public String headerText;

            public Class getValueClass() {
                Class class1;
                if (TrapManagersModel.booleanClass != null) {
                    class1 = TrapManagersModel.booleanClass;
                } else {
                    class1 = (TrapManagersModel.booleanClass = TrapManagersModel.loadClass("java.lang.Boolean"));
                }
                return class1;
            }

            public String getDescription() {
                return description;
            }

            public boolean isEnabled(Object obj) {
                return ((Boolean) getValue(obj)).booleanValue();
            }

            public String getTooltip(Object obj) {
                return isEnabled(obj) ? "Enabled" : "Disabled";
            }

            public String getHeaderText() {
                return headerText;
            }


            
            {
                context = StackTrapManagersTableModel.this;
                description = null;
                headerText = null;
                description = initialDescription;
                headerText = "Router";
            }
        }
, getColumnCount());
        insertColumn(new ColumnDefinition("Policy", false) {

            private final StackTrapManagersTableModel context;
            private String description;
            public String headerText;

            public Class getValueClass() {
                Class class1;
                if (TrapManagersModel.booleanClass != null) {
                    class1 = TrapManagersModel.booleanClass;
                } else {
                    class1 = (TrapManagersModel.booleanClass = TrapManagersModel.loadClass("java.lang.Boolean"));
                }
                return class1;
            }

            public String getDescription() {
                return description;
            }

            public boolean isEnabled(Object obj) {
                return ((Boolean) getValue(obj)).booleanValue();
            }

            public String getTooltip(Object obj) {
                return isEnabled(obj) ? "Enabled" : "Disabled";
            }

            public String getHeaderText() {
                return headerText;
            }


            
            {
                context = StackTrapManagersTableModel.this;
                description = null;
                headerText = null;
                description = initialDescription;
                headerText = "Policy";
            }
        }
, getColumnCount());
        insertColumn(new ColumnDefinition("MG", false) {

            private final StackTrapManagersTableModel context;
            private String description;
            public String headerText;

            public Class getValueClass() {
                Class class1;
                if (TrapManagersModel.booleanClass != null) {
                    class1 = TrapManagersModel.booleanClass;
                } else {
                    class1 = (TrapManagersModel.booleanClass = TrapManagersModel.loadClass("java.lang.Boolean"));
                }
                return class1;
            }

            public String getDescription() {
                return description;
            }

            public boolean isEnabled(Object obj) {
                return ((Boolean) getValue(obj)).booleanValue();
            }

            public String getTooltip(Object obj) {
                return isEnabled(obj) ? "Enabled" : "Disabled";
            }

            public String getHeaderText() {
                return headerText;
            }


            
            {
                context = StackTrapManagersTableModel.this;
                description = null;
                headerText = null;
                description = initialDescription;
                headerText = "MG";
            }
        }
, getColumnCount());
        insertColumn(new ColumnDefinition("WAN", false) {

            private final StackTrapManagersTableModel context;
            private String description;
            public String headerText;

            public Class getValueClass() {
                Class class1;
                if (TrapManagersModel.booleanClass != null) {
                    class1 = TrapManagersModel.booleanClass;
                } else {
                    class1 = (TrapManagersModel.booleanClass = TrapManagersModel.loadClass("java.lang.Boolean"));
                }
                return class1;
            }

            public String getDescription() {
                return description;
            }

            public boolean isEnabled(Object obj) {
                return ((Boolean) getValue(obj)).booleanValue();
            }

            public String getTooltip(Object obj) {
                return isEnabled(obj) ? "Enabled" : "Disabled";
            }

            public String getHeaderText() {
                return headerText;
            }


            
            {
                context = StackTrapManagersTableModel.this;
                description = null;
                headerText = null;
                description = initialDescription;
                headerText = "WAN";
            }
        }
, getColumnCount());
        insertColumn(new ColumnDefinition("Security", false) {

            private final StackTrapManagersTableModel context;
            private String description;
            public String headerText;

            public Class getValueClass() {
                Class class1;
                if (TrapManagersModel.booleanClass != null) {
                    class1 = TrapManagersModel.booleanClass;
                } else {
                    class1 = (TrapManagersModel.booleanClass = TrapManagersModel.loadClass("java.lang.Boolean"));
                }
                return class1;
            }

            public String getDescription() {
                return description;
            }

            public boolean isEnabled(Object obj) {
                return ((Boolean) getValue(obj)).booleanValue();
            }

            public String getTooltip(Object obj) {
                return isEnabled(obj) ? "Enabled" : "Disabled";
            }

            public String getHeaderText() {
                return headerText;
            }


            
            {
                context = StackTrapManagersTableModel.this;
                description = null;
                headerText = null;
                description = initialDescription;
                headerText = "Security";
            }
        }
, getColumnCount());
        // The single-element lists are filled last; the save methods send them as their SET
        // payloads.
        managerTrapOids.add(managerTrapOid);
        secondaryOids.add(secondaryOid);
        extendedTrapOids.add(extendedTrapOid);
        extendedTrapEnableOids.add(extendedTrapEnableOid);
    }

    /**
     * Adds one row's bindings after the superclass's own. Each trap group contributes what
     * fetchRowsChecked returns for index k + 1, with that row's Boolean column passed as the flag.
     * Example: row position 0 uses index 1, and an unticked Router column passes false for the
     * power supply group.
     */
    public void appendRowBinds(Vector vector, int k, Object obj) {
        super.appendRowBinds(vector, k, obj);
        // Ethernet pairs with stackMemberTraps, Hardware with redundancyTraps, Router with
        // powerSupplyTraps, Policy with fanTraps, MG with linkTraps, WAN with sysInfoTraps and
        // Security with temperatureTraps; loadFromNetwork and createRow follow the same pairing.
        vector.addAll(StackTrapMibs.stackMemberTraps.fetchRowsChecked(k + 1, ((Boolean) getColumn(findColumn("Ethernet")).getValue(obj)).booleanValue()));
        vector.addAll(StackTrapMibs.redundancyTraps.fetchRowsChecked(k + 1, ((Boolean) getColumn(findColumn("Hardware")).getValue(obj)).booleanValue()));
        vector.addAll(StackTrapMibs.powerSupplyTraps.fetchRowsChecked(k + 1, ((Boolean) getColumn(findColumn("Router")).getValue(obj)).booleanValue()));
        vector.addAll(StackTrapMibs.fanTraps.fetchRowsChecked(k + 1, ((Boolean) getColumn(findColumn("Policy")).getValue(obj)).booleanValue()));
        vector.addAll(StackTrapMibs.linkTraps.fetchRowsChecked(k + 1, ((Boolean) getColumn(findColumn("MG")).getValue(obj)).booleanValue()));
        vector.addAll(StackTrapMibs.sysInfoTraps.fetchRowsChecked(k + 1, ((Boolean) getColumn(findColumn("WAN")).getValue(obj)).booleanValue()));
        vector.addAll(StackTrapMibs.temperatureTraps.fetchRowsChecked(k + 1, ((Boolean) getColumn(findColumn("Security")).getValue(obj)).booleanValue()));
    }

    /**
     * s is the address, flag the trap enable and flag1 to flag7 the seven groups in column order.
     * flag8 sets the row's status to 1, and flag9 picks insertRowBefore instead of recording the
     * insert in the pending changes. loadFromNetwork passes true and false for these last two.
     */
    public void addTrapManager(String s, boolean flag, boolean flag1, boolean flag2, boolean flag3, boolean flag4, 
            boolean flag5, boolean flag6, boolean flag7, boolean flag8, boolean flag9) {
        // createRow takes only the first nine arguments; flag8 and flag9 steer insertion here.
        ValueStore valuestore = createRow(s, flag, flag1, flag2, flag3, flag4, flag5, flag6, flag7);
        if (flag9) {
            insertRowBefore(valuestore, null);
        } else {
            insertRow(valuestore, null, getPendingChanges());
        }
        if (flag8) {
            setRowStatus(valuestore, 1);
        }
    }

    /**
     * Builds a detached row keyed by column name; flag1 goes to Ethernet and flag2 to Hardware,
     * even though Hardware is written first. If any step throws, the error is logged and the
     * partly filled row is still returned.
     */
    public ValueStore createRow(String s, boolean flag, boolean flag1, boolean flag2, boolean flag3, boolean flag4, 
            boolean flag5, boolean flag6, boolean flag7) {
        ValueStore valuestore = new ValueStore();
        try {
            valuestore.setValue(getColumn(findColumn("Manager Address")), s);
            valuestore.setValue(getColumn(findColumn("Trap Enable")), new Boolean(flag));
            valuestore.setValue(getColumn(findColumn("Hardware")), new Boolean(flag2));
            valuestore.setValue(getColumn(findColumn("Ethernet")), new Boolean(flag1));
            valuestore.setValue(getColumn(findColumn("Router")), new Boolean(flag3));
            valuestore.setValue(getColumn(findColumn("Policy")), new Boolean(flag4));
            valuestore.setValue(getColumn(findColumn("MG")), new Boolean(flag5));
            valuestore.setValue(getColumn(findColumn("WAN")), new Boolean(flag6));
            valuestore.setValue(getColumn(findColumn("Security")), new Boolean(flag7));
            prepareRow(valuestore);
        } catch (Exception exception) {
            log.error("Failed in: getNewRow ", exception);
        }
        return valuestore;
    }

    /**
     * Each save copies the cached value into its binding, sends a one-binding SET and records
     * success in lastResult. An SnmpException propagates to the caller without updating
     * lastResult.
     */
    public void saveTrapEnable() throws SnmpException {
        managerTrapOid.setValue(managerTrapValue);
        SnmpRequest snmprequest = SnmpRequest.createSet(managerTrapOids);
        super.lastResult = super.snmpAgent.sendRequest(snmprequest).isSuccess();
    }

    public void saveSecondaryEnable() throws SnmpException {
        secondaryOid.setValue(secondaryValue);
        SnmpRequest snmprequest = SnmpRequest.createSet(secondaryOids);
        super.lastResult = super.snmpAgent.sendRequest(snmprequest).isSuccess();
    }

    /**
     * No hasExtendedTraps check is made here or in saveExtendedEnable.
     */
    public void saveExtendedTrap() throws SnmpException {
        extendedTrapOid.setValue(extendedTrapValue);
        SnmpRequest snmprequest = SnmpRequest.createSet(extendedTrapOids);
        super.lastResult = super.snmpAgent.sendRequest(snmprequest).isSuccess();
    }

    public void saveExtendedEnable() throws SnmpException {
        extendedTrapEnableOid.setValue(extendedTrapEnableValue);
        SnmpRequest snmprequest = SnmpRequest.createSet(extendedTrapEnableOids);
        super.lastResult = super.snmpAgent.sendRequest(snmprequest).isSuccess();
    }

    public void loadFromNetwork() throws Exception {
        if (log.isDebugEnabled()) {
            log.debug("loadDataFromNetwork");
        }
        // Reads the manager entries, then splits them into parallel arrays: ai holds each
        // manager's index and as its address, with as[l] belonging to ai[l].
        Vector vector = StackTrapMibs.fetchAddresses(super.snmpAgent);
        int ai[] = StackTrapMibs.parseIndexes(vector);
        String as[] = StackTrapMibs.getAddresses(vector);
        Vector vector1 = new Vector();
        // For every manager index, adds its enable flag and the rows of all seven trap groups to
        // one combined GET.
        for (int k = 0; k < ai.length; k++) {
            vector1.add(new VarBind((new StringBuffer()).append(".1.3.6.1.4.1.81.7.9.3.2.1.3.").append(ai[k]).toString()));
            vector1.addAll(StackTrapMibs.stackMemberTraps.fetchRows(ai[k]));
            vector1.addAll(StackTrapMibs.redundancyTraps.fetchRows(ai[k]));
            vector1.addAll(StackTrapMibs.powerSupplyTraps.fetchRows(ai[k]));
            vector1.addAll(StackTrapMibs.fanTraps.fetchRows(ai[k]));
            vector1.addAll(StackTrapMibs.linkTraps.fetchRows(ai[k]));
            vector1.addAll(StackTrapMibs.sysInfoTraps.fetchRows(ai[k]));
            vector1.addAll(StackTrapMibs.temperatureTraps.fetchRows(ai[k]));
        }

        vector1.add(managerTrapOid);
        vector1.add(secondaryOid);
        if (hasExtendedTraps) {
            vector1.add(extendedTrapOid);
            vector1.add(extendedTrapEnableOid);
        }
        // The reply itself is not inspected; values are read afterwards from the agent's MIB
        // cache.
        SnmpRequest snmprequest = SnmpRequest.createGet(vector1);
        super.snmpAgent.sendRequest(snmprequest);
        // Pending changes are cleared before and after the rebuild, so rows and values loaded from
        // the device do not count as user edits.
        getPendingChanges().clear();
        // Drops the existing rows before the loaded ones are added.
        clearRows(getPendingChanges());
        ValueCache valuecache = super.snmpAgent.getMib();
        for (int l = 0; l < ai.length; l++) {
            // Trap enable is true only when the cached value equals SnmpConstants.trapEnabled.
            // Each group flag is true when that group has a cache entry for the manager's index.
            // The trailing true sets the row status and false routes the insert through insertRow.
            addTrapManager(as[l], SnmpConstants.trapEnabled.equals(valuecache.getValue(new VarBind((new StringBuffer()).append(".1.3.6.1.4.1.81.7.9.3.2.1.3.").append(ai[l]).toString()))), StackTrapMibs.stackMemberTraps.hasEntry(valuecache, ai[l]), StackTrapMibs.redundancyTraps.hasEntry(valuecache, ai[l]), StackTrapMibs.powerSupplyTraps.hasEntry(valuecache, ai[l]), StackTrapMibs.fanTraps.hasEntry(valuecache, ai[l]), StackTrapMibs.linkTraps.hasEntry(valuecache, ai[l]), StackTrapMibs.sysInfoTraps.hasEntry(valuecache, ai[l]), StackTrapMibs.temperatureTraps.hasEntry(valuecache, ai[l]), true, false);
        }

        // A value missing from the cache leaves the field null, which the is-methods below then
        // read as not enabled.
        managerTrapValue = (Integer) valuecache.getValue(managerTrapOid);
        secondaryValue = (Integer) valuecache.getValue(secondaryOid);
        if (hasExtendedTraps) {
            extendedTrapValue = (Integer) valuecache.getValue(extendedTrapOid);
            extendedTrapEnableValue = (Integer) valuecache.getValue(extendedTrapEnableOid);
        }
        // Clearing again discards the changes that insertRow recorded during the rebuild.
        getPendingChanges().clear();
        if (log.isDebugEnabled()) {
            log.debug("Finished loadDataFromNetwork");
        }
    }

    /**
     * Each getter compares the cached code with its enabled constant, so a null or unknown code
     * reads as false.
     */
    public boolean isTrapEnabled() {
        return ModeCodes.enabled.equals(managerTrapValue);
    }


    public boolean isSecondaryEnabled() {
        return StatusCodeValues.enabled.equals(secondaryValue);
    }

    public boolean isExtendedTrapEnabled() {
        return LevelCodes.extendedTrapOn.equals(extendedTrapValue);
    }

    public boolean isExtendedActive() {
        return LevelCodes.extendedEnableOn.equals(extendedTrapEnableValue);
    }

    /**
     * Setters change only the cached value; nothing reaches the device until the matching save
     * method runs.
     */
    public void setTrapEnabled(boolean flag) {
        if (flag) {
            managerTrapValue = ModeCodes.enabled;
        } else {
            managerTrapValue = ModeCodes.disabled;
        }
    }

    public void setSecondaryEnabled(boolean flag) {
        if (flag) {
            secondaryValue = StatusCodeValues.enabled;
        } else {
            secondaryValue = StatusCodeValues.disabled;
        }
    }

    public void setExtendedTrapEnabled(boolean flag) {
        if (flag) {
            extendedTrapValue = LevelCodes.extendedTrapOn;
        } else {
            extendedTrapValue = LevelCodes.extendedTrapOff;
        }
    }

    public void setExtendedActive(boolean flag) {
        if (flag) {
            extendedTrapEnableValue = LevelCodes.extendedEnableOn;
        } else {
            extendedTrapEnableValue = LevelCodes.extendedEnableOff;
        }
    }

    public boolean hasExtendedTraps() {
        return hasExtendedTraps;
    }

    /**
     * Detects extended trap support by reading extendedTrapOid once. A reply without an exception
     * counts as supported only if it reports success; an exception is judged by its error index.
     */
    public boolean probeExtendedTraps() {
        Vector vector = new Vector();
        vector.add(extendedTrapOid);
        SnmpRequest snmprequest = SnmpRequest.createGet(vector);
        boolean flag;
        try {
            flag = super.snmpAgent.sendRequest(snmprequest).isSuccess();
        } catch (SnmpException snmpexception) {
            // This first false is overwritten on both branches below.
            flag = false;
            // any error other than 2, 122 or 123 still counts as supported
            int i = snmpexception.getErrorIndex();
            if (i == 2 || i == 123 || i == 122) {
                flag = false;
            } else {
                flag = true;
            }
            snmprequest = null;
        }
        snmprequest = null;
        return flag;
    }
}
