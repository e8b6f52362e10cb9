package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

/**
 * The SNMPv1/v2c/v3 trap managers of the gateway (SNMP-TARGET-MIB, SNMP-NOTIFICATION-MIB):
 * each a target, its parameters and its filter profile under one name, with one filter entry
 * for each event category it receives. Notify types are the tags "trap" and "inform" of the
 * gateway's snmpNotifyTable (chosen). Names of new managers are "mgr" and a number (chosen).
 */
public abstract class TrapManagersModel {

    /** SNMP-TARGET-MIB snmpTargetAddrTable columns (index: IMPLIED name) */
    public static final String ADDRESS_ENTRY = ".1.3.6.1.6.3.12.1.2.1.";
    public static final String DOMAIN = ADDRESS_ENTRY + "2.";
    public static final String ADDRESS = ADDRESS_ENTRY + "3.";
    public static final String TIMEOUT = ADDRESS_ENTRY + "4.";
    public static final String RETRY_COUNT = ADDRESS_ENTRY + "5.";
    public static final String TAG_LIST = ADDRESS_ENTRY + "6.";
    public static final String PARAMS = ADDRESS_ENTRY + "7.";
    public static final String ADDRESS_STATUS = ADDRESS_ENTRY + "9.";
    /** snmpTargetParamsTable columns */
    public static final String PARAMS_ENTRY = ".1.3.6.1.6.3.12.1.3.1.";
    public static final String MESSAGE_MODEL = PARAMS_ENTRY + "2.";
    public static final String SECURITY_MODEL = PARAMS_ENTRY + "3.";
    public static final String SECURITY_NAME = PARAMS_ENTRY + "4.";
    public static final String SECURITY_LEVEL = PARAMS_ENTRY + "5.";
    public static final String PARAMS_STATUS = PARAMS_ENTRY + "7.";
    /** SNMP-NOTIFICATION-MIB snmpNotifyFilterProfileTable columns (index: IMPLIED params name) */
    public static final String PROFILE_NAME = ".1.3.6.1.6.3.13.1.2.1.1.";
    public static final String PROFILE_STATUS = ".1.3.6.1.6.3.13.1.2.1.3.";
    /** snmpUDPDomain (SNMPv2-TM); the trap port of a new manager */
    public static final Oid UDP_DOMAIN = new Oid(".1.3.6.1.6.1.1");
    public static final int TRAP_PORT = 162;

    public static Class booleanClass;

    public SNMP_Session snmpAccess;
    public Vector managers = new Vector();
    public int lastName = 0;

    public TrapManagersModel(SNMP_Session session) {
        snmpAccess = session;
    }

    public static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public abstract int getMaxEntries();

    public abstract ModelRow createRow();

    public abstract ModelRow buildRow(String address, String targetParams, String tags, ColumnSpec[] wrapper,
            ColumnSpec[] config, boolean enabled);

    public abstract ModelRow wrapRow(ModelRow row);

    public boolean isRowEditable(ModelRow row) {
        return true;
    }

    /** The notify modes and the security model of each (SNMP-FRAMEWORK-MIB: SNMPv1 1, SNMPv2c 2, USM 3). */
    public ColumnSpec[] getDefaultWrapper() {
        return new ColumnSpec[] { new ColumnSpec(SnmpStrings.snmpv1Label, new Integer(1)),
            new ColumnSpec(SnmpStrings.snmpv2cLabel, new Integer(2)), new ColumnSpec(SnmpStrings.snmpv3NoAuthLabel, new Integer(3)),
            new ColumnSpec(SnmpStrings.snmpv3AuthLabel, new Integer(3)), new ColumnSpec(SnmpStrings.snmpv3AuthPrivLabel, new Integer(3)) };
    }

    /** The notify modes and the security level of each (noAuthNoPriv 1, authNoPriv 2, authPriv 3). */
    public ColumnSpec[] getDefaultConfig() {
        return new ColumnSpec[] { new ColumnSpec(SnmpStrings.snmpv1Label, new Integer(1)),
            new ColumnSpec(SnmpStrings.snmpv2cLabel, new Integer(1)), new ColumnSpec(SnmpStrings.snmpv3NoAuthLabel, new Integer(1)),
            new ColumnSpec(SnmpStrings.snmpv3AuthLabel, new Integer(2)), new ColumnSpec(SnmpStrings.snmpv3AuthPrivLabel, new Integer(3)) };
    }

    /** A name as an IMPLIED OID index: the number of each character. */
    public static String toIndex(String name) {
        StringBuffer index = new StringBuffer();
        for (int i = 0; i < name.length(); i++)
            index.append(i == 0 ? "" : ".").append((int) name.charAt(i));
        return index.toString();
    }

    /** The name an IMPLIED OID index stands for. */
    public static String fromIndex(String index) {
        StringBuffer name = new StringBuffer();
        String[] numbers = index.split("\\.");
        for (int i = 0; i < numbers.length; i++)
            name.append((char) Integer.parseInt(numbers[i]));
        return name.toString();
    }

    /** snmpUDPAddress of a manager: its IPv4 address and the trap port. */
    public static byte[] toTransportAddress(String address) {
        byte[] ip = new IpAddress(address).octets;
        return new byte[] { ip[0], ip[1], ip[2], ip[3], (byte) (TRAP_PORT >> 8), (byte) TRAP_PORT };
    }

    /** The IPv4 address of an snmpUDPAddress. */
    public static String fromTransportAddress(byte[] address) {
        return address == null || address.length < 4 ? ""
            : (address[0] & 255) + "." + (address[1] & 255) + "." + (address[2] & 255) + "." + (address[3] & 255);
    }

    /** A name no manager has: "mgr" and the first free number. */
    public String newName() {
        HashSet names = new HashSet();
        for (int i = 0; i < managers.size(); i++)
            names.add(((SnmpTrapItemList) managers.get(i)).displayName);
        String name;
        do {
            name = toIndex("mgr" + ++lastName);
        } while (names.contains(name));
        return name;
    }

    /** Reads the managers again: their targets, parameters and event categories. */
    public void refresh() throws Exception {
        ValueCache values = snmpAccess.getMib();
        synchronized (values) {
            for (Iterator i = values.cache.keySet().iterator(); i.hasNext();) {
                String oid = (String) i.next();
                if (oid.startsWith(".1.3.6.1.6.3.12.1.") || oid.startsWith(".1.3.6.1.6.3.13.1."))
                    i.remove();
            }
        }
        MibTableWalker targets = new MibTableWalker(snmpAccess);
        targets.addVarBind(new VarBind(ADDRESS_ENTRY + "3"));
        targets.addVarBind(new VarBind(ADDRESS_ENTRY + "6"));
        targets.addVarBind(new VarBind(ADDRESS_ENTRY + "7"));
        Vector rows = targets.walkAll();
        Vector details = new Vector();
        for (int i = 0; i < rows.size(); i++) {
            String index = targets.indexSuffix((Vector) rows.get(i));
            details.add(new VarBind(TIMEOUT + index));
            details.add(new VarBind(RETRY_COUNT + index));
            details.add(new VarBind(SECURITY_MODEL + toIndex(paramsName((Vector) rows.get(i)))));
            details.add(new VarBind(SECURITY_NAME + toIndex(paramsName((Vector) rows.get(i)))));
            details.add(new VarBind(SECURITY_LEVEL + toIndex(paramsName((Vector) rows.get(i)))));
        }
        if (!details.isEmpty())
            snmpAccess.sendRequest(SnmpRequest.createGet(details));
        MibTableWalker filters = new MibTableWalker(snmpAccess);
        filters.addVarBind(new VarBind(NotifyFilterItem.FILTER_STATUS));
        filters.walkAll();
        managers.clear();
        for (int i = 0; i < rows.size(); i++) {
            Vector row = (Vector) rows.get(i);
            VarBind address = (VarBind) row.get(0);
            managers.add(buildRow(fromTransportAddress(address.getRawBytes()), toIndex(paramsName(row)),
                String.valueOf(((VarBind) row.get(1)).getValue()), getDefaultWrapper(), getDefaultConfig(), true));
        }
    }

    public static String paramsName(Vector row) {
        return String.valueOf(((VarBind) row.get(2)).getValue());
    }

    public Vector getManagers() {
        return managers;
    }

    /** Whether the device can hold the filter entries of these managers. */
    public boolean isWithinEventLimit(ModelRow[] rows) {
        int entries = 0;
        for (int i = 0; i < rows.length; i++)
            entries += ((SnmpTrapItemList) rows[i]).countEntries();
        return entries <= getMaxEntries();
    }

    /** Writes the changed items of a manager. */
    public void saveRow(ModelRow row) throws Exception {
        ((SnmpTrapItemList) row).loadFrom(new ErrorBundle());
    }

    /**
     * Creates a new manager on the device: its parameters, its filter profile and event
     * categories, then its target; returns the manager as the device now holds it.
     */
    public ModelRow addRow(ModelRow row) throws Exception {
        SnmpTrapItemList manager = (SnmpTrapItemList) row;
        String index = manager.displayName;
        String name = fromIndex(index);
        ValueListItem mode = (ValueListItem) manager.getComponent(manager.valueLabel);
        Vector params = new Vector();
        for (Iterator i = mode.getSetOids().getOids().iterator(); i.hasNext();)
            params.add(i.next());
        params.add(new VarBind(SECURITY_NAME + index, String.valueOf(manager.getProperty(SnmpStrings.snmpTargetParamsSecurityName))));
        params.add(new VarBind(PARAMS_STATUS + index, SnmpConstants.ROW_CREATE));
        snmpAccess.set(params);
        Vector profile = new Vector();
        profile.add(new VarBind(PROFILE_NAME + index, name));
        profile.add(new VarBind(PROFILE_STATUS + index, SnmpConstants.ROW_CREATE));
        snmpAccess.set(profile);
        Vector categories = new Vector();
        for (int i = 0; i < manager.components.size(); i++)
            if (manager.components.get(i) instanceof NotifyFilterItem)
                categories.addAll(((NotifyFilterItem) manager.components.get(i)).getSetOids().getOids());
        if (!categories.isEmpty())
            snmpAccess.set(new Vector(new HashSet(categories)));
        Vector target = new Vector();
        target.add(new VarBind(DOMAIN + index, UDP_DOMAIN));
        target.add(new VarBind(ADDRESS + index, toTransportAddress(manager.getProperty(SnmpStrings.managerType).toString())));
        target.add(new VarBind(TIMEOUT + index, manager.getProperty(SnmpStrings.snmpTargetAddrTimeout)));
        target.add(new VarBind(RETRY_COUNT + index, manager.getProperty(SnmpStrings.snmpTargetAddrRetryCount)));
        target.add(new VarBind(TAG_LIST + index, manager.getProperty(SnmpStrings.snmpTargetAddrTagList)));
        target.add(new VarBind(PARAMS + index, name));
        target.add(new VarBind(ADDRESS_STATUS + index, SnmpConstants.ROW_CREATE));
        snmpAccess.set(target);
        manager.address = manager.getProperty(SnmpStrings.managerType).toString();
        manager.tags = String.valueOf(manager.getProperty(SnmpStrings.snmpTargetAddrTagList));
        ModelRow added = wrapRow(manager);
        managers.add(added);
        return added;
    }

    /** Deletes a manager from the device: its target first, then its filters, profile and parameters. */
    public void removeRow(ModelRow row) throws Exception {
        SnmpTrapItemList manager = (SnmpTrapItemList) row;
        String index = manager.displayName;
        snmpAccess.set(new VarBind(ADDRESS_STATUS + index, SnmpConstants.ROW_DESTROY));
        Vector filters = new Vector();
        for (int i = 0; i < manager.components.size(); i++) {
            if (manager.components.get(i) instanceof NotifyFilterItem) {
                NotifyFilterItem category = (NotifyFilterItem) manager.components.get(i);
                if (category.getStatus().isOn())
                    filters.add(new VarBind(category.rowStatusOid().getOid(), SnmpConstants.ROW_DESTROY));
            }
        }
        if (!filters.isEmpty())
            snmpAccess.set(new Vector(new HashSet(filters)));
        snmpAccess.set(new VarBind(PROFILE_STATUS + index, SnmpConstants.ROW_DESTROY));
        snmpAccess.set(new VarBind(PARAMS_STATUS + index, SnmpConstants.ROW_DESTROY));
        managers.remove(row);
    }
}
