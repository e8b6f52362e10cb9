/*
 * Pushes local row edits to an SNMP agent. updateRows holds the retrieve lock and turns each row's
 * status into SNMP Set requests. Modified rows send their changed mapped columns. Deleted rows
 * send the policy's delete value and leave the list. Inserted rows send the policy's create value
 * and then their changed columns. When the RowCreationPolicy asks for it, all rows are instead
 * deleted remotely, re-indexed and re-created, and every failure passes through handleFailure,
 * where an optional predicate decides which exceptions are swallowed.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Vector;

public class DefaultSnmpTableModel extends SnmpTableModel {
  private static final Log log = LogManager
      .getLogger("jaltatia.table.snmp.defaults.DefaultSnmpTableModel");

  /**
   * While null, deleteRow throws and createRow fails through handleFailure, and updateRows never
   * takes the recreate path.
   */
  public RowCreationPolicy policy = null;

  public DefaultSnmpTableModel(final ValueHandler cache,
                               final CombinedMibTable columns,
                               final AciRegistry rowStates,
                               final RowCreationPolicy policy) {
    super(cache, columns, rowStates);
    setPolicy(policy);
  }

  public DefaultSnmpTableModel(final RowCreationPolicy policy) {
    // Copy values is switched on only after the four-argument constructor has run, so setPolicy
    // already sees the new DefaultValueHandler in place.
    this(new DefaultValueHandler(), new CombinedMibTable(), new AciRegistry(), policy);
    ((DefaultValueHandler) getCache()).setCopyValues(true);
  }

  public DefaultSnmpTableModel() {
    this((RowCreationPolicy) null);
  }

  // a variable without a column of its own: read with the row, for the columns that use it
  public void addColumn(final MibVariable variable) {
    addVariable(variable);
  }

  // a mapped column also registers its variable
  public void addColumn(final Column column) {
    super.addColumn(column);
    if (column instanceof MappedColumn) {
      addVariable(((MappedColumn) column).getVariable());
    }
  }

  public Object newRow(final int index) {
    // The index is ignored; each call returns a new, empty ValueStore.
    return new ValueStore();
  }

  public void updateRows(final Vector rows, final ObjectPredicate predicate,
                         final TableNavigator navigator) throws Exception {
    // Holding the retrieve lock keeps these Set requests from overlapping a retrieve, which takes
    // the same lock.
    synchronized (super.getRetrieveLock()) {
      // Recreation replaces the whole status-driven pass: either the policy always wants it, or it
      // judges the current rows unfit for it.
      if ((policy != null)
          && (policy.isAlwaysRecreate() || !policy.isValidFor(this, rows))) {
        recreateRows(rows, predicate, navigator);
        return;
      }
      for (int i = 0; i < rows.size(); i++) {
        Object row = rows.get(i);
        int status = getRowStatus(row);
        if (status == 2) {
          updateRow(row, i, predicate, navigator);
          setRowStatus(row, 1);
        } else if (status == 4) {
          deleteRow(row, i, predicate, navigator);
          forgetRow(row);
          // forgetRow removes the row from the model's own list, so stepping back keeps the loop
          // in step when the vector passed in is that list, as reload and reloadData pass it.
          i--;
        }
      }
      // Inserts run in a second pass, after deletions have shrunk the list, so the index handed to
      // createRow is the row's final position; every remaining row then ends at status 1.
      for (int i = 0; i < rows.size(); i++) {
        if (getRowStatus(rows.get(i)) == 3) {
          createRow(rows.get(i), i, predicate, navigator);
        }
        setRowStatus(rows.get(i), 1);
      }
    }
  }

  public void recreateRows(final Vector rows,
                           final ObjectPredicate predicate,
                           final TableNavigator navigator) throws Exception {
    try {
      // Delete failures are reported but do not stop the re-creation loop unless handleFailure
      // rethrows.
      deleteRows(rows, predicate, navigator);
    } catch (Exception e) {
      handleFailure("Failed to snmp delete all rows", e, predicate);
    }
    for (int i = 0; i < rows.size(); i++) {
      try {
        Object row = rows.get(i);
        if (getRowStatus(row) == 4) {
          rows.remove(i);
          i--;
        } else {
          // Indexes are assigned in list order, so each row's index comes from the policy and the
          // row just before it.
          setRowIndex(row, i);
          createRow(row, i, predicate, navigator);
          setRowStatus(row, 1);
        }
      } catch (Exception e) {
        handleFailure("Recreation of rows failed", e, predicate);
      }
    }
  }

  public void setRowIndex(final Object row, final int i) {
    // Row 0 takes the policy's first index; any later row asks the policy for the index that
    // follows the row at i - 1, so a non-null policy is required.
    if (i == 0) {
      setAllIndexes(policy.getFirstIndex(this), row);
      return;
    }
    Object previous = getRowObject(i - 1);
    setAllIndexes(policy.getNextIndex(previous, i, this), row);
  }

  public void deleteRows(final Vector rows, final ObjectPredicate predicate,
                         final TableNavigator navigator) throws Exception {
    for (int i = 0; i < rows.size(); i++) {
      Object row = rows.get(i);
      // Rows still at status 3 were never created on the agent, so no delete is sent for them.
      if (getRowStatus(row) != 3) {
        sendRowDelete(row);
      }
    }
  }

  public void updateRow(final Object row, final int index,
                        final ObjectPredicate predicate,
                        final TableNavigator navigator) throws Exception {
    try {
      // Only mapped, writable columns the cache reports as modified are sent, so an unchanged row
      // sends an empty set.
      MibVariable[] variables = (MibVariable[]) getModifiedColumns(row)
          .toArray(
              new MibVariable[] {});
      if (log.isDebugEnabled()) {
        log.debug("snmp setting " + variables.length + " snmp columns");
      }
      setRowValues(row, variables, predicate);
    } catch (Exception e) {
      handleFailure("Failed to update row " + index, e, predicate);
    }
  }

  public void deleteRow(final Object row, final int index,
                        final ObjectPredicate predicate,
                        final TableNavigator navigator) throws Exception {
    // This check is outside the try, so a missing policy escapes updateRows without passing
    // through handleFailure.
    if (getPolicy() == null) {
      throw new Exception("Cannot snmp delete rows, policy is null");
    }
    try {
      sendRowDelete(row);
      // The binding table's values are stored through the columns before the row's entry is set to
      // null.
      applyRowState(row);
      clearRowState(row);
    } catch (Exception e) {
      handleFailure("Failed to delete row " + (index + 1), e, predicate);
    }
  }

  public void createRow(final Object row, final int index,
                        final ObjectPredicate predicate,
                        final TableNavigator navigator) throws Exception {
    try {
      if (getPolicy() == null) {
        throw new Exception("Cannot snmp create rows, policy is null");
      }
      // The create value goes first, so the row exists on the agent before its changed column
      // values are set.
      sendRowCreate(row);
      setRowValues(row, (MibVariable[]) getModifiedColumns(row)
          .toArray(
              new MibVariable[] {}), predicate);
    } catch (Exception e) {
      handleFailure("Failed to create row " + index, e, predicate);
    }
  }

  public RowCreationPolicy getPolicy() {
    return policy;
  }

  public void setPolicy(final RowCreationPolicy policy) {
    this.policy = policy;
    if (this.policy != null) {
      // The policy's status variable is asked for with a null row and added to the variable set,
      // so it is retrieved together with the data columns.
      MibVariable variable = this.policy.getVariable(this, null);
      getColumns2().addVariable(variable);
    }
  }

  public void sendRowDelete(final Object row) throws Exception {
    setColumnValue(row, getPolicy().getVariable(this, row), getPolicy()
        .getDeleteValue(
            row, this));
  }

  public void sendRowCreate(final Object row) throws Exception {
    setColumnValue(row, getPolicy().getVariable(this, row), getPolicy()
        .getCreateValue(
            row, this));
  }

  public void setColumnValue(final Object row, final MibVariable variable,
                             final Object value) throws ErrorBundle {
    // The instance part of the OID is the index name kept for this variable in the row's binding
    // table, as set by setCellIndex or setAllIndexes.
    String index = getColumnIndex(row, variable);
    VarBind varBind = new VarBind(Oid.append(variable.getOid(), index));
    varBind.setValue(value);
    if (log.isDebugEnabled()) {
      log.debug("snmp setting oid " + varBind + " with value " + value
          + ", index=" + index);
    }
    try {
      SnmpRequest request = new SnmpRequest("Set", varBind);
      // The request goes through the session of the variable's own table, and any failure is
      // wrapped in an ErrorBundle.
      variable.getTable().getSession().send(request);
    } catch (Exception e) {
      throw new ErrorBundle(e);
    }
    return;
  }

  public Vector getModifiedColumns(final Object row) {
    Vector modified = new Vector();
    for (int i = 0; i < getColumns().size(); i++) {
      Column column = (Column) getColumns().get(i);
      // isReadOnly returns the cache's isEditable answer as it stands, and columns it flags are
      // skipped before the modified check.
      if (isReadOnly(row, column)) {
        continue;
      }
      if (column instanceof MappedColumn) {
        if (isModified(row, column)) {
          MibVariable variable = ((MappedColumn) column).getVariable();
          modified.add(variable);
          if (log.isDebugEnabled()) {
            log.debug("modified--->> " + variable.getOid());
          }
        }
      }
    }
    return modified;
  }

  public void handleFailure(final String message, final Exception e,
                            final ObjectPredicate predicate) throws Exception {
    // With a predicate, an accepted exception is swallowed and anything else is rethrown
    // unchanged.
    if (predicate != null) {
      if (!predicate.accepts(e)) {
        throw e;
      }
    } else {
      // With no predicate, an ErrorBundle is told of the failure first; every message built in
      // this class starts with one of the prefixes below, so each such failure is then rethrown.
      if (e instanceof ErrorBundle) {
        ((ErrorBundle) e).onError(new Exception(message));
      }
      if (message.startsWith("Failed to create row ")) {
        throw (e);
      }
      if (message.startsWith("Failed to delete row ")) {
        throw (e);
      }
      if (message.startsWith("Recreation of rows failed")) {
        throw (e);
      }
      if (message.startsWith("Failed to snmp create row")) {
        throw (e);
      }
      if (message.startsWith("Failed to snmp delete all rows")) {
        throw (e);
      }
      if (message.startsWith("Failed to snmp delete row")) {
        throw (e);
      }
      if (message.startsWith("Failed to update row ")) {
        throw (e);
      }
    }
  }

  // CopyPortModel: a new row (created on the next apply) before 'before', at the end when null
  public void setRowValue(final Object row, final Object before) {
    // Status 3 is set before insertion, so the next updateRows creates the row in its second pass.
    setRowStatus(row, 3);
    insertRowBefore(row, before);
  }

  public Column getColumnByName(final String name) {
    int i = findColumn(name);
    // A negative position from findColumn means no column has that name.
    return i < 0 ? null : getColumn(i);
  }
}
