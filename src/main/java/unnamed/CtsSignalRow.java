/*
 * Defines the CTS row of one port: a writable, required value limited to the on, up and down
 * signal choices.
 */
package unnamed;

public class CtsSignalRow extends ConfigRow {

  public CtsSignalRow(int portIndex) {
    // For portIndex 4, the OID is the prefix followed by 4.2; each signal label maps to its
    // IntegerConstants raw code.
    super(SerialPortSettings.ctsSignalProperty,
          ".1.3.6.1.2.1.10.33.5.1.3." + portIndex+".2",
          new Pair2[] {
            new Pair2(SerialPortSettings.signalOn, IntegerConstants.constant50),
            new Pair2(SerialPortSettings.signalUp,IntegerConstants.constant51),
            new Pair2(SerialPortSettings.signalDown,IntegerConstants.constant52)
          },
          true,
          true);
  }


}
