/*
 * Defines a required, non-writable transmit-clock inversion row for one port, mapping on and off
 * labels to IntConstants raw values.
 */
package unnamed;

public class InvertTxClockRow extends ConfigRow {

  public InvertTxClockRow(int portIndex) {
    // The port index is appended directly, so portIndex 4 gives the prefix followed by 4.
    super(SerialPortSettings.invertTxClockProperty,
          ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.9." + portIndex,
          new Pair2[] {
            new Pair2(SerialPortSettings.invertTxClockOn, IntConstants.invertTxClockOnValue),
            new Pair2(SerialPortSettings.invertTxClockOff, IntConstants.invertTxClockOffValue)
          },
          false,
          true);
  }


}
