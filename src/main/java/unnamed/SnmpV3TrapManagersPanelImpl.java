/*
 * Concrete SNMPv3 trap managers panel. It keeps the model, table, events form and view context it
 * was built with, and supplies the controller and the title key. Static getters expose the stored
 * objects.
 */
package unnamed;

public class SnmpV3TrapManagersPanelImpl extends SnmpV3TrapManagersPanel {
  private final StackTrapManagersTableModel model;
  private final EditableTable table;
  private final TrapManagerEventsForm poller;
  private final DmControllerView context;

  public SnmpV3TrapManagersPanelImpl(StackTrapManagersTableModel model, EditableTable table, TrapManagerEventsForm poller, DmControllerView context) {
    this.model = model;
    this.table = table;
    this.poller = poller;
    this.context = context;
  }

  public void createController(ManagerTableModel model, EditableTable table) {
    // The controller is built from this panel and from the model and table passed in, not from the
    // stored fields.
    tableController = new TrapManagerModel(this, model, table);
  }

  public String getTitleKey() {
    return "Trap_Managers_Configuration";
  }

  public static StackTrapManagersTableModel getModel(SnmpV3TrapManagersPanelImpl panel) {
    return panel.model;
  }

  public static EditableTable getTable(SnmpV3TrapManagersPanelImpl panel) {
    return panel.table;
  }

  public static TrapManagerEventsForm getPoller(SnmpV3TrapManagersPanelImpl panel) {
    return panel.poller;
  }

  public static DmControllerView getContext(SnmpV3TrapManagersPanelImpl panel) {
    return panel.context;
  }
}
