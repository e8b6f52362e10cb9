/*
 * SNMP table model that sorts its rows by the slot-number column after every retrieve and calls
 * refresh3 after every row update. A static helper adds a variable to a model and installs a row
 * filter that hides rows whose value of that variable is missing or 0.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Vector;

public class VoIPConfigurationTableModel extends DefaultSnmpTableModel {

  private static final Log log = LogManager.getLogger("jaltatia.g350dm.config.mg.tables.VoIPConfigurationTableModel");

  public void retrieve(boolean userRetrieve, ObjectPredicate f, boolean retrieveRows) throws Exception {

    // The column index is looked up before the retrieve and used for the sort that follows it.
    int column = findColumn(DeviceFieldLabels.slotNumber);

    super.retrieve(userRetrieve, f, retrieveRows);

    if(log.isDebugEnabled())log.debug("sorting config..."+column);
    setEnabled(true);
    super.sortByColumn(column, false);
    setEnabled(false);
    fireTableDataChanged();

  }

  public void updateRows(Vector v, ObjectPredicate f, TableNavigator rowNav) throws Exception {
    super.updateRows(v, f, rowNav);
    super.refresh3();
  }

  /**
   * Adds the variable to the model and hides rows whose value of it is missing or 0.
   */
  public static void addFilteredVariable(final DefaultSnmpTableModel model, final MibTableWalker producerTable) {
    // The variable belongs to the given producer table and is registered with the model before the
    // filter that reads it is installed.
    final MibVariable mibVariable = new MibVariable(producerTable, new Oid(".1.3.6.1.4.1.6889.2.9.1.4.5.1.12")  );
    model.addVariable(mibVariable);

    model.setFilter(
        new RowFilter() {

          public boolean accept(Object row) {

            Object v = model.getVariableValue(row, mibVariable);

            // The value's text is parsed as an int: "3" keeps the row, while "0" or a null value
            // hides it. Text that is not a number makes accept throw NumberFormatException.
            return v != null && Integer.parseInt(v.toString()) != 0;

          }
        }, false);
  }


}
