/*
 * A table column whose value for a row is the value handler's getHeight for that row, boxed as an
 * Integer, under a fixed column name.
 */
package jaltatia.table.edit;

import unnamed.AbstractColumn;
import unnamed.EditableTableModel;
import unnamed.ValueHandler;

/**
 * This column displays a row's edit state as an integer.
 */

public class EditableRowStateColumn
        extends AbstractColumn {

	public EditableRowStateColumn(String column_name, ValueHandler cache_reference) {
		_column_name = column_name;
		_value_handler = cache_reference;
	}

	/**
	 * Uses the model's cache as the value handler.
	 */
	public EditableRowStateColumn(String column_name, EditableTableModel model) {
		this(column_name, model.getCache());
	}
  
  public java.lang.String getName() {
    return _column_name;
  }

	/**
	 * Boxes a new Integer on every call.
	 */
	public Object getValue(Object row) {
		return new Integer(_value_handler.getHeight(row));
	}

	public String _column_name;
	public ValueHandler _value_handler;

}
