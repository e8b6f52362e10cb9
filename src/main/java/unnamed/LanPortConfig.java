package unnamed;

/**
 * The configuration of a G350 10/100 LAN port (Port_LAN).
 */
public class LanPortConfig extends TableFactoryBase {

  public LanPortConfig(RangeBounds session) {
    super(session);
  }
}
