/*
 * Defines a required, non-writable encoding row for one port with two choices, NRZ and NRZI, each
 * mapped to an IntegerConstants code.
 */
package unnamed;

public class EncodingRow extends ConfigRow {

  public EncodingRow(int portIndex) {
    super(SerialPortSettings.encodingProperty,
          ".1.3.6.1.2.1.10.33.4.1.9." + portIndex,
          new Pair2[] {
            new Pair2(SerialPortSettings.encodingNrz,IntegerConstants.constant29),
            new Pair2(SerialPortSettings.encodingNrzi,IntegerConstants.constant30)
          },
          false,
          true);
  }


}
