package unnamed;

/**
 * Row creation through the given RowStatus variable, writing the default value on create.
 */
public class DefaultRowCreationPolicy extends RowCreationPolicy {

  public MibVariable statusVariable;
  public Object defaultValue = DEFAULT_STATUS;
  public boolean created = false;

  public DefaultRowCreationPolicy(MibVariable statusVariable) {
    this.statusVariable = statusVariable;
  }

  public void setDefaultValue(Object value) {
    this.defaultValue = value;
  }

  /** Whether the rows are kept by the agent once created (no recreation on apply). */
  public void setCreated(boolean created) {
    this.created = created;
  }

  public boolean isAlwaysRecreate() {
    return !created;
  }

  public MibVariable getVariable(SnmpTableModel model, Object row) {
    return statusVariable;
  }

  public Object getCreateValue(Object row, SnmpTableModel model) {
    return defaultValue;
  }
}
