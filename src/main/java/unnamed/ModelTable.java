/*
 * Table model that makes one pass over a row vector. It saves rows with status 2 or 3 and then
 * sets them to 1, forgets rows with status 4, and reports each row's position to a navigator.
 */
package unnamed;

import java.util.Vector;

public class ModelTable extends EditableTableModel {
	public int visibleRows = 0;
	public boolean modified = false;

	public ModelTable() {
		super(new DefaultValueHandler());
	}

	/** Starts a fresh load: the rows held are dropped and the caller adds the rows read again. */
	public void reload() throws SnmpException { clearRows(getEventBatch()); }

	public void setVisibleRows(int count) { visibleRows = count; }

	public void setModified(boolean modified) { this.modified = modified; }

	public void updateRows(final Vector rows, final ObjectPredicate predicate, final TableNavigator navigator) {
		boolean doRemove = false;
		getCache();
		getColumnArray();
		int index = 0;
		for (int rowIx = 0; rowIx < rows.size(); rowIx++) {
			final Object row = rows.get(rowIx);
			// With a filter, the navigator gets the row's table index rather than its position in
			// the vector.
			index = hasFilter() ? indexOfRow(row) : rowIx;
			int rowStatus = getRowStatus(row);
			doRemove = false;
			try {
				// On failure the status is left unchanged. If the predicate rejects the exception,
				// the pass stops; otherwise the row still goes to the navigator.
				if ((rowStatus == 2) || (rowStatus == 3)) {
					doRemove = false;
					saveRows(row);
					setRowStatus(row, 1);
				} else if (rowStatus == 4) {
					// the row leaves the list, so the same position is visited again
					doRemove = true;
					forgetRow(row);
					rowIx--;
				}
			} catch (Exception ex) {
				if ((predicate != null) && !predicate.accepts(ex)) {
					return;
				}
			}
			if (doRemove) {
				navigator.clearRange(index, index);
			} else {
				navigator.extendSelection(index, index);
			}
		}
	}

	public void saveRows(final Object row) throws Exception {
		// Only a DefaultValueHandler cache is refreshed, column by column; with any other cache,
		// saving does nothing.
		if (!(getCache() instanceof DefaultValueHandler)) {
			return;
		}
		DefaultValueHandler cache = (DefaultValueHandler) getCache();
		Vector columns = getColumns();
		for (int colIx = 0; colIx < columns.size(); colIx++) {
			final Column column = (Column) columns.get(colIx);
			cache.refreshValue(row, column);
		}
	}
}
