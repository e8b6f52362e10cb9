package unnamed;

import jaltatia.snmp.SNMP_Session;
import jaltatia.table.edit.EditableRowStateColumn;

import java.util.Vector;

/**
 * Editable table of server rows, read from and written to the device through ServerTableData.
 */
public class ServerEditTable extends ModelTable
{
  public SNMP_Session session = null;

  public ServerTableData tableData;        		

  public Column indexColumn = null;
  public Column addressColumn = null;
  public Column portColumn = null;
  public Column modeColumn = null;
  public boolean modified = false;

  public boolean changed = false;

  // Constructor
  public ServerEditTable(SNMP_Session s)
  {
    super();
    session = s;
    
    tableData = new ServerTableData(session, this);
    
    // The row state column goes first. The data columns follow in the order they are added below.
    addColumn(new EditableRowStateColumn("", this));

    indexColumn = new ColumnDefinition("Index", true)
    {
      public boolean isLegal(Object row, Object value)
      {
        return ValueChecker.isIntInRange(value, 1, 5);
      }
    };

    addressColumn = new ColumnDefinition("Address", false)
    {
      public boolean isLegal(Object row, Object value)
      {
        // modeColumn is read when the check runs, so it may be assigned after this column is
        // built.
        Object mode = ((ValueStore) row).getCurrent((Object) modeColumn);
        Object address = value;

        if (mode == null)
        {
          return (ValueChecker.isIpv4Address(address));
        }
        else
        {
          String modeString = (String) mode;
          if (modeString.equals(PortMirrorLabels.activeLabel))
          {
            // cannot be 0.0.0.0
            return (ValueChecker.isIpv4Address(address) && (! address.equals("0.0.0.0")));
          }
          else if (modeString.equals(PortMirrorLabels.notInServiceLabel))
          {
            return (ValueChecker.isIpv4Address(address));
          }
          else
          {
            // don't care
            return (ValueChecker.isIpv4Address(address));
          }
        }
      }
    };

    portColumn = new ColumnDefinition("Port", false)
    {
      public boolean isLegal(Object row, Object value)
      {
        // Both ends are inclusive: 0 and 65536 are rejected.
        return (ValueChecker.isInRangeAsLong(value, 1, 65535));
      }
    };

    modeColumn = new ColumnDefinition("Mode", false, new String[] { PortMirrorLabels.activeLabel, PortMirrorLabels.notInServiceLabel } );

    addColumn(indexColumn);
    addColumn(addressColumn);
    addColumn(portColumn);
    addColumn(modeColumn);
  }

  // Function Definitions
  public void loadRows() throws SnmpException
  {
    try
    {
      tableData.fetch();
    }
    catch (SnmpException e_snmp)
    {
      Vector rows = new Vector();
      ValueStore valueStore = new ValueStore();

      // On a failed fetch the table is set to no rows before the exception is passed on.
      setRowsState(rows, 1);

      throw e_snmp;
    }

    Vector rows = new Vector();

    String[] indexes = tableData.getIndexes();
    String[] addresses = tableData.getAddresses();
    String[] ports = tableData.getPorts();
    String[] modes = tableData.getModes();

    // The four arrays come from one fetch and have the same length.
    for (int i = 0; i < addresses.length; i++)
    {
      ValueStore valueStore = new ValueStore();
      valueStore.assignAndCommit(indexColumn, indexes[i]);
      valueStore.assignAndCommit(addressColumn, addresses[i]);
      valueStore.assignAndCommit(portColumn, ports[i]);
      // The device reports mode as a number. A non-numeric value throws NumberFormatException
      // here.
      valueStore.assignAndCommit(modeColumn, PortMirrorLabels.toAdminStateText(new Integer(modes[i])));

      rows.add(valueStore);
    }

    setRowsState(rows, 1);
  }

  public void updateRows(Vector rows, ObjectPredicate errorHandler, TableNavigator navigator)
  {
    // State left from earlier edits is cleared before anything is fetched or written.
    changed = false;
    resetSelection();
    resetCache();

    // Refetch the data from the device.  If the fetch fails,
    // there's nothing we can do but notify the user.

    try
    {
      tableData.fetch();
    }
    catch (Exception e)
    {
      errorHandler.accepts(e);
      return;
    }

    // Initialize the total error count for the update to 0.

    int errorCount = 0;

    // Commit every row locally; rows whose values were changed are
    // also written to the device.

    for (int rowIndex = 0; rowIndex < rows.size(); rowIndex++)
    {
      Object row = rows.get(rowIndex);

      final int finalRowIndex = rowIndex;

      int rowState = getRowStatus(row);

      try
      {
        ValueStore valueStore = (ValueStore) row;
        String index = (String) valueStore.getCurrent((Object) indexColumn);

        String address = (String) valueStore.getCurrent((Object) addressColumn);
        String port = (String) valueStore.getCurrent((Object) portColumn);
        String mode = (String) valueStore.getCurrent((Object) modeColumn);

        // Values are read both before and after the commit. Both go to the device write, which
        // compares them field by field.
        commitRow(row);

        String index_new = (String) valueStore.getCurrent((Object) indexColumn);
        String address_new = (String) valueStore.getCurrent((Object) addressColumn);
        String port_new = (String) valueStore.getCurrent((Object) portColumn);
        String mode_new = (String) valueStore.getCurrent((Object) modeColumn);

        // only rows in the modified state are written to the device
        if (rowState == 2)
        {
          tableData.commit(index, address, address_new, port, port_new, mode, mode_new);

          // A written row goes back to state 1 and marks the table as changed.
          setRowStatus(row, 1);
          changed = true;
        }
      }

      catch (Exception e)
      {
        // A null handler skips every failing row. A handler that refuses the error stops the
        // update: rows written before it stay written, and the table is reloaded from the device.
        boolean rowSkipped = (errorHandler != null) ? errorHandler.accepts(e) : true;

        if (!rowSkipped)
        {
          try
          {
            loadRows();
          }
          catch (Exception e1) { e1.printStackTrace(); }

          return;
        }

      }
    }

    // Once all rows have been processed, update the displayed table
    // with data fetched from the device.  We re-fetch so that we don't
    // have to try to predict what happened on the device.  We just show
    // what we fetched from the device, as that is the most reliable indicator
    // of actual device state.

    try
    {
      loadRows();
    } catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  //------------------------------------------------------------------

  /** The table drops its selection: the rows are about to be read again. */
  public void resetSelection() { getEventBatch().clearRange(0, getRowCount() - 1); }

  /** Forgets the values the rows held before their edits. */
  public void resetCache() { columnCaches.clear(); }

  public boolean hasModifiedRows()
  {
    // The modified flag can report pending changes even when no row is in the modified state.
    return ((super.hasModifiedRows()) || (modified));
  }


}
