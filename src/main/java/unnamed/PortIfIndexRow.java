/*
 * Defines a required, writable, unmapped row whose OID ends with the provider's index, read once
 * at construction.
 */
package unnamed;

public class PortIfIndexRow extends ConfigRow {


  public PortIfIndexRow( IndexProvider provider) {
    super(ChassisFieldLabels.moduleNumber,
          ".1.3.6.1.4.1.81.8.1.1.1." + provider.getIndex(),
          null,
          true,
          true);
  }


}
