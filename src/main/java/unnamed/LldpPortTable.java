/*
 * Builds a config item that describes one module slot. Each row's OID ends with the provider's
 * index, except the device-mode row, whose OID is constant, so every instance reads the same value
 * for it. The module-type row translates raw codes to labels through the pair list given here; the
 * serial number and description rows pass values through unmapped. getBounds returns null, and
 * newState yields title text for the slot.
 */
package unnamed;

public class LldpPortTable extends SnmpConfigItem {

  /**
   * Kept so that newState can read the index again; the rows read it only once, while they are
   * built.
   */
  public IndexProvider provider;

  public LldpPortTable( final IndexProvider provider) {
    super();
    this.provider = provider;
    addItem( new PortIfIndexRow( provider));
    // Each pair maps a ModuleTypeCodes raw value to its ModuleTypeLabels display label; on read, a
    // code that is not listed maps to null.
    addItem( new PortStatsRow( provider,
                               new Pair2[] {
                                  new Pair2( ModuleTypeLabels.analog, ModuleTypeCodes.analogCode),
                                  new Pair2( ModuleTypeLabels.mm312, ModuleTypeCodes.mm312Code),
                                  new Pair2( ModuleTypeLabels.moduleType3, ModuleTypeCodes.moduleType3Code),
                                  new Pair2( ModuleTypeLabels.moduleType4, ModuleTypeCodes.moduleType4Code),
                                  new Pair2( ModuleTypeLabels.moduleType5, ModuleTypeCodes.moduleType5Code),
                                  new Pair2( ModuleTypeLabels.moduleType6, ModuleTypeCodes.moduleType6Code),
                                  new Pair2( ModuleTypeLabels.moduleType7, ModuleTypeCodes.moduleType7Code),
                                  new Pair2( ModuleTypeLabels.moduleType8, ModuleTypeCodes.moduleType8Code),
                                  new Pair2( ModuleTypeLabels.moduleType9, ModuleTypeCodes.moduleType9Code),
                                  new Pair2( ModuleTypeLabels.moduleType10, ModuleTypeCodes.moduleType10Code),
                                  new Pair2( ModuleTypeLabels.moduleType11, ModuleTypeCodes.moduleType11Code),
                                  new Pair2( ModuleTypeLabels.moduleType12, ModuleTypeCodes.moduleType12Code),
                                  new Pair2( ModuleTypeLabels.moduleType13, ModuleTypeCodes.moduleType13Code),
                                  new Pair2( ModuleTypeLabels.moduleType14, ModuleTypeCodes.moduleType14Code),
                                  new Pair2( ModuleTypeLabels.moduleType15, ModuleTypeCodes.moduleType15Code),
                                  new Pair2( ModuleTypeLabels.moduleType16, ModuleTypeCodes.moduleType16Code),
                                  new Pair2( ModuleTypeLabels.moduleType17, ModuleTypeCodes.moduleType17Code),
                                  new Pair2( ModuleTypeLabels.moduleType18, ModuleTypeCodes.moduleType18Code),
                                  new Pair2( ModuleTypeLabels.moduleType19, ModuleTypeCodes.moduleType19Code)
                                       }));
    // Not writable and required, so this row counts as active only while the device returns a
    // value.
    addItem( new ConfigRow( ModuleTypeLabels.deviceMode,
                            ".1.3.6.1.4.1.6889.2.1.6.2.1.1.0",
                    new Pair2[] {
                        new Pair2( ModuleTypeLabels.t1, IntConstants.deviceModeT1),
                        new Pair2( ModuleTypeLabels.e1, IntConstants.deviceModeE1)
                             }, false, true));
    addItem( new PortPowerRow(provider));
    // Unmapped and required: values come back as read, and the row is inactive while the read
    // yields null.
    addItem( new ConfigRow( ChassisFieldLabels.serialNumber, ".1.3.6.1.4.1.81.8.1.1.50." + provider.getIndex(), null, true, true));
    addItem( new ConfigRow( ChassisFieldLabels.moduleDescription, ".1.3.6.1.4.1.81.8.1.1.5." + provider.getIndex(), null, true, true));

  }


  public Object getBounds() {
    return null;
  }

  // the form's title: the module
  public Object newState() {
    // Example: for index 3, the result is moduleLabel, a space and 3.
    return ModuleFieldLabels.moduleLabel + " " + provider.getIndex();
  }


}
