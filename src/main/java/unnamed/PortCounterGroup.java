/*
 * Collects the ten per-port serial setting rows, all built with the same portIndex, into one
 * config item whose getBounds returns null.
 */
package unnamed;

public class PortCounterGroup extends SnmpConfigItem {

  public PortCounterGroup ( int portIndex) {

    addItem( new EncodingRow( portIndex));
    addItem( new DcdSignalRow( portIndex));
    addItem( new DsrSignalRow( portIndex));
    addItem( new DtrSignalRow( portIndex));
    addItem( new RtsSignalRow( portIndex));
    addItem( new CtsSignalRow( portIndex));
    addItem( new InvertTxClockRow( portIndex));
    addItem( new IgnoreDcdRow( portIndex));
    addItem( new MinFlagsRow( portIndex));
    addItem( new DteLoopbackRow( portIndex));
  }

  public Object getBounds() {
    return null;
  }
  

}
