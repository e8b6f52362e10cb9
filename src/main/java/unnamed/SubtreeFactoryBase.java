package unnamed;

/**
 * The configuration of a Gigabit LAN port.
 */
public class SubtreeFactoryBase extends TableFactoryBase {

  public SubtreeFactoryBase(RangeBounds session) {
    super(session);
  }
}
