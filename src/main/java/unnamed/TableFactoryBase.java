package unnamed;

/**
 * The configuration of a LAN switch port: the rows of the port table (.81.9.1.1.x.module.port)
 * that the port forms show. Subclasses add the rows of their port kind.
 */
public class TableFactoryBase extends SnmpConfigItem {

  public RangeBounds session;

  public TableFactoryBase(RangeBounds session) {
    this.session = session;
  }

  public Object newState() {
    return session;
  }
}
