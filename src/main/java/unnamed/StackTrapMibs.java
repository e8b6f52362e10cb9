/*
 * Builds SNMP variable bindings for per-index trap-enable flags and for the trap destination
 * table, and reads results back. Each RowSource constant names a fixed set of column numbers under
 * one table prefix: fetchRows builds value-less bindings for an index, fetchRowsChecked fills them
 * with the enabled or disabled code through setFlagValues, and hasEntry reports whether every one
 * of those columns is cached as enabled. The static helpers walk the destination address column,
 * pull addresses and trailing indexes out of the returned bindings, and build single bindings for
 * an address or status entry.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

public class StackTrapMibs {
    private static final Log log = LogManager.getLogger("jaltatia.g350dm.trap.StackTrapMibs");

    public static RowSource stackMemberTraps = new RowSource() {
        public Vector fetchRows(int index) {
            Vector vb = new Vector();
            vb.add(trapOid(index, 2));
            vb.add(trapOid(index, 12));
            vb.add(trapOid(index, 13));
            return vb;
        }

        public Vector fetchRowsChecked(int index, boolean setValue) {
            Vector checkedRows = fetchRows(index);
            StackTrapMibs.setFlagValues(checkedRows, setValue);
            return checkedRows;
        }

        // True only if all three cached values equal ENABLED; a missing value makes equals return
        // false, so an uncached column counts as not enabled.
        public boolean hasEntry(ValueCache valueCache, int index) {
            Object[] values = new Object[] {valueCache.getValue(trapOid(index, 2)), valueCache.getValue(trapOid(index, 12)), valueCache.getValue(trapOid(index, 13))};
            return SnmpConstants.ENABLED.equals(values[0]) && SnmpConstants.ENABLED.equals(values[1]) && SnmpConstants.ENABLED.equals(values[2]);
        }
    };

    /**
     * Two columns, 27 and 70; the three methods must list the same column numbers or hasEntry will
     * check flags that fetchRowsChecked never writes.
     */
    public static RowSource powerSupplyTraps = new RowSource() {
        public Vector fetchRows(int index) {
            Vector vb = new Vector();
            vb.add(trapOid(index, 27));
            vb.add(trapOid(index, 70));
            return vb;
        }

        public Vector fetchRowsChecked(int index, boolean setValue) {
            Vector checkedRows = fetchRows(index);
            StackTrapMibs.setFlagValues(checkedRows, setValue);
            return checkedRows;
        }

        public boolean hasEntry(ValueCache valueCache, int index) {
            Object[] values = new Object[] { valueCache.getValue(trapOid(index, 27)), valueCache.getValue(trapOid(index, 70)) };
            return SnmpConstants.ENABLED.equals(values[0]) && SnmpConstants.ENABLED.equals(values[1]);
        }
    };

    /**
     * Columns are listed 60, 64, 62; the binding order in the returned Vector follows this
     * listing, not numeric order.
     */
    public static RowSource fanTraps = new RowSource() {
        public Vector fetchRows(int index) {
            Vector vb = new Vector();
            vb.add(trapOid(index, 60));
            vb.add(trapOid(index, 64));
            vb.add(trapOid(index, 62));
            return vb;
        }

        public Vector fetchRowsChecked(int index, boolean setValue) {
            Vector checkedRows = fetchRows(index);
            StackTrapMibs.setFlagValues(checkedRows, setValue);
            return checkedRows;
        }

        public boolean hasEntry(ValueCache valueCache, int index) {
            Object[] values = new Object[] { valueCache.getValue(trapOid(index, 60)), valueCache.getValue(trapOid(index, 64)), valueCache.getValue(trapOid(index, 62)) };
            return (SnmpConstants.ENABLED.equals(values[0]) && SnmpConstants.ENABLED.equals(values[1])) && SnmpConstants.ENABLED.equals(values[2]);
        }
    };

    /**
     * Columns 66 and 1, in that order.
     */
    public static RowSource linkTraps = new RowSource() {
        public Vector fetchRows(int index) {
            Vector vb = new Vector();
            vb.add(trapOid(index, 66));
            vb.add(trapOid(index, 1));
            return vb;
        }

        public Vector fetchRowsChecked(int index, boolean setValue) {
            Vector checkedRows = fetchRows(index);
            StackTrapMibs.setFlagValues(checkedRows, setValue);
            return checkedRows;
        }

        public boolean hasEntry(ValueCache valueCache, int index) {
            Object[] values = new Object[] { valueCache.getValue(trapOid(index, 66)), valueCache.getValue(trapOid(index, 1)) };
            return SnmpConstants.ENABLED.equals(values[0]) && SnmpConstants.ENABLED.equals(values[1]);
        }
    };

    /**
     * Eight consecutive columns, 30 through 37.
     */
    public static RowSource sysInfoTraps = new RowSource() {
        public Vector fetchRows(int index) {
            Vector vb = new Vector();
            vb.add(trapOid(index, 30));
            vb.add(trapOid(index, 31));
            vb.add(trapOid(index, 32));
            vb.add(trapOid(index, 33));
            vb.add(trapOid(index, 34));
            vb.add(trapOid(index, 35));
            vb.add(trapOid(index, 36));
            vb.add(trapOid(index, 37));
            return vb;
        }

        public Vector fetchRowsChecked(int index, boolean setValue) {
            Vector checkedRows = fetchRows(index);
            StackTrapMibs.setFlagValues(checkedRows, setValue);
            return checkedRows;
        }

        // Checks the same eight columns as fetchRows; one column that is not enabled makes the
        // whole group report false.
        public boolean hasEntry(ValueCache valueCache, int index) {
            Object[] values = new Object[] { valueCache.getValue(trapOid(index, 30)), valueCache.getValue(trapOid(index, 31)), valueCache.getValue(trapOid(index, 32)), valueCache.getValue(trapOid(index, 33)), valueCache.getValue(trapOid(index, 34)), valueCache.getValue(trapOid(index, 35)), valueCache.getValue(trapOid(index, 36)), valueCache.getValue(trapOid(index, 37)) };
            return SnmpConstants.ENABLED.equals(values[0]) && SnmpConstants.ENABLED.equals(values[1]) && SnmpConstants.ENABLED.equals(values[2]) && SnmpConstants.ENABLED.equals(values[3]) && SnmpConstants.ENABLED.equals(values[4]) && SnmpConstants.ENABLED.equals(values[5]) && SnmpConstants.ENABLED.equals(values[6]) && SnmpConstants.ENABLED.equals(values[7]);
        }
    };

    /**
     * Single-column group on column 68; temperatureTraps and redundancyTraps differ only in the
     * column number.
     */
    public static RowSource temperatureTraps = new RowSource() {
        public Vector fetchRows(int index) {
            Vector vb = new Vector();
            vb.add(trapOid(index, 68));
            return vb;
        }

        public Vector fetchRowsChecked(int index, boolean setValue) {
            Vector checkedRows = fetchRows(index);
            StackTrapMibs.setFlagValues(checkedRows, setValue);
            return checkedRows;
        }

        public boolean hasEntry(ValueCache valueCache, int index) {
            Object[] values = new Object[] { valueCache.getValue(trapOid(index, 68)) };
            return SnmpConstants.ENABLED.equals(values[0]);
        }
    };

    /**
     * Single-column group on column 72.
     */
    public static RowSource redundancyTraps = new RowSource() {
        public Vector fetchRows(int index) {
            Vector vb = new Vector();
            vb.add(trapOid(index, 72));
            return vb;
        }

        public Vector fetchRowsChecked(int index, boolean setValue) {
            Vector checkedRows = fetchRows(index);
            StackTrapMibs.setFlagValues(checkedRows, setValue);
            return checkedRows;
        }

        public boolean hasEntry(ValueCache valueCache, int index) {
            Object[] values = new Object[] { valueCache.getValue(trapOid(index, 72)) };
            return SnmpConstants.ENABLED.equals(values[0]);
        }
    };

    /**
     * Returns the number after the last dot of each binding's OID, in Vector order; for
     * .1.3.6.1.4.1.81.7.9.3.2.1.2.5 the entry is 5. A non-numeric tail throws
     * NumberFormatException, and an empty Vector gives an empty array.
     */
    public static int[] parseIndexes(Vector vb) {
        int[] indexes = new int[vb.size()];
        String index = null;
        for(int i = 0; i < vb.size(); i++) {
            String oid = ((VarBind)vb.elementAt(i)).getOid().toString();
            int currentStart = oid.lastIndexOf('.');
            indexes[i] = Integer.parseInt(oid.substring(currentStart + 1, oid.length()));
        }
        return indexes;
    }

    /**
     * Converts each binding's value with toString in Vector order, so every binding must carry a
     * value.
     */
    public static String[] getAddresses(Vector newVB) {
        String[] addresses = new String[newVB.size()];
        for(int i = 0; i < newVB.size(); i++) {
            addresses[i] = ((VarBind)newVB.elementAt(i)).getValue().toString();
        }
        return addresses;
    }

    /**
     * Linear search by string value; the result is 1-based, so a match in the first element
     * returns 1, and -1 means no match. When addresses repeat, the first match wins.
     */
    public static int indexOfAddress(Vector existingVB, String newAddress) {
        String currentAddress = null;
        for(int i = 0; i < existingVB.size(); i++) {
            currentAddress = ((VarBind)existingVB.elementAt(i)).getValue().toString();
            if(currentAddress != null && currentAddress.equals(newAddress)) {
                if(log.isDebugEnabled())
                    log.debug(new StringBuffer().append("currentAddress: ").append(currentAddress).append(", found: ").append(i + 1).toString());
                return i + 1;
            }
        }

        return -1;
    }

    /**
     * Appends index and column to the fixed table prefix; index 3 with column 12 gives
     * .1.3.6.1.4.1.81.7.9.3.7.1.3.3.12.
     */
    private static VarBind stackTrapOid(int index, int oid) {
        return new VarBind(new StringBuffer().append(".1.3.6.1.4.1.81.7.9.3.7.1.3.").append(index).append(".").append(oid).toString());
    }

    /**
     * Binding for the address column of destination row index, carrying snmpIp as an IpAddress
     * value; index 5 yields .1.3.6.1.4.1.81.7.9.3.2.1.2.5.
     */
    public static VarBind trapOidWithString(int index, String snmpIp) {
        VarBind vb = new VarBind(new StringBuffer().append(".1.3.6.1.4.1.81.7.9.3.2.1.2.").append(index).toString());
        vb.setValue(new IpAddress(snmpIp));
        return vb;
    }

    /**
     * Same row index in the neighbouring column 3, valued with statusValue, which uses the STATUS_
     * constants rather than the ENABLED/DISABLED pair used for trap categories.
     */
    public static VarBind trapOidWithFlag(int index, boolean flag) {
        VarBind vb = new VarBind(new StringBuffer().append(".1.3.6.1.4.1.81.7.9.3.2.1.3.").append(index).toString());
        vb.setValue(statusValue(flag));
        return vb;
    }

    /**
     * One Integer is computed up front and set on every binding in place, so callers see the
     * change in the Vector they passed.
     */
    public static void setFlagValues(Vector cols, boolean setValue) {
        Integer value = enabledValue(setValue);
        for(int i = 0; i < cols.size(); i++)
            ((VarBind)cols.elementAt(i)).setValue(value);

    }

    public static Integer enabledValue(boolean flag) {
        return flag ? SnmpConstants.ENABLED : SnmpConstants.DISABLED;
    }

    public static Integer statusValue(boolean flag) {
        return flag ? SnmpConstants.STATUS_ENABLED : SnmpConstants.STATUS_DISABLED;
    }

    /**
     * Walks the address column from its base OID; each batch from nextBatch contributes only its
     * first binding, and the walk ends when nextBatch returns null, leaving a Vector of VarBinds
     * for parseIndexes and getAddresses.
     */
    public static Vector fetchAddresses(SNMP_Session session) throws SnmpException {
        MibTableWalker walker = new MibTableWalker(session);
        VarBind vb = new VarBind(".1.3.6.1.4.1.81.7.9.3.2.1.2");
        walker.addVarBind(vb);
        vb = null;
        Vector result = new Vector();
        Vector current;
        // The loop body is empty: the add runs as the update step after each non-null batch.
        for(; (current = walker.nextBatch()) != null; result.add(current.firstElement()));
        return result;
    }

    /**
     * Entry point used by every RowSource; it delegates to stackTrapOid.
     */
    public static VarBind trapOid(int index, int oid) {
        return stackTrapOid(index, oid);
    }

}
