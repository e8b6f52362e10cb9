package unnamed;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.event.TableModelEvent;

/**
 * The configurable MGC list as a table: one row an MGC address, in the order
 * the gateway tries them. The list property holds the addresses separated by
 * commas (chosen); editing the rows gives it their addresses, which the
 * dialog's apply writes to the gateway.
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
     * Reads the rows again from the list as the gateway last gave it, dropping
     * the edits.
     */
    public void refresh()
    {
        list.clearValue();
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
     * Each edit of the rows gives the list the addresses of the rows that are
     * not deleted, for the dialog's apply to write, once every row is valid;
     * rows the row editor has applied keep it until the dialog writes it.
     */
    public void fireTableChanged(TableModelEvent e)
    {
        super.fireTableChanged(e);
        if (!hasModifiedRows())
            return;
        list.clearValue();
        if (!isValid())
            return;
        StringBuffer addresses = new StringBuffer();
        for (int i = 0; i < getRows().size(); i++) {
            Object value = address.getValue(getRows().get(i));
            if (getRowStatus(getRows().get(i)) != 4 && value != null)
                addresses.append(addresses.length() == 0 ? "" : ",").append(value);
        }
        list.setValue(addresses.toString());
    }
}
