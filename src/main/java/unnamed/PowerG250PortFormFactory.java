package unnamed;

/**
 * The form of a G250 PoE LAN port.
 */
public class PowerG250PortFormFactory {

  public static ConfigFormModel2 create(SnmpConfigItem item) {
    return PowerPortFormFactory.create(item);
  }
}
