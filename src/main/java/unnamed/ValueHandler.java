/*
 * Per-cell editing policy for a table: given a row key and a Column, an implementation reports
 * options, validity, editability, selectability and whether a value is required, stores values,
 * and keeps an integer height per row.
 */
package unnamed;

public interface ValueHandler {

public void resetValue(Object key, Column column);
public Object copyValue(Object value);

public void setValue(Object key, Column column, Object value) 
  throws Exception;
public void applyValue(Object key, Column column, Object value) 
   throws Exception;

public Object[] getOptions(Object key, Column column);

public boolean isValidValue(Object key, Column column, Object value);
public boolean isEditable(Object key, Column column);
public boolean canSelect(Object key, Column column);

public boolean isRequired(Object key, Column column);

public void setHeight(Object data, int value);
public int getHeight(Object data);

}
