/*
 * Table model for Configuration rows when editable. Storing a row resets its components, a row
 * counts as modified when something is selected, and saving calls the row's own save. Other rows,
 * or any row when the table is not editable, use ModelTable's handling. Rows that report available
 * are never marked deleted.
 */
package unnamed;

import jaltatia.config.Configuration;

import java.util.Vector;

public class ConfigTable extends ModelTable {
	public ExceptionHandler model = null;

	public boolean editable = true;

	public ConfigTable() {
		super();
		// ConfigModel extends DefaultValueHandler, so ModelTable.saveRows still refreshes through
		// this cache.
		setCache(new ConfigModel());
	}

	public boolean isEditable() {
		return editable;
	}

	public void storeAllColumns(final Object row) {
		if ((!isEditable()) || (!(row instanceof Configuration))) {
			super.storeAllColumns(row);
			return;
		}
		((Configuration) row).resetComponents();
	}

	public boolean hasModifiedColumn(final Object row) {
		if ((!isEditable()) || (!(row instanceof Configuration))) {
			return super.hasModifiedColumn(row);
		}
		return ((Configuration) row).hasSelected();
	}

	public void saveRows(final Object row) throws Exception {
		if ((!isEditable()) || (!(row instanceof Configuration))) {
			super.saveRows(row);
			return;
		}
		((Configuration) row).save();
	}

	public void addColumns(final String[] keys, final String[] captions, final boolean[] readOnly) {
		// A null keys array makes each caption its own key. The length of captions sets the column
		// count, so keys and readOnly need at least that many entries.
		final String[] keyNames = (keys != null) ? keys : captions;
		for (int colIx = 0; colIx < captions.length; colIx++) {
			addColumn(new ConfigKeyAttribute(keyNames[colIx], readOnly[colIx], captions[colIx]));
		}
	}

	public void addColumns(final String[] keys, final String[] captions, final boolean[] readOnly,
			final Class[] valueClasses) {
		final String[] keyNames = (keys != null) ? keys : captions;
		for (int colIx = 0; colIx < captions.length; colIx++) {
			// A final copy lets the anonymous column read its index after the loop has moved on.
			final int _colIx = colIx;
			addColumn(new ConfigKeyAttribute(keyNames[colIx], readOnly[colIx], captions[colIx]) {
				public Class getValueClass() {
					return valueClasses[_colIx];
				}
			});
		}
	}

	public boolean hasNonDeletedRows(final Vector rows) {
		if (rows.size() == 0) {
			return false;
		}
		for (int rowIx = 0; rowIx < rows.size(); rowIx++) {
			final Object row = rows.get(rowIx);
			// Available Configuration rows are skipped, so they never count as surviving rows.
			if (((row instanceof Configuration)) && (((Configuration) row).isAvailable())) {
				continue;
			}
			// Status 4 is the status that ModelTable.updateRows removes. Any other status means a
			// row survives; an empty vector gives false.
			if (getRowStatus(row) != 4) {
				return true;
			}
		}
		return false;
	}

	public void markRowDeleted(final Object row) {
		if (((row instanceof Configuration)) && (((Configuration) row).isAvailable())) {
			return;
		}
		super.markRowDeleted(row);
	}
}
