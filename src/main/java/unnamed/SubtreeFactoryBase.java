package unnamed;

/**
 * The configuration of a Gigabit LAN port: its speed is Gigabit Ethernet.
 */
public class SubtreeFactoryBase extends TableFactoryBase {

  public SubtreeFactoryBase(RangeBounds session) {
    super(session);
  }

  public Property createComponent(String id) {
    if (PortLabels.portSpeed.equals(id)) return new DeviceVarBind(session);
    return super.createComponent(id);
  }
}
