package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * The selected ports: name, PVID, VLAN mode and binding mode, sortable by column.
 */
public class VlanPortTableModel extends AbstractTableModel {
    public static final String[] columns = { "Port", "PVID", "VLAN Mode", "Binding Mode" };
    public VlanConfig controller;
    public Vector rows = new Vector();
    public int sortColumn = -1;
    public boolean ascending = true;

    public VlanPortTableModel(VlanConfig controller) {
        this.controller = controller;
    }

    public void setRows(Vector v) {
        rows = new Vector(v);
        if (sortColumn >= 0) {
            sort();
        }
        fireTableDataChanged();
    }

    /** Sorts by the column; sorting again by the same column reverses the order when toggle is set. */
    public void sortByColumn(int column, boolean toggle) {
        ascending = column == sortColumn && toggle ? !ascending : true;
        sortColumn = column;
        sort();
        fireTableDataChanged();
    }

    public void sort() {
        Collections.sort(rows, new Comparator() {
            public int compare(Object a, Object b) {
                int c = sortColumn == 0 ? ((Comparable) a).compareTo(b)
                        : String.valueOf(getValue((VlanDevicePort) a, sortColumn)).compareTo(String.valueOf(getValue((VlanDevicePort) b, sortColumn)));
                return ascending ? c : -c;
            }
        });
    }

    public Object getValue(VlanDevicePort p, int column) {
        switch (column) {
        case 0:
            return controller.describePort(p);
        case 1:
            return p.pvid().getValue();
        case 2:
            return p.duplex().getValue();
        default:
            return p.speed().getValue();
        }
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return columns.length;
    }

    public String getColumnName(int column) {
        return columns[column];
    }

    public Object getValueAt(int row, int column) {
        return getValue((VlanDevicePort) rows.elementAt(row), column);
    }
}
