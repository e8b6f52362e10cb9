package unnamed;

public class MinFlagsRow extends ConfigRow {

  /**
   * Only 1 and 2 are legal values, and each maps to itself.
   */
  public MinFlagsRow(int portIndex) {
    super(SerialPortSettings.minFlagsProperty,
          ".1.3.6.1.2.1.10.33.4.1.14." + portIndex,
          new Pair2[] {
            new Pair2(new Integer(1),new Integer(1)),
            new Pair2(new Integer(2),new Integer(2))
          },
          false,
          true);
  }

}
