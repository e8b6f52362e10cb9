/*
 * Defines a required, writable, unmapped row whose OID ends with the provider's index, read once
 * at construction.
 */
package unnamed;

public class PortPowerRow extends ConfigRow {


  public PortPowerRow( IndexProvider provider) {
    super(ChassisFieldLabels.configurationSymbol,
          ".1.3.6.1.4.1.81.8.1.1.21." + provider.getIndex(),
          null,
          true,
          true);
  }


}
