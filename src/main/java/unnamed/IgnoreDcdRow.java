/*
 * Defines a required, non-writable ignore-DCD row for one port, mapping on and off labels to
 * IntConstants raw values.
 */
package unnamed;

public class IgnoreDcdRow extends ConfigRow {

  public IgnoreDcdRow(int portIndex) {
    // The port index is appended directly, so portIndex 4 gives the prefix followed by 4.
    super(SerialPortSettings.ignoreDcdProperty,
          ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.11." + portIndex,
          new Pair2[] {
            new Pair2(SerialPortSettings.ignoreDcdOn, IntConstants.ignoreDcdOnValue),
            new Pair2(SerialPortSettings.ignoreDcdOff, IntConstants.ignoreDcdOffValue)
          },
          false,
          true);
  }


}
