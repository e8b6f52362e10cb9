/*
 * Defines the required, writable module-type row; the caller's pairs translate raw codes, and the
 * OID ends with the provider's index.
 */
package unnamed;

public class PortStatsRow extends ConfigRow {

  public PortStatsRow( IndexProvider provider, Pair2 mapping[]) {
    super( ChassisFieldLabels.moduleType,
           ".1.3.6.1.4.1.81.8.1.1.4." + provider.getIndex(),
           mapping,
           true,
           true);
  }

}
