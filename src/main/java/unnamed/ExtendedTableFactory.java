package unnamed;

import java.util.Vector;

/**
 * The configuration of a G350 PoE LAN port: the PoE rows, its faults with the inline power failure,
 * and the STP path cost read together with the administered one.
 */
public class ExtendedTableFactory extends MibTableFactory {

  public ExtendedTableFactory(RangeBounds session) {
    super(session);
  }

  public Property createComponent(String id) {
    if (SpanningTreeStrings.stpAdminPathCostLabel.equals(id)) return new PowerPortAdminPathCostRow(this, session);
    if (StatusConstants.faultMessages.equals(id)) return new PowerPortOidSelector();
    return super.createComponent(id);
  }

  /** Reads the named rows from the agent. */
  public void readColumns(Vector names, ErrorBundle errors) throws Exception {
    loadNames(names, errors);
  }
}
