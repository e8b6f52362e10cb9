/*
 * Editable table model that keeps every cell value, option, validity flag and row status in a
 * ValueHandler cache, and stores the row status as the cache's height. Edits through setValueAt
 * first save the cell's pre-edit value in a per-row column cache, then write the new value and
 * re-evaluate the row as modified. Rows move between stored, modified, inserted and deleted
 * states, and subclasses push those changes out through the abstract updateRows. reload and
 * reloadData call updateRows, then on the Swing event thread clear the saved values, reapply the
 * filter and move the navigator. commitChanges settles the same states locally, without calling
 * updateRows.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Vector;
import java.util.WeakHashMap;

import javax.swing.SwingUtilities;

public abstract class EditableTableModel extends SortableTableModel {
  private static final Log log = LogManager
      .getLogger("jaltatia.table.edit.EditableTableModel");
  /**
   * Keys are row objects, and each value is a WeakHashMap from column to the value the cell held
   * before its first edit; both reload paths clear the whole map.
   */
  public WeakHashMap columnCaches = new WeakHashMap();

  public ValueHandler cache;

  /**
   * When false, setCellValue skips saving pre-edit values.
   */
  public boolean cachingEnabled = true;
  public void setCachingEnabled(boolean enabled) { cachingEnabled = enabled; }

  public EditableTableModel(final ValueHandler cache) {
    setEnabled(false);
    this.cache = cache;
  }

  public boolean isCellEditable(final int rowIndex, final int columnIndex) {
    // Editability is the negation of isReadOnly, which itself returns the cache's isEditable
    // answer, so changing either method changes the other's meaning.
    return (!isReadOnly(getRowObject(rowIndex), (Column) super.columns
        .get(columnIndex)));
  }

  public boolean isCellEnabled(final int rowIndex, final int columnIndex) {
    return (isEditable(getRowObject(rowIndex),
        (Column) super.columns.get(columnIndex)));
  }

  public void setRowsState(final Vector list, final int state) {
    for (int i = 0; i < list.size(); i++) {
      // Every row's status is overwritten before the list is handed on; for example, state 1 loads
      // all rows as stored.
      getCache().setHeight(list.get(i), state);
    }
    super.setRows(list);
  }

  public WeakHashMap getColumnCache(final Object obj) {
    WeakHashMap map = (WeakHashMap) columnCaches.get(obj);
    // The per-row map is created lazily, so simply reading through this method leaves an empty
    // entry behind.
    if (map == null) {
      map = new WeakHashMap();
      putColumnCache(obj, map);
    }
    return (map);
  }

  public void putColumnCache(final Object obj, final WeakHashMap map) {
    columnCaches.put(obj, map);
  }

  public Vector getRowsOfType(final int state) {
    Vector out = new Vector();
    Vector rows = getRows();
    for (int i = 0; i < rows.size(); i++) {
      if (getRowStatus(rows.get(i)) == state) {
        out.add(rows.get(i));
      }
    }
    return (out);
  }

  public boolean isLegalCellValue2(final int rowIndex, final int columnIndex,
                                   final Object value) {
    try {
      return (isLegalValue(getRowObject(rowIndex),
          (Column) super.columns.get(columnIndex), value));
    } catch (Exception e) {
      // A validation that throws is logged and counted as illegal, so it blocks the edit instead
      // of propagating.
      log.error("Failed to check isLegalCellValue(" + rowIndex + ","
          + columnIndex + "," + value + ") Exception: " + e, e);
      return (false);
    }
  }

  public boolean isRowValid(final int rowIndex) {
    // The check stops at the first column whose current value fails.
    for (int i = 0; i < getColumnCount(); i++) {
      if (!isLegalCellValue2(rowIndex, i, getValueAt(rowIndex, i))) {
        return (false);
      }
    }
    return (true);
  }

  public boolean isValid() {
    for (int i = 0; i < getRowCount(); i++) {
      int status = getRowStatus(getRowObject(i));
      // Stored and deleted rows are skipped, so only rows with other statuses, such as modified or
      // inserted, are validated; an empty table counts as valid.
      if (status == 4
          || status == 1) {
        continue;
      }
      if (!isRowValid(i)) {
        return (false);
      }
    }
    return (true);
  }

  public Object[] getCellOptions(final int rowIndex, final int columnIndex) {
    return (readOptions(getRowObject(rowIndex),
        (Column) super.columns.get(columnIndex)));
  }

  /**
   * Sets the value at position (<tt>rowIndex</tt>, <tt>columnIndex</tt>) to
   * <tt>aValue</tt>
   */
  public void setValueAt(final Object value, final int rowIndex,
                         final int columnIndex) {
    // Read-only cells and illegal values are dropped silently apart from a debug log; if
    // setCellValue throws, the row status and events stay untouched.
    if (!isCellEditable(rowIndex, columnIndex)) {
      if (log.isDebugEnabled()) {
        log.debug("Trying to set a RO cell");
      }
      return;
    }
    if (!isLegalCellValue2(rowIndex, columnIndex, value)) {
      if (log.isDebugEnabled()) {
        log.debug("Trying to set an illegal value to cell : " + value);
      }
      return;
    }
    try {
      setCellValue(getRowObject(rowIndex),
          (Column) super.columns.get(columnIndex), value);
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }
    // Requesting status 2 lets setRowStatus decide between modified and stored from the cache's
    // per-column flags.
    setRowStatus(getRowObject(rowIndex), 2);
    fireTableRowsUpdated(rowIndex, rowIndex);
  }

  public void setCellValueAt(final Object value, final int rowIndex,
                             final int columnIndex) {
    if (!isCellEditable(rowIndex, columnIndex)) {
      if (log.isDebugEnabled()) {
        log.debug("Trying to set a RO cell");
      }
      return;
    }
    if (!isLegalCellValue2(rowIndex, columnIndex, value)) {
      if (log.isDebugEnabled()) {
        log.debug("Trying to set an illegal value to cell : " + value);
      }
      return;
    }
    try {
      // Unlike setValueAt, this writes through the cache's applyValue and saves no pre-edit value
      // in the column cache.
      writeCell(getRowObject(rowIndex),
          (Column) super.columns.get(columnIndex), value);
    } catch (Exception e) {
      log.error("", e);
      return;
    }
    setRowStatus(getRowObject(rowIndex), 2);
    fireTableRowsUpdated(rowIndex, rowIndex);
  }

  /**
   * Returns the value cache
   * 
   * @return cache
   */
  public ValueHandler getCache() {
    return (this.cache);
  }

  public void setCache(final ValueHandler cache) {
    this.cache = cache;
  }

  public Column[] getColumnArray() {
    Column[] out = (Column[]) super.columns.toArray(new Column[] {});
    return (out);
  }

  public void markRowDeleted(final Object row) {
    int i = indexOfRow(row);
    if (i < 0) {
      return;
    }
    int status = getRowStatus(row);
    // Status 3 or 0 rows are dropped from the model at once with a delete event; any other row
    // stays visible as status 4 until updateRows or commitChanges handles it.
    if (status == 3
        || status == 0) {
      forgetRow(row);
      fireTableRowsDeleted(i, i);
    } else {
      setRowStatus(row, 4);
      fireTableRowsUpdated(i, i);
    }
  }

  public void forgetRow(final Object row) {
    // Both the full list and the filtered list lose the row, and no event is fired here, so
    // callers must fire one.
    rows.remove(row);
    super.filteredRows.remove(row);
  }

  public void reload(final ObjectPredicate predicate, final boolean sameRow) {
    try {
      // Failures are printed, not thrown, and the deferred navigation still runs.
      updateRows(rows, predicate, getEventBatch());
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The second half runs later on the Swing event thread: saved values are cleared, the filter
    // is reapplied, and the navigator steps back when it can, then forward again if sameRow.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        columnCaches.clear();
        applyFilter(getEventBatch());
        if (getEventBatch().hasNext()) {
          getEventBatch().movePrevious();
        }
        if (sameRow) {
          getEventBatch().moveNext();
        }
      }
    });
  }

  public void reloadData(final boolean sameRow) throws Exception {
    // Unlike reload, there is no predicate and failures propagate, so the deferred event-thread
    // step is not scheduled.
    updateRows(rows, (ObjectPredicate) null, getEventBatch());
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        columnCaches.clear();
        applyFilter(getEventBatch());
        if (getEventBatch().hasNext()) {
          getEventBatch().movePrevious();
        }
        if (sameRow) {
          getEventBatch().moveNext();
        }
      }
    });
  }

  public abstract void updateRows(Vector rows, ObjectPredicate predicate,
                                  TableNavigator navigator) throws Exception;

  public boolean hasModifiedRows() {
    for (int i = 0; i < getRows().size(); i++) {
      // Any status other than 1, including inserted and deleted rows, counts as a change.
      if (getRowStatus(getRows().get(i)) != 1) {
        return (true);
      }
    }
    return (false);
  }

  public void commitChanges() {
    getColumnArray();
    Vector rows = this.rows;
    for (int i = 0; i < rows.size(); i++) {
      Object row = getRows().get(i);
      int rowStatus = getRowStatus(row);
      // Modified and deleted rows are settled locally as stored, so deleted rows stay in the list;
      // inserted rows are dropped, and i-- keeps the loop in step after forgetRow.
      if (rowStatus == 2
          || rowStatus == 4) {
        commitRow(row);
      } else if (rowStatus == 3) {
        forgetRow(row);
        i--;
      }
    }
    refresh();
  }

  public void commitRow(final Object row) {
    // Every column's cached value is reset before the row is marked stored.
    storeAllColumns(row);
    setRowStatus(row, 1);
  }

  public void storeColumn(final Object row, final Column col) {
    getCache().resetValue(row, col);
    // Status 2 is only a request here; after the reset it can settle back to 1.
    setRowStatus(row, 2);
  }

  public void storeAllColumns(final Object row) {
    Vector cols = getColumns();
    for (int i = 0; i < cols.size(); i++) {
      getCache().resetValue(row, (Column) cols.get(i));
    }
  }

  public void setCellValue(final Object row, final Column column,
                           final Object value) throws Exception {
    // Only the first edit of a row and column saves the prior value, so the column cache keeps the
    // value held before the first edit until a reload clears it.
    if (isCachingEnabled() && !hasCachedValue(row, column)) {
      // only stores if no value is in the cache.
      Object tempValue = getCellValue(row, column);
      getColumnCache(row).put(column, tempValue);
    }
    getCache().setValue(row, column, value);
  }

  public boolean hasCachedValue(final Object row, final Column column) {
    // The map is checked directly so that this query does not create an empty per-row map through
    // getColumnCache.
    if (this.columnCaches.get(row) == null) {
      return (false);
    }
    return (getColumnCache(row).containsKey(column));
  }

  public boolean isCachingEnabled() {
    return (cachingEnabled);
  }

  public void writeCell(final Object row, final Column column,
                        final Object value) throws Exception {
    getCache().applyValue(row, column, value);
  }

  public Object[] readOptions(final Object row, final Column column) {
    return (getCache().getOptions(row, column));
  }

  public boolean isLegalValue(final Object row, final Column column,
                              final Object value) throws Exception {
    return (getCache().isValidValue(row, column, value));
  }

  public boolean isReadOnly(final Object row, final Column column) {
    // Returns the cache's isEditable answer unchanged; callers treat true as read-only.
    return (getCache().isEditable(row, column));
  }

  public boolean isEditable(final Object row, final Column column) {
    return (getCache().canSelect(row, column));
  }

  public boolean hasModifiedColumn(final Object obj) {
    Vector cols = getColumns();
    for (int i = 0; i < cols.size(); i++) {
      if (isModified(obj, (Column) cols.get(i))) {
        return (true);
      }
    }
    return (false);
  }

  public boolean isModified(final Object row, final Column column) {
    // Modified means whatever the cache's isRequired reports for the cell.
    return (getCache().isRequired(row, column));
  }

  // row states: 1 stored, 2 modified, 3 inserted, 4 deleted
  public int getRowStatus(final Object row) {
    return getCache().getHeight(row);
  }

  public Object copyRow(final Object row) {
    // SnmpTableModel overrides this to attach a copy of the row's binding table as well.
    return getCache().copyValue(row);
  }

  // a copy of the given row, to paste
  public Object getRowObject(final Object row) {
    return copyRow(row);
  }

  public void setRowStatus(final Object row, final int state) {
    switch (state) {
      case 2:
        // A status 2 request only affects rows at 1 or 2: they become 2 if any column is modified,
        // otherwise 1. Inserted and deleted rows keep their status, so an edited status 3 row is
        // still created, not updated.
        if (cache.getHeight(row) == 1
            || cache.getHeight(row) == 2) {
          int newState = hasModifiedColumn(row) ? 2 : 1;
          cache.setHeight(row, newState);
        }
        break;
      default:
        // Every other state is written straight to the cache.
        cache.setHeight(row, state);
    }
  }

  public Object newRow(final int index) {
    return new ValueStore();
  }

  public boolean canRetrieve(final Vector rows) {
    return true;
  }

  /**
   * Returns true if any of the given rows is modified or deleted.
   */
  public boolean hasChanges(final Vector rows) {
    // Only modified or deleted rows count; inserted rows do not, and an empty vector gives false.
    if (rows.size() == 0) {
      return false;
    }
    int modifiedRows = 0;
    for (int i = 0; i < rows.size(); i++) {
      int status = getRowStatus(rows.elementAt(i));
      if (status == 4
          || status == 2) {
        return true;
      }
    }
    return false;
  }

  public boolean hasNonDeletedRows(final Vector rows) {
    // True as soon as one row is not at status 4; an empty vector gives false.
    if (rows.size() == 0) {
      return false;
    }
    for (int i = 0; i < rows.size(); i++) {
      if (getRowStatus(rows.get(i)) != 4) {
        return true;
      }
    }
    return false;
  }

  public Converter getColumnInfo(final int col) {
    // The column's formatter is returned as its converter.
    return (getColumn(col).getFormatter());
  }
}
