package unnamed;

import jaltatia.dm.element.Port;
import jaltatia.g350dm.element.Port10_100BaseTG250;
import jaltatia.g350dm.element.Port10_100BaseTPower;
import jaltatia.g350dm.element.Port_Giga;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class represents a CopyPort data model for the G350
 */
public class CopyPortModel {
    private static final Log LOG = LogManager.getLogger("jaltatia.g350dm.copyport.CopyPortModelG350");
    public NamedElement portModel = null;

    public DefaultSnmpTableModel copyPortTable = null;
    public MibTableWalker snmpHelper = null;
    public SNMP_Session session = null;

    public ConfigLookup lookup = null;
    public ConfigurationAccessor tableAccess;

    public Vector columns;

    /** 
     * Initialize this data model. Should be called before using this model.
     *
     * @param session the session to retrieve data from by this model.
     * @param portModel the data model for module contained in this session.
     */
    public void init(SNMP_Session session, NamedElement portModel, ConfigLookup lookup) {
        // Must be called before any other method; the table and the accessor are null until then.
        // The SNMP helper must exist before initCopyPortTable, because addColumns uses it.
        this.session = session;
        this.portModel = portModel;
        this.snmpHelper = new MibTableWalker(this.session);
        this.lookup = lookup;
        tableAccess = new ConfigurationAccessor(lookup);

        initColumns();
        initCopyPortTable();
    }

    public void initColumns() {
        columns = new Vector();
        // These two values are the only port settings loaded and stored by this model.
        columns.add(PortLabels.vlanMode);
        columns.add(AdminSecurityLabels.vlanNumber);
    }

    /**
     * Retrieves the data from the network (i.e. the
     * SNMP agents).
     */
    public void loadDataFromNetwork() {
        try {
            // Retrieve data
            copyPortTable.retrieveQuietly((ObjectPredicate) null);
            refreshPortData();
        } catch (Exception e) {
            LOG.error("Failed in: loadDataFromNetwork ", e);
        }
    }

    /** 
     * Return the rows of the copy-port table.
     *
     * @return all the ports.
     */
    public PortMirrorEntry[] getPorts() {
        return (PortMirrorEntry[])copyPortTable.getRows().toArray(new PortMirrorEntry[] {});
    }

    /**
     * Applies the given entry: copies the source port settings to the
     * destination port, stores the row and reloads the table.
     *
     * @throws Exception in case of an error when applying this modification. 
     */
    public void applyPort(PortMirrorEntry port) throws Exception {
        // Update port configuration
        copyPortData(port);
        saveAllPorts();

        copyPortTable.setRowValue(port, null);

        // Update modified row only
        refreshRow(port.getDestination());
        copyPortTable.reloadData(true);
    }

    /**
     * Processes all rows and reloads the table.
     */
    public void refreshPort(PortMirrorEntry port) throws Exception {
        // The same row handling as applyPort, but no port settings are copied or stored.
        saveAllPorts();
        copyPortTable.reloadData(true);
    }

    /**
     * This method refreshes the data of the source and destination ports
     * of all the entries contained in this model.
     * Values from the local data model will be overwritten by the ones on the network.
     */
    public void refreshPortData() throws Exception {
        Iterator ports;
        // Each entry adds both its ports, because computeStatus reads both. A port used by several
        // entries is listed once per entry. A port not found by findPortByName is added as null.
        Collection names = new Vector();
        PortMirrorEntry[] entries = getPorts();

        for (int i = 0; i < entries.length; i ++) {
            names.add(entries[i].getSource());
            names.add(entries[i].getDestination());
        }

        ports = names.iterator();

        tableAccess.loadConfigurations(ports, columns);
        // Status is computed only after every listed port has been loaded.
        for (int i = 0; i < entries.length; i ++) {
            ModuleHolder src = entries[i].getSource();
            ModuleHolder dst = entries[i].getDestination();
            entries[i].setVlanFilter(computeStatus(src, dst));
        }
    }

    public Integer computeStatus(ModuleHolder src, ModuleHolder dst) {
        Integer status;

        // Despite its name, sourceVlanFilter holds the destination port's VLAN mode.
        final Object sourceVlanMode = tableAccess.getConfigValue(src, PortLabels.vlanMode);
        final Object sourceVlanFilter = tableAccess.getConfigValue(dst, PortLabels.vlanMode);
        final Integer vlanFilter = (Integer)tableAccess.getConfigValue(dst, AdminSecurityLabels.vlanNumber);

        // Result: NO_VLAN if the source mode is vlanClear, ALL_VLANS if the destination mode is
        // ieee8021q, else the destination's VLAN number, which may be null.
        if (PortLabels.vlanClear.equals(sourceVlanMode)) {
            // No filter configured on source port
            status = PortMirrorEntry.NO_VLAN;
        } else if (PortLabels.ieee8021q.equals(sourceVlanFilter)) {
            // VLAN filtering is active on destination port
            status = PortMirrorEntry.ALL_VLANS;
        } else {
            // Display used vlan id
            status = vlanFilter;
        }
        return status;
    }

    public void copyPortData(final PortMirrorEntry port) {
        ModuleHolder source;
        ModuleHolder destination;

        destination = port.getDestination();
        source = port.getSource();
        // With a VLAN filter on the entry, filtering is turned off on the destination. Otherwise
        // the destination copies the source's filtering state.
        setStatusEnabled(destination, port.hasVlanFilter() ? false : isStatusEnabled(source));

        // Transmit VLAN filtering
        if (port.hasVlanFilter() || !isStatusEnabled(source)) {
            setStatusValue(destination, port.hasVlanFilter() ? port.getVlanFilter() : getStatusValue(source));
        }
    }

    /**
     * Stores the configured columns of the given port.
     *
     * @param modifiedRow the row updated
     * @exception Exception in case of an unexpected exception
     */
    public void refreshRow(final ModuleHolder modifiedRow) throws Exception {
        Iterator ports;
        Collection list = new Vector();
        // Only the given port is stored, not the whole table.
        list.add(modifiedRow);
        ports = list.iterator();

        tableAccess.storeConfigurations(ports, columns);
    }

    /** 
     * This method is used to return if vlan filtering is enabled on a given port
     *
     * Returns true (e.g. enabled) if VLAN filtering is enabled on port
     */
    public boolean isStatusEnabled(final ModuleHolder port) {
        // Any mode other than ieee8021q, including null, counts as disabled.
        return PortLabels.ieee8021q.equals(tableAccess.getConfigValue(port, PortLabels.vlanMode));
    }

    /**
     * This method is used to enable or disable vlan filtering on a given port.
     *
     * @param port the port to configure vlan filtering.
     * @param isEnabled the new value to set on this port. If true, vlan filtering is enabled on this port.
     *                  Otherwise, it is disabled.
     */
    public void setStatusEnabled(final ModuleHolder port, final boolean isEnabled) {
        tableAccess.setConfigValue(port, PortLabels.vlanMode, isEnabled ? PortLabels.ieee8021q : PortLabels.vlanClear);
    }           

    /** 
     * Returns the VLAN number configured on this port.
     */
    public Integer getStatusValue(final ModuleHolder port) {
        // Throws ClassCastException if the stored value is not an Integer.
        return (Integer)tableAccess.getConfigValue(port, AdminSecurityLabels.vlanNumber);
    }                           

    /**
     * Sets the VLAN number of this port.
     *
     * @param port the port to set the new value.
     * @param vlanId the new vlan id to set on this port.
     */
    public void setStatusValue(final ModuleHolder port, final Integer vlanId) {
        tableAccess.setConfigValue(port, AdminSecurityLabels.vlanNumber, vlanId);
    }

    /**
     * Passes every row of the copy-port table to markRowDeleted.
     */
    public void saveAllPorts() {
        // getRows() is read again on every pass, so the bound follows the list's current size.
        for (int i = 0; i < copyPortTable.getRows().size(); i ++) {
            copyPortTable.markRowDeleted(copyPortTable.getRows().get(i));
        }
    }

    /**
     * Provide the system on which this model applies.
     *
     * @return the system model.
     */
    public NamedElement getPortModel() {
        return this.portModel;
    }

    /**
     * Return the SNMP helper for this datamodel.
     *
     * @return the helper to access SNMP mapping of data model.
     */
    public MibTableWalker getSnmpHelper() {
        return this.snmpHelper;
    }

    /*
     * Creates the copy-port table model with its columns and row creation policy.
     */
    public void initCopyPortTable() {
        this.copyPortTable = new DefaultSnmpTableModel(null) {
                public Object newRow(final int row) {
                    // New rows start with no ports and ALL_FRAMES. onRowRetrieved fills in the
                    // real values.
                    return new PortMirrorEntry(null, 
                            null, 
                            PortMirrorEntry.ALL_FRAMES);
                }

                public void onRowRetrieved(final Object row) {
                    PortMirrorEntry port = (PortMirrorEntry)row;

                    // Fill up rows.
                    final String ids = getColumnIndex(row, getStatusOid());
                    final int separator = ids.indexOf(".");
                    final String in = ids.substring(0, separator);
                    final String out = ids.substring(separator + 1, ids.length());

                    // findPortByName returns null for unknown numbers, so either port may be null.
                    port.setSource(findPortByName(in));
                    port.setDestination(findPortByName(out));
                    port.setFrameType((Integer)getCellValue(row, getColumnByName("Direction")));
                }

                public void setRowValue(final Object row, Object value) {
                    // Both ports must already be set. formatPortName dereferences them, and the
                    // row index is rebuilt from them on every write.
                    super.setRowValue(row, value);

                    PortMirrorEntry port = (PortMirrorEntry)row;

                    final String ingress = formatPortName(port.getSource());
                    final String egress = formatPortName(port.getDestination());

                    setAllIndexes(ingress + "." + egress, row);

                    try {
                        // A failure writing Direction is printed and swallowed, so the caller does
                        // not see it.
                        setCellValue(row, getColumnByName("Direction"), port.getFrameType());
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Left empty: the row index comes only from the port pair set in setRowValue.
                public void setRowIndex(final Object obj, final int value) {
                }

                public void createRow(final Object row, final int index, final ObjectPredicate errors, final TableNavigator navigator) throws Exception {
                    super.createRow(row, index, errors, navigator);

                    // Runs after super.createRow, so this status value is the one the new row ends
                    // up with.
                    setColumnValue(row, getStatusOid(), RowCreationPolicy.CREATE_STATUS);
                }
            };

        final String[] names = { "Direction", "Status" };
        // Status is marked ignored. It is set through getStatusOid and the row creation policy
        // instead.
        final boolean[] ignored = { false, true };
        // The Status OID must match the one in getStatusOid.
        final String[] oids = { ".1.3.6.1.2.1.16.22.1.3.1.1.4", // Direction
                ".1.3.6.1.2.1.16.22.1.3.1.1.5" };  // Status
        // Both columns hold Integer. The class is looked up once and kept in classCache.
        final Class[] types = new Class[] {classCache == null ? (classCache = classForName("java.lang.Integer")) : classCache, 
                classCache == null ? (classCache = classForName("java.lang.Integer")) : classCache};
        copyPortTable.addColumns(names, // column names
                ignored,                // ignored columns
                oids,                   // OIDs
                types,                  // column classes
                getSnmpHelper());       // walker for mibs

        DefaultRowCreationPolicy policy = new DefaultRowCreationPolicy(getStatusOid());
        policy.setDefaultValue(RowCreationPolicy.DEFAULT_STATUS);
        policy.setCreated(true);
        copyPortTable.setPolicy(policy);
    }

    /**
     * Return the column identifier for status of one row.
     *
     * @return the status column.
     */
    public MibVariable getStatusOid() {
        final String nameStatusTableOid = ".1.3.6.1.2.1.16.22.1.3.1.1.5";
        return copyPortTable.findColumn2(nameStatusTableOid, getSnmpHelper());
    }

    /** 
     * This method will format port to decimal format to be used to set or retrieve relations between port.
     *
     * @param port the port to format.
     * @return the port formated as a number.
     */
    public String formatPortName(final ModuleHolder port) {
        // Throws NullPointerException for a null port or module. findPortByName decodes the number
        // with PortIdEncoder.getModule and getSubPort, so the encoding must stay consistent with
        // those.
        final int module = port.getModule().getNumber();
        final int index = port.getIndex();
        return ""+PortIdEncoder.encodePort(port, module, index);
    }                           


    /**
     * Find / retrieve ModuleHolder from its decimal representation.
     *
     * @param name the number of the port to find.
     * @return the module matching this name.
     */
    public ModuleHolder findPortByName(final String name) {
        try {
            // Text that is not a number is printed and gives null.
            int id = Integer.parseInt(name);
            return findPortByNumbers(PortIdEncoder.getModule(id), PortIdEncoder.getSubPort(id));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Find ports from its module and index numbers.
     *
     * @param module the module number.
     * @param port the port number.
     * @return the corresponding port (might be null).
     */
    public ModuleHolder findPortByNumbers(final int module, final int port) {
        // Only the three listed port classes can match. The first port found with both numbers is
        // returned, or null if there is none.
        Vector ports = TreeUtils.descendants(getPortModel(), new NodeFilter() {

                public int moduleNum;

                {
                    // Instance initializers copy the final parameters into the filter's fields.
                    this.moduleNum = module;
                }

                public int portNum;

                {
                    this.portNum = port;
                }

                public boolean accept(final Object o) {
                    boolean ok = ((o instanceof Port10_100BaseTPower)
                            || (o instanceof Port10_100BaseTG250)
                            || (o instanceof Port_Giga))
                        && (((Port)o).getIndex() == this.portNum)
                        && (((Port)o).getModule().getNumber() == this.moduleNum);
                    return ok;
                }                   
            });

        if (ports.size() > 0) {
            ModuleHolder cell = (ModuleHolder)ports.get(0);
            return cell;
        } else {
            return null;
        }
    }

    public static Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            // The checked exception becomes an Error, so callers need no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Filled on first use by initCopyPortTable.
     */
    public static Class classCache;
}
