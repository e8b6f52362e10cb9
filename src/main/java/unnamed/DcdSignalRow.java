/*
 * Defines the DCD row of one port: a writable, required value limited to the on, up and down
 * signal choices.
 */
package unnamed;

public class DcdSignalRow extends ConfigRow {

  public DcdSignalRow(int portIndex) {
    // For portIndex 4, the OID is the prefix followed by 4.6; each signal label maps to its
    // IntegerConstants raw code.
    super(SerialPortSettings.dcdSignalProperty,
          ".1.3.6.1.2.1.10.33.5.1.3." + portIndex + ".6",
          new Pair2[] {
            new Pair2(SerialPortSettings.signalOn,IntegerConstants.constant50),
            new Pair2(SerialPortSettings.signalUp,IntegerConstants.constant51),
            new Pair2(SerialPortSettings.signalDown,IntegerConstants.constant52)
          },
          true,
          true);
  }


}
