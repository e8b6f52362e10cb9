/*
 * Column whose reads, writes, legality checks and commit or revert steps go through rows that are
 * ValueModels. For other rows it falls back to the owner's per-row column cache when the owner is
 * an EditableTableModel. Writability combines the column's enabled flag with the fixed flag and
 * the row's hidden state.
 */
package unnamed;

/**
 * General column description. Values are read from and written to rows that are
 * ValueModels; otherwise change tracking goes through an EditableTableModel owner.
 */
public class ColumnDefinition extends AbstractColumn implements EditableColumn {
  public String name;
  public boolean fixed;
  public boolean enabled;
  public Object[] allowedValues;

  /**
   * The two shorter constructors create the column disabled, so isWritable returns false until
   * setEnabled(true) is called.
   */
  public ColumnDefinition(String name, boolean fixed) {
    this(name, fixed, false, null);
  }

  public ColumnDefinition(String name, boolean fixed, Object[] allowedValues) {
    this(name, fixed, false, allowedValues);
  }

  public ColumnDefinition(String name, boolean fixed, boolean enabled, Object[] allowedValues) {
    this.name = name;
    this.fixed = fixed;
    this.enabled = enabled;
    this.allowedValues = allowedValues;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * A column is writable only when it is enabled and isFixed is false for that row.
   */
  public boolean isWritable(Object object) {
    if (!isEnabled()) {
      return false;
    }
    return !isFixed(object);
  }

  public Object[] getAllowedValues(Object object) {

    // A fixed list given at construction takes precedence; only when it is null does a ValueModel
    // row supply its own choices.
    if (this.allowedValues == null && object instanceof ValueModel) {
      return ( (ValueModel) object).getChoices(this);
    }

    return this.allowedValues;
  }

  public boolean isLegal(Object object, Object value) {

    // ValueModel rows judge legality themselves and the allowed list is not consulted. For other
    // rows, a null list accepts any value, and otherwise the value must equal one of the entries.
    if(object instanceof ValueModel){
      return ((ValueModel)object).isValid(this, value);
    }

    Object[] ra = getAllowedValues(object);
    if (ra != null) {
      for (int i = 0; i < ra.length; i++) {
        if (ra[i].equals(value)) {
          return true;
        }
      }
      return false;
    }
    return true;

  }

  public boolean isFixed(Object object) {

    if (object instanceof ValueModel) {
      // A ValueModel row that hides this column makes the column fixed for that row, even when the
      // fixed flag is false.
      return (fixed || ( (ValueModel) object).isHidden(this));
    }
    else {
      return fixed;
    }
  }

  public void setValue(Object obj, Object v) throws Exception {
    // Writes to rows that are not ValueModels are ignored without error.
    if (!(obj instanceof ValueModel)) {
      return;
    }
    ( (ValueModel) obj).setValue(this, v);
  }

  public void assignValue(Object obj, Object v) throws Exception {

    setValue(obj, v);

  }

  public String getName() {
    return name;
  }

  public Object getValue(Object object) {

    // Rows that are not ValueModels always read as null.
    if (object instanceof ValueModel) {
      return ( (ValueModel) object).getCurrent(this);
    }
    else {
      return null;
    }

  }

  /**
   * ValueModel rows revert themselves. With an EditableTableModel owner, the cached original is
   * passed to setValue only when isChanged reports a difference, and any exception is printed and
   * swallowed.
   */
  public void refreshValue(Object object) {

    if (object instanceof ValueModel) {
      ( (ValueModel) object).revert(this);
    }
    else if (getOwner() instanceof EditableTableModel) {
      try {
        EditableTableModel m = (EditableTableModel) getOwner();
        Object v = m.getColumnCache(object).get(this);
        if (isChanged(object)) {
          setValue(object, v);
        }
      }
      catch (Exception ex) {
        ex.printStackTrace();
        return;
      }
    }

  }

  /**
   * Without a cached original the row counts as unchanged. Otherwise the cached and current values
   * are compared with valuesEqual.
   */
  public boolean isChanged(Object object) {

    if (object instanceof ValueModel) {
      return ( (ValueModel) object).isChanged(this);
    }
    else if (getOwner() instanceof EditableTableModel) {

      EditableTableModel m = (EditableTableModel) getOwner();

      if (!m.hasCachedValue(object, this)) {
        return false;
      }

      Object cached = m.getColumnCache(object).get(this);
      Object current = getValue(object);
      return !valuesEqual(cached, current);
    }

    return false;
  }

  /**
   * An EditableTableModel owner's row status takes precedence over a ValueModel row's mode; any
   * other case yields 0.
   */
  public int getLength(Object object) {

    if (getOwner() instanceof EditableTableModel) {
      EditableTableModel m = (EditableTableModel) getOwner();
      return m.getRowStatus(object);
    }

    if (object instanceof ValueModel) {
      return ( (ValueModel) object).getMode();
    }

    return 0;
  }

  public boolean valuesEqual(Object v1, Object v2) {
    // The same reference, including two nulls, counts as equal, and null against a non-null value
    // does not.
    return (v1 == v2 ? true : (v1 == null ? false : v1.equals(v2)));
  }

  /**
   * Only ValueModel rows are committed; for any other row this does nothing.
   */
  public void saveValue(Object object) throws Exception {

    if (object instanceof ValueModel) {
      ( (ValueModel) object).commit(this);
      return;
    }

  }
}
