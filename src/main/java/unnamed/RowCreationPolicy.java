package unnamed;

import java.util.Vector;

/**
 * How an SNMP table model creates and deletes agent rows: through a RowStatus column.
 */
public abstract class RowCreationPolicy {

  /** RowStatus active(1): the row is complete. */
  public static final Integer CREATE_STATUS = new Integer(1);
  /** RowStatus createAndWait(5): the row is created, its columns follow. */
  public static final Integer DEFAULT_STATUS = new Integer(5);
  /** RowStatus destroy(6). */
  public static final Integer DELETE_STATUS = new Integer(6);

  /** The RowStatus variable of the table. */
  public abstract MibVariable getVariable(SnmpTableModel model, Object row);

  public abstract Object getCreateValue(Object row, SnmpTableModel model);

  public Object getDeleteValue(Object row, SnmpTableModel model) {
    return DELETE_STATUS;
  }

  /** Whether every apply deletes and recreates all rows. */
  public boolean isAlwaysRecreate() {
    return false;
  }

  /** Whether the rows can be updated in place. */
  public boolean isValidFor(SnmpTableModel model, Vector rows) {
    return true;
  }

  /** Index of a first row. */
  public String getFirstIndex(SnmpTableModel model) {
    return "1";
  }

  /** Index of the row after the previous one. */
  public String getNextIndex(Object previous, int index, SnmpTableModel model) {
    return String.valueOf(index + 1);
  }
}
