package unnamed;

/**
 * Model of Snmp-oriented values, giving access to the values that are set
 * but not yet committed.
 */
public interface ValueModel
{
  public Object [] getChoices (Column c);

  public void revert (Column c);

  /**
   * Returns Object, so callers cast the copy to the concrete model type.
   */
  public Object copy();

  /**
   * Keys here are plain objects, while the other methods take a Column.
   */
  public void setValue (Object key, Object value) throws Exception;

  public Object getCurrent (Object key);

  public boolean isValid (Column c, Object val);

  public boolean isHidden (Column c);

  public boolean isChanged (Column c);

  public void commit (Column column);

  /**
   * Sets the mode in which the values of this model are represented.
   *
   * @param mode The mode in which the values are represented.
   */
  public void setMode (int mode);

  public int getMode();
}
