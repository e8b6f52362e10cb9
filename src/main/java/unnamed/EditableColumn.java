/*
 * Adds editing to a column: per-row allowed values and legality checks, fixed and writable tests,
 * setting and assigning values, change detection, and reverting or saving a row's edit.
 */
package unnamed;

public interface EditableColumn extends Column {

  public Object[] getAllowedValues(Object object);

  public boolean isLegal(Object object, Object value);

  public boolean isFixed(Object object);

  public void setValue(Object object, Object value) throws Exception;

  public void assignValue(Object object, Object value) throws Exception;

  public boolean isWritable(Object object);

  public boolean isChanged(Object object);

  public void refreshValue(Object object);

  public void saveValue(Object object) throws Exception;
}
