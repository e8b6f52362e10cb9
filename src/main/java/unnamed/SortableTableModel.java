/*
 * Keeps every row object in rows and shows a JTable only filteredRows: the rows that pass the
 * current RowFilter, ordered by the sort column. Every row index the table sees is a position in
 * that list. Each change to rows, the filter or the sort goes through applyFilter, which rebuilds
 * filteredRows and then calls moveNext on a TableNavigator. The default navigator, eventBatch,
 * turns such calls into Swing table events on the event dispatch thread. Cell values, names,
 * classes, tooltips and panels come from the Column objects, which read them from a row object.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * Table model over a vector of row objects and a vector of {@link Column}s: the columns
 * read the cell values from the row objects. Rows can be sorted by a column and filtered
 * by a {@link RowFilter}; the rows shown are the filtered rows.
 */
public class SortableTableModel extends AbstractTableModel {

  /**
   * Holds Column objects, and a column's model index is its position here.
   */
  public Vector columns = new Vector();
  public Vector rows = new Vector();
  /**
   * The rows shown, a new Vector built by each applyFilter call; table row indices refer to this
   * list, not to rows.
   */
  public Vector filteredRows = new Vector();
  public RowFilter filter = null;
  public boolean enabled = true;
  /**
   * Index into columns of the column rows are sorted by, or -1 for insertion order; applyFilter
   * ignores values outside the column range.
   */
  public int sortColumn = -1;

  /** Fires the table events of the row changes the model makes (on the event thread). */
  public TableNavigator eventBatch = new TableNavigator() {
    // moveTo and extendSelection pass kind 0 and so fire a row-update event for their range.
    // selectRange and clearRange pass a nonzero kind, and moveNext passes a negative row; each of
    // these fires a full data-changed event.
    public void moveTo(final int rowIdx) { fire(rowIdx, rowIdx, 0); }
    public boolean hasNext() { return false; }
    public void moveNext() { fire(-1, -1, 0); }
    public void movePrevious() { }
    public void selectRange(int sIdx, int eIdx) { fire(sIdx, eIdx, 1); }
    public void extendSelection(int sIdx, int eIdx) { fire(sIdx, eIdx, 0); }
    public void clearRange(int sIdx, int eIdx) { fire(sIdx, eIdx, -1); }
  };

  /**
   * A negative first row or a nonzero kind gives fireTableDataChanged; otherwise rows first to
   * last are reported updated. Off the event thread the firing is queued with invokeLater, so
   * listeners run on that thread in both cases.
   */
  public void fire(final int first, final int last, final int kind) {
    Runnable run = new Runnable() {
      public void run() {
        if (first < 0 || kind != 0) fireTableDataChanged();
        else fireTableRowsUpdated(first, last);
      }
    };
    if (SwingUtilities.isEventDispatchThread()) run.run();
    else SwingUtilities.invokeLater(run);
  }

  public TableNavigator getEventBatch() {
    return eventBatch;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public int getRowCount() {
    return filteredRows.size();
  }

  public int getColumnCount() {
    return columns.size();
  }

  public String getColumnName(int column) {
    return getColumn(column).getName();
  }

  // the table picks each column's editor and renderer by its value class (IntegerEditor for Integer)
  public Class getColumnClass(int column) {
    return getColumn(column).getValueClass();
  }

  public Object getValueAt(int rowIndex, int columnIndex) {
    return getCellValue(getRowObject(rowIndex), getColumn(columnIndex));
  }

  public Object getCellValue(Object row, Column column) {
    // A null row, which getRowObject gives for an index out of range, yields a null cell instead
    // of calling the column.
    return row == null ? null : column.getValue(row);
  }

  public String getCellText(int rowIndex, int columnIndex) {
    Object row = getRowObject(rowIndex);
    // A column's non-null tooltip text takes precedence over the cell value's toString.
    String tip = row == null ? null : getColumn(columnIndex).getTooltip(row);
    if (tip != null) return tip;
    Object value = getValueAt(rowIndex, columnIndex);
    return value == null ? null : value.toString();
  }

  public JPanel getCellComponent(int rowIndex, int columnIndex) {
    Object row = getRowObject(rowIndex);
    return row == null ? null : getColumn(columnIndex).getPanel(row);
  }

  public void addColumn(Column column) {
    columns.add(column);
    if (column instanceof AbstractColumn) ((AbstractColumn) column).setOwner(this);
    // Fires a structure change because the column count has changed, not just cell data.
    fireTableStructureChanged();
  }

  public Vector getColumns() {
    return columns;
  }

  public Column getColumn(int index) {
    return (Column) columns.get(index);
  }

  public Vector getRows() {
    return rows;
  }

  public void setRows(Vector list) {
    // Copies the list, so later changes to the caller's list do not reach the model.
    rows = new Vector(list);
    applyFilter(getEventBatch());
  }

  public Object getRowObject(int index) {
    // The index is a position in filteredRows; an out-of-range index gives null rather than an
    // exception.
    if (index < 0 || index >= filteredRows.size()) return null;
    return filteredRows.get(index);
  }

  public Object getRowAt(int index) {
    return getRowObject(index);
  }

  public int indexOfRow(Object row) {
    return filteredRows.indexOf(row);
  }

  public void insertRow(Object row, Object before, TableNavigator navigator) {
    // before is looked up in the unfiltered rows. When it is null or not there, the row is
    // appended, and the filter may still hide it or the sort may move it.
    int at = before == null ? -1 : rows.indexOf(before);
    if (at < 0) rows.add(row);
    else rows.insertElementAt(row, at);
    applyFilter(navigator != null ? navigator : getEventBatch());
  }

  public void addRow(Object row, Object before) {
    insertRowBefore(row, before);
  }

  public boolean hasFilter() {
    return filter != null;
  }

  public void insertRowBefore(Object row, Object before) {
    insertRow(row, before, getEventBatch());
  }

  public void clearRows(TableNavigator navigator) {
    rows.clear();
    applyFilter(navigator);
  }

  public void setFilter(RowFilter filter, boolean apply) {
    this.filter = filter;
    if (apply) applyFilter(getEventBatch());
  }

  /** Rebuilds the rows shown from the rows that pass the filter, in the sort order. */
  public void applyFilter(TableNavigator navigator) {
    Vector shown = new Vector();
    // Rows that pass keep their relative order from rows; a null filter passes all of them.
    for (int i = 0; i < rows.size(); i++) {
      if (filter == null || filter.accept(rows.get(i))) shown.add(rows.get(i));
    }
    if (sortColumn >= 0 && sortColumn < columns.size()) {
      final Column column = getColumn(sortColumn);
      Collections.sort(shown, new Comparator() {
        public int compare(Object o1, Object o2) {
          // A negative sort order swaps the arguments, which gives descending order.
          // Collections.sort is stable, so rows that compare equal keep their order from rows.
          return column.getSortOrder() < 0 ? column.compare(o2, o1) : column.compare(o1, o2);
        }
      });
    }
    filteredRows = shown;
    // With eventBatch, this call passes row -1 and so fires fireTableDataChanged.
    navigator.moveNext();
  }

  public void refresh() {
    applyFilter(getEventBatch());
  }

  public void sortByColumn(int columnIndex, boolean ascending) {
    Column column = getColumn(columnIndex);
    // A column that is not sortable leaves sortColumn, its order and the rows unchanged.
    if (!column.isSortable()) return;
    sortColumn = columnIndex;
    column.setSortOrder(ascending ? 1 : -1);
    applyFilter(getEventBatch());
  }

  public void toggleSortColumn(int columnIndex) {
    if (columnIndex < 0 || columnIndex >= columns.size()) return;
    Column column = getColumn(columnIndex);
    // Toggling the current sort column flips its order, and any other column starts ascending.
    // Example: column 2 sorted with order 1 and toggled gets ascending false, so its order becomes
    // -1.
    sortByColumn(columnIndex, sortColumn == columnIndex ? column.getSortOrder() < 0 : true);
  }
}
