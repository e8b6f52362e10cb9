package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Vector;

/**
 * Editable table model whose rows are bound to SNMP variables through a
 * binding table kept for each row.
 */
public abstract class SnmpTableModel extends EditableTableModel {
  private static final Log log = LogManager
      .getLogger("jaltatia.table.snmp.SnmpTableModel");
  /**
   * Held by retrieve and by DefaultSnmpTableModel.updateRows, so reading and writing rows never
   * overlap.
   */
  public Object retrieveLock = new Object();

  /**
   * Guards the retrieving flag, so a sort cannot start between the check and a retrieve setting
   * the flag.
   */
  public Object sortLock = new Object();

  /**
   * Checked after each row is read. Retrieve clears it when it finishes.
   */
  public boolean stopRequested = false;

  public boolean retrieving = false;

  /**
   * Position of the next row to read. A retrieve without reset continues from here.
   */
  public int retrieveIndex = 0;

  public CombinedMibTable columns2;

  // maps each row object to the binding table holding its snmp values
  public AciRegistry rowStates;

  /**
   * While true, a reset retrieve clears the existing rows before reading.
   */
  public boolean moreRows = true;

  /**
   * Constructor
   * 
   * @param columns
   *          - the columns to be used
   * @param rowStates
   *          - this is simply a map that maps model rows to snmp rows. It store
   *          the snmp data that is connected to each model row.
   */
  public SnmpTableModel(final ValueHandler cache, final CombinedMibTable columns,
                        final AciRegistry rowStates) {
    super(cache);
    this.rowStates = rowStates;
    this.columns2 = columns;
  }

  public CombinedMibTable getColumns2() {
    return (columns2);
  }

  public CombinedMibTable getColumnsFor(final Object row) {
    return (getColumns2());
  }

  /**
   * rowStates is a map that connects between the row Object and the snmp data
   * associated with it.
   */
  public AciRegistry getRowStates() {
    return (this.rowStates);
  }

  public abstract Object newRow(int index);

  public boolean isRetrieving() {
    return (this.retrieving);
  }

  public Object getRetrieveLock() {
    return (retrieveLock);
  }

  public void setRetrieving(final boolean isRefreshing) {
    synchronized (this.sortLock) {
      this.retrieving = isRefreshing;
    }
  }

  public synchronized void sortByColumn(final int columnIndex,
                                        final boolean ascending) {
    // A sort during a retrieve is refused and logged, not deferred.
    synchronized (this.sortLock) {
      if (isRetrieving()) {
        log.error("cannot sort while retrieving!!");
        return;
      }
      super.sortByColumn(columnIndex, ascending);
    }
  }

  // retrieves from the first row, printing a failure instead of throwing it
  public void retrieveQuietly(final ObjectPredicate predicate) {
    try {
      retrieve(true, predicate, true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void refresh3() throws Exception {
    retrieve(true, null, true);
  }

    public void clearRows(final TableNavigator navigator) {
      for (int i = 0; i < getRows().size(); i++)
        {
          // Each row's binding entry is nulled and then stored through its columns before the rows
          // themselves are cleared.
          clearRowState(getRows().get(i));
          applyRowState(getRows().get(i));
        }
      super.clearRows(navigator);
    }

  /**
   * Copies the row and attaches a copy of the original row's binding table to
   * the new row.
   */
  public Object copyRow(final Object obj) {
    Object copy = super.copyRow(obj);
    BindingTable aci = getRowInfo(obj).copy();
    // The copy is registered under its own binding table, separate from the original's entry.
    getRowStates().put(copy, aci);
    return (copy);
  }

  public void retrieve(final boolean reset, final ObjectPredicate predicate,
                       final boolean moveToFirstRow) throws Exception {
    // Each pass reads one row. A position that already holds a row reuses that row. Only the
    // position one past the end gets a new row, which is then inserted. Every row read is marked
    // stored (1).
    synchronized (this.retrieveLock) {
      int row = 0;
      int linecount = 0;
      setRetrieving(true);
      if (reset) {
        getColumns2().updateTables();
        this.retrieveIndex = 0;

        if (isMoreRows()) {
          clearRows(getEventBatch());
        }
      }
      while (true) {
        BindingTable rowInfo = getRowInfoAt(this.retrieveIndex);
        // Reading ends when the combined table's refresh returns false for the next binding table.
        if (!getColumns2().refresh(rowInfo, predicate)) {
          break;
        }
        Object newRow = (this.retrieveIndex == getRows().size())
            ? newRow(this.retrieveIndex)
            : getRowObject(this.retrieveIndex);
        // Registered before onRowRetrieved, so overrides can read the row's values.
        getRowStates().put(newRow, rowInfo);
        onRowRetrieved(newRow);
        setRowStatus(newRow, 1);
        if (this.retrieveIndex == getRows().size()) {
          insertRow(newRow, null, getEventBatch());
        } else {
          getEventBatch().extendSelection(retrieveIndex, retrieveIndex);
        }
        this.retrieveIndex++;
        // A stop takes effect only after the current row is complete.
        if (this.stopRequested) {
          break;
        }
      }

      if (moveToFirstRow) {
        getEventBatch().moveNext();
      }
      setRetrieving(false);
      stopRequested = false;
      if (log.isDebugEnabled()) {
        log.debug("finished retrieving data");
      }
    }
  }

  public void onRowRetrieved(final Object row) {
  }

  /**
   * stores the values of this row's binding table through its columns
   * 
   * @param obj
   */
  public void applyRowState(final Object obj) {
    BindingTable info = getRowInfo(obj);
    MibVariable[] vs = (MibVariable[]) getColumnsFor(obj).getVariables().toArray(
        new MibVariable[] {});
    getColumnsFor(obj).storeValues(info, vs);
  }

  /**
   * set rowStates value to null in the map
   * 
   * @param row
   */
  public void clearRowState(final Object row) {
    getRowStates().put(row, null);
  }

  /**
   * Returns the binding table of the row at index 'i', or a new one past the
   * last row
   * 
   * @param i
   * @return binding table for index 'i'
   */
  public BindingTable getRowInfoAt(final int i) {
    Object row = null;

    // An index equal to the row count means one past the end: a new binding table that is not
    // registered for any row.
    if (i == getRows().size()) {
      return getRowStates().newAci();
    }

    BindingTable aci = getRowStates().getOrCreate(getRows().get(i));
    if (aci == null) {
      aci = getRowStates().newAci();
    }
    return (aci);
  }

  public boolean isMoreRows() {
    return moreRows;
  }

  public void setRowValues(final Object row, final MibVariable[] vs,
                           final ObjectPredicate p) throws Exception {
    try {
      BindingTable aci = getRowStates().getOrCreate(row);
      getColumnsFor(row).fetchVariables(aci, vs, p);
    } catch (Exception e) {
      // A failure the predicate accepts is swallowed. Any other failure, or any failure with no
      // predicate, is rethrown as an ErrorBundle.
      if ((p == null) || !p.accepts(e)) {
        throw new ErrorBundle(e);
      }
    }
  }

  /**
   * adds the variable 'v' to the list of columns
   * 
   * @param v
   */
  public void addVariable(final MibVariable v) {
    getColumns2().addVariable(v);
  }

  /**
   * returns the binding table for the given row
   * 
   * @param row
   * @return binding table
   */
  public BindingTable getRowInfo(final Object row) {
    return (getRowStates().getOrCreate(row));
  }

  // returns the variable of the given table whose oid is 'name', or null
  public MibVariable findColumn2(final String name, final MibTableWalker table) {
    Vector vs = getColumns2().getVariables();
    for (int i = 0; i < vs.size(); i++) {
      MibVariable v = (MibVariable) vs.get(i);
      // A match needs both the same table and the full oid string. The first match wins.
      if (!v.getTable().equals(table)) {
        continue;
      }
      if (v.getOid().toString().equals(name)) {
        return (v);
      }
    }
    return (null);
  }

  /**
   * returns the index (name) stored for 'column' in the binding table of this
   * row
   */
  public String getColumnIndex(final Object row, final MibVariable column) {
    BindingTable aci = getRowInfo(row);
    String rv;
    rv = aci.getName(column);
    return (rv);
  }

  /**
   * puts the index (name) of 'column' inside the binding table of the row. it
   * then sets the OID according to the index (name)
   * 
   * @param instance
   * @param row
   * @param column
   */
  public void setCellIndex(final String instance, final Object row,
                           final MibVariable column) {
    BindingTable aci = getRowInfo(row);
    // The name must be stored before setOid, which reads it back.
    aci.putName(column, instance);
    setOid(aci, column);
  }

  public void setAllIndexes(final String instance, final Object row) {
    setIndexes(instance, row,
        (MibVariable[]) getColumnsFor(row).getVariables().toArray(
            new MibVariable[] {}));
  }

  public void setIndexes(final String instance, final Object row,
                         final MibVariable[] vs) {
    BindingTable aci = getRowInfo(row);
    for (int i = 0; i < vs.length; i++) {
      setCellIndex(instance, row, vs[i]);
    }
  }

  /**
   * returns the value bound to 'column' in the binding table of this row
   * 
   * @param row
   * @param column
   * @return Object rv
   */
  public Object getVariableValue(final Object row, final MibVariable column) {
    BindingTable aci = getRowInfo(row);
    return (aci.getHandle(column).getValue());
  }

  /**
   * builds the OID from the column's oid and its stored index (name) and
   * replaces the column's binding with a new one carrying the same value.
   * 
   * Note: the index must have been set with putName() for this to work
   * 
   * @param acbrow
   * @param column
   */
    public void setOid(final BindingTable acbrow, final MibVariable column) {
      String instance = acbrow.getName(column);
      // For example, oid 1.3.6.1.4.1.9 with index "2.1" gives 1.3.6.1.4.1.9.2.1. The value of the
      // old binding is carried over.
      VarBind bind = new VarBind(column.getOid().toString() + "." + instance);
      bind.setValue(acbrow.getHandle(column).getValue());
      acbrow.putHandle(column, bind);
    }

  // this is a convenience method that takes column names and their associated
  // oids. For each oid it adds a variable and a mapped column for it.
  public void addColumns(final String[] names, final boolean[] readWrites,
                         final String[] oids, final Class[] types,
                         final MibTableWalker table) {
    // The arrays run in parallel with oids. names, readWrites and, when given, types must be at
    // least as long as oids.
    for (int i = 0; i < oids.length; i++) {
      MibVariable variable = new MibVariable(table, new Oid(oids[i]));
      addVariable(variable);
      if (types != null) {
        addColumn(new MappedColumn(names[i], readWrites[i], types[i], variable,
            this));
      } else {
        addColumn(new MappedColumn(names[i], readWrites[i], variable, this) {
          public boolean isLegal(final Object map, final Object value) {
            // Without types, any non-null value whose text has at most three characters is legal:
            // "abc" passes, "abcd" does not.
            return (value != null && (value.toString().length() < 4));
          }
        });
      }
    }
  }
}
