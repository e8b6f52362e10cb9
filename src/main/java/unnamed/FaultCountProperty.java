package unnamed;

import java.util.Vector;

/**
 * The form field of the fault messages: a combo whose title is the number of faults and
 * whose entries are the messages.
 */
public class FaultCountProperty extends FormField {

  public FaultCountProperty(String title, Property faults) {
    super(title, faults, new ComboPanel());
  }

  public static String formatCount(int count) {
    return count == 1 ? "1 Fault" : count + " Faults";
  }

  public void pushValue(boolean force) {
    Object value = item.getValue();
    Vector faults = value instanceof Vector ? (Vector) value : new Vector();
    editor.dispatch(formatCount(faults.size()), faults, null, true, true, true);
  }
}
