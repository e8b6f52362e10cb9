/*
 * Fills a table of MAC addresses and ports by walking one SNMP table column. Each returned value
 * packs several 6-byte addresses for the port named in its OID. Each address becomes one row, with
 * the MAC as colon-separated hex and the port key from oidToKey.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Vector;

public class MacAddressTablePanel extends RefreshableTablePanel {
  private static final Log log = LogManager.getLogger("jaltatia.dm.scaddress.ScaPanelKernel");

  public ModelTable tableModel = new ModelTable();

  public MacAddressTablePanel() {
    tableModel.setVisibleRows(5);
  }

  public SortableTableModel getTable() {
    return tableModel;
  }

  public void loadData() {
    try {
      // The current rows are passed to saveRows before reload; the walk then adds fresh rows.
      tableModel.saveRows(tableModel.getRows());
      tableModel.reload();
      Vector oids = new Vector();
      oids.add(new VarBind(".1.3.6.1.4.1.81.19.1.2.2.1.1.4"));
      MibTableWalker walker = new MibTableWalker(getSession());
      walker.addAllEntries(oids);
      while (true) {
        Vector vec = walker.nextBatch();
        // A null batch marks the end of the walk.
        if (vec == null)
          break;
        VarBind varBind = (VarBind) vec.elementAt(0);
        Oid portOid = varBind.getOid();
        String portKey = oidToKey(portOid);
        byte[] arrBytes = varBind.getRawBytes();
        if (arrBytes.length == 0)
          continue;
        // Only whole 6-byte groups count: 14 bytes give 2 rows, and the last 2 bytes are skipped.
        int numOfRows = arrBytes.length / 6;
        for (int i = 0; i < numOfRows; i++) {
          byte[] tmpBytes = new byte[6];
          System.arraycopy(arrBytes, i * 6, tmpBytes, 0, 6);
          String addressStr = VarBind.toHex(tmpBytes);
          // Turns every space into ':' and drops the last character of the hex text.
          addressStr = addressStr.replace(' ', ':').substring(0, addressStr.length() - 1);

          ValueStore row = new ValueStore();
          row.setValue(macAddressColumn, addressStr);
          row.setValue(portColumn, portKey);
          tableModel.addRow((Object) row, null);
          tableModel.setModified(true);
        }
      }
    }
    catch (Exception ex) {
      // Any failure ends the walk; rows already added stay in the model.
      log.error("Failed loadDataFromNetwork", ex);
    }
  }
}
