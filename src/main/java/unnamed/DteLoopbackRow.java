/*
 * Defines a required, non-writable DTE loopback row for one port, mapping on and off labels to
 * IntConstants raw values.
 */
package unnamed;

public class DteLoopbackRow extends ConfigRow {

  public DteLoopbackRow(int portIndex) {
    // The port index is appended directly, so portIndex 4 gives the prefix followed by 4.
    super(SerialPortSettings.dteLoopbackProperty,
          ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.10." + portIndex,
          new Pair2[] {
            new Pair2(SerialPortSettings.dteLoopbackOn, IntConstants.dteLoopbackOnValue),
            new Pair2(SerialPortSettings.dteLoopbackOff, IntConstants.dteLoopbackOffValue)
          },
          false,
          true);
  }


}
