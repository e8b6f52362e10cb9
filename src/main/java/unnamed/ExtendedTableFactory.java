package unnamed;

import java.util.Vector;

/**
 * The configuration of a PoE LAN port.
 */
public class ExtendedTableFactory extends TableFactoryBase {

  public ExtendedTableFactory(RangeBounds session) {
    super(session);
  }

  /** Reads the named rows from the agent. */
  public void readColumns(Vector names, ErrorBundle errors) throws Exception {
    loadNames(names, errors);
  }
}
