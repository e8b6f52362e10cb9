/*
 * Replaces ColumnDefinition's ValueModel-based behaviour so that every read, write, change test
 * and revert goes through the owning SnmpTableModel. The row's handle for the variable holds the
 * live value, and the owner's per-row column cache holds the original used to detect edits.
 */
package unnamed;

/**
 * A column bound to a MIB variable of an SNMP table model: the cell value is the value of
 * the row's binding for the variable; a set value goes to that binding (sent by the model).
 */
public class MappedColumn extends ColumnDefinition {

  public MibVariable variable;
  public Class type;

  public MappedColumn(String name, boolean fixed, Class type, MibVariable variable, SnmpTableModel model) {
    super(name, fixed);
    this.type = type;
    this.variable = variable;
    setOwner(model);
  }

  public MappedColumn(String name, boolean fixed, MibVariable variable, SnmpTableModel model) {
    this(name, fixed, null, variable, model);
  }

  public MibVariable getVariable() {
    return variable;
  }

  public Class getValueClass() {
    // A null type falls back to the inherited getValueClass.
    return type != null ? type : super.getValueClass();
  }

  /**
   * The owner must be an SnmpTableModel, as set by the constructors, or the cast fails.
   */
  public VarBind getBinding(Object row) {
    return ((SnmpTableModel) getOwner()).getRowInfo(row).getHandle(variable);
  }

  public Object getValue(Object row) {
    VarBind binding = getBinding(row);
    return binding == null ? null : binding.getValue();
  }

  public void setValue(Object row, Object value) throws Exception {
    VarBind binding = getBinding(row);
    // When the row has no binding for the variable, the write is silently dropped.
    if (binding != null) binding.setValue(value);
  }

  /**
   * Unlike the superclass, a row's hidden state never makes this column fixed.
   */
  public boolean isFixed(Object row) {
    return fixed;
  }

  public Object[] getAllowedValues(Object row) {
    return allowedValues;
  }

  public boolean isLegal(Object row, Object value) {
    Object[] legal = getAllowedValues(row);
    return legal == null || Property.containsValue(legal, value);
  }

  public boolean isChanged(Object row) {
    EditableTableModel m = (EditableTableModel) getOwner();
    // No cached original means the cell was never edited, so it counts as unchanged.
    if (!m.hasCachedValue(row, this)) return false;
    return !valuesEqual(m.getColumnCache(row).get(this), getValue(row));
  }

  public void refreshValue(Object row) {
    EditableTableModel m = (EditableTableModel) getOwner();
    try {
      // Writes the cached original back, then drops the cache entry so the cell reads as
      // unchanged. If setValue throws, the entry is kept and the exception is printed.
      if (isChanged(row)) setValue(row, m.getColumnCache(row).get(this));
      m.getColumnCache(row).remove(this);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Dropping the cached original makes the current value the accepted one.
   */
  public void saveValue(Object row) throws Exception {
    ((EditableTableModel) getOwner()).getColumnCache(row).remove(this);
  }
}
