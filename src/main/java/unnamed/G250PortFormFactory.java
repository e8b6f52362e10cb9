package unnamed;

/**
 * The form of a G250 10/100 LAN port: its General and Advanced tabs.
 */
public class G250PortFormFactory {

  public static ConfigFormModel2 create(SnmpConfigItem item) {
    return GeneralTabsForm.create(item, PowerPortFormFactory.titleOf(item));
  }
}
