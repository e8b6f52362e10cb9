/*
 * Swing table model for a grid of Boolean check cells, where each cell stands for the channel
 * whose ifIndex matches its column-major position counting from 1. setItems must supply the Vector
 * of Channel objects before any lookup, since findItem walks it directly. refresh fills every cell
 * from whether its channel already has a group; the cell is editable only for an ungrouped channel
 * or one in the current channelGroup; getSelectedItems maps checked cells back to channels under
 * the same rule. resize and the constructors leave every cell null until refresh or setValueAt
 * fills it.
 */
package unnamed;

import jaltatia.g350dm.element.wan.kernel.ChannelGroup;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class ChannelGroupTableModel extends AbstractTableModel {

    /**
     * Grid size; toIndex and isCellChecked divide by rowCount, so it must match the cells array.
     */
    public int columnCount = 4;
    public int rowCount = 8;
    /**
     * Check state per cell, indexed [row][column]; entries stay null until refresh or setValueAt
     * sets them.
     */
    public Boolean[][] cells = null;
    public Vector items = null;
    /**
     * Group being edited; channels already in this group stay editable and selectable, while
     * channels in any other group are locked.
     */
    public ChannelGroup channelGroup = null;

    public ChannelGroupTableModel() {

        this(8, 4);
    }

    public ChannelGroupTableModel(int rows, int columns) {

        rowCount = rows;
        columnCount = columns;
        cells = new Boolean[rows][columns];
    }
    public Object getValueAt(int row, int column) {

        return cells[row][column];
    }

    public boolean isCellEditable(int row, int col) {

        Channel i = findItemAt(row, col);

        if (i == null) {

            return false;
        }

        // An ungrouped channel is always editable; with channelGroup null, a grouped channel is
        // editable only if its group's equals accepts null.
        return ((!i.hasGroup()) || (i.getGroup().equals(channelGroup)));
    }

    public void setValueAt(Object value, int row, int column) {

        cells[row][column] = (Boolean) value;
        fireTableCellUpdated(row, column);
    }

    public int getColumnCount() {

        return columnCount;
    }

    public int getRowCount() {

        return rowCount;
    }

    /**
     * Replaces the cell array, dropping every check state; call refresh afterwards to refill it.
     */
    public void resize(int newRows, int newCols) {

        columnCount = newCols;
        rowCount = newRows;
        cells = new Boolean[newRows][newCols];
    }

    public String getColumnName(int col) {

        return "";
    }

    public static Class class$java$lang$Boolean;

    /**
     * Caches the Boolean class in the static field on first use, so every column renders and edits
     * as a checkbox.
     */
    public Class getColumnClass(int col) {

        return class$java$lang$Boolean == null
               ? (class$java$lang$Boolean =
                  classForName("java.lang.Boolean"))
               : class$java$lang$Boolean;
    }

    /**
     * Column-major, counting from 1: with 8 rows, row 2, column 1 gives 8*1 + 2 + 1 = 11.
     */
    public int toIndex(int row, int col) {

        return (getRowCount() * col) + row + 1; //require: offsets start at 1
    }

    /**
     * Builds the cell label: the channel's ifIndex, padded with a space when it is one character,
     * followed by the group's name in parentheses when the channel has one. An empty cell yields
     * "".
     */
    public String describeCell(int row, int col) {

        Channel i = findItemAt(row, col);

        if (i == null) {
            findItemAt(row, col);
        }

        StringBuffer desc = new StringBuffer(0);
        String ifIndex = (i == null)
                         ? ""
                         : ("" + i.getIfIndex());

        desc.append(ifIndex);

        if (desc.length() == 1) {

            desc.append(" ");
        }

        if ((i != null) && (i.hasGroup())) {

            desc.append(" (");
            desc.append(i.getGroup().getName4());
            desc.append(")");
        }

        return desc.toString();
    }

    public void setItems(Vector v) {

        items = v;
    }

    public void setChannelGroup(ChannelGroup g) {
        channelGroup = g;

    }

    public boolean hasChannelGroup() {

        return channelGroup != null;
    }

    /**
     * Cells with no matching channel are set FALSE and grouped channels are set TRUE, so after
     * this the checks show current membership; one data-changed event covers the whole grid.
     */
    public void refresh() {

        for (int ii = 0; ii < getRowCount(); ++ii) {

            for (int jj = 0; jj < getColumnCount(); ++jj) {

                Channel i = findItemAt(ii, jj);

                if (i == null) {

                    cells[ii][jj] = Boolean.FALSE;
                    continue;
                }

                cells[ii][jj] = (i.hasGroup()) ? Boolean.TRUE : Boolean.FALSE;
            }
        }

        fireTableDataChanged();
    }

    /**
     * Linear search; returns the first channel with that ifIndex, or null.
     */
    public Channel findItem(int ifIndex) {

        for (int ii = 0; ii < items.size(); ++ii) {

            Channel i = (Channel) items.get(ii);

            if (i.getIfIndex() == ifIndex) {

                return i;
            }
        }

        return null;
    }

    public Channel findItemAt(int row, int col) {

        return findItem(toIndex(row, col));
    }

    /**
     * Keeps checked channels that are ungrouped, or that belong to channelGroup when one is set;
     * checked channels of another group are left out.
     */
    public Vector getSelectedItems() {

        Vector ans = new Vector();
        Channel i = null;

        for (int ii = 0; ii < items.size(); ++ii) {

            i = (Channel) items.get(ii);

            if (!isCellChecked(i)) {

                continue;
            }

            if (!i.hasGroup() ||
                (hasChannelGroup() && i.getGroup().equals(channelGroup))) {
                ans.add(i);
            }
        }

        return ans;
    }

    /**
     * Inverts toIndex: ifIndex 11 with 8 rows gives offset 10, column 10 / 8 = 1 and row 10 % 8 =
     * 2. An ifIndex of 0, a position outside the grid, or a still-null cell all end as false, the
     * last two through the caught exception.
     */
    public boolean isCellChecked(Channel i) {

        if (i.getIfIndex() == 0) {

            return false;
        }

        int offset = i.getIfIndex() - 1;
        int col = offset / getRowCount();
        int row = offset % getRowCount();

        try {

            return (cells[row][col]).booleanValue();
        }
        catch(Exception ex) {

            return false;
        }
    }

    /**
     * Turns a missing class into NoClassDefFoundError, so callers need not handle a checked
     * exception.
     */
    public static Class classForName(String className) {

        try {

            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {

            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
