package unnamed;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The configurable MGC list as a table: one row an MGC address, in the order
 * the gateway tries them. The list property holds the addresses separated by
 * commas (chosen); applying the rows gives it their addresses, which the
 * dialog's apply then writes to the gateway.
 */
public class MgcTableModel extends ModelTable
{
    public Property list;

    public ColumnDefinition number = new ColumnDefinition("#", true) {
        public Object getValue(Object row) {
            return String.valueOf(indexOfRow(row) + 1);
        }
    };

    public ColumnDefinition address = new ColumnDefinition(DeviceFieldLabels.mgcIpAddress, false, true, null) {
        public boolean isLegal(Object row, Object value) {
            return value != null && IpAddress.isValid(value.toString());
        }
    };

    public MgcTableModel(Property list, boolean readOnly)
    {
        this.list = list;
        setEnabled(!readOnly);
        addColumn(number);
        addColumn(address);
    }

    /**
     * Reads the rows again from the list as the gateway last gave it.
     */
    public void refresh()
    {
        Vector rows = new Vector();
        Object value = list.getActualValue();
        StringTokenizer addresses = new StringTokenizer(value == null ? "" : value.toString(), ", ");
        while (addresses.hasMoreTokens()) {
            ValueStore row = new ValueStore();
            row.assignAndCommit(address, addresses.nextToken());
            row.setMode(1);
            rows.add(row);
        }
        setRows(rows);
    }

    /**
     * The addresses of the rows that are not deleted become the list's value.
     */
    public void updateRows(Vector rows, ObjectPredicate predicate, TableNavigator navigator)
    {
        if (!hasModifiedRows())
            return;
        StringBuffer addresses = new StringBuffer();
        for (int i = 0; i < rows.size(); i++) {
            Object value = address.getValue(rows.get(i));
            if (getRowStatus(rows.get(i)) != 4 && value != null)
                addresses.append(addresses.length() == 0 ? "" : ",").append(value);
        }
        try {
            list.setValue(addresses.toString());
        } catch (IllegalArgumentException e) {
            if (predicate == null || !predicate.accepts(e))
                return;
        }
        super.updateRows(rows, predicate, navigator);
    }
}
