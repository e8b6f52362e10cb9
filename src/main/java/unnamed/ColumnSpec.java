package unnamed;

/**
 * One value mapping of a column: the label shown and the code the agent holds.
 */
public class ColumnSpec extends Pair2 {

  public ColumnSpec(Object label, Object code) {
    super(label, code);
  }
}
