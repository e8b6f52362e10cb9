/*
 * Builds the SNMPv3 trap managers view. create makes the table model, editable table and trap
 * manager events form, constructs the concrete panel, then calls initialize. initialize builds the
 * base panel, sizes the first two columns and swaps the table's scroll pane for a tabbed pane
 * holding the events form. It then adds four trap checkboxes above the tabs. Tab changes, checkbox
 * clicks and changes in the events form all ask the table controller to update its buttons.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lucent.util.StringLoader;

public class SnmpV3TrapManagersPanel extends G350TrapManagersPanel {
  private static final Log log = LogManager.getLogger("jaltatia.g350dm.trap.snmpv3.G350TrapManagersPanelSNMPV3");

  public StyledTabbedPane tabbedPane= new StyledTabbedPane();
  public JCheckBox frameRelayTrapBox = new JCheckBox(StringLoader.a().c("Enable Frame Relay PVC State change trap"));
  public JCheckBox snmpAuthFailureTrapBox = new JCheckBox(StringLoader.a().c("Enable SNMP Authentication-Failure trap"));
  public JCheckBox rtpQosTrapBox = new JCheckBox(StringLoader.a().c("Enable RTP QoS trap"));
  public JCheckBox rtpQosFaultTrapBox = new JCheckBox(StringLoader.a().c("Enable RTP QoS Fault trap"));


  public void initialize(ManagerTableModel model, EditableTable table, DmControllerView context, String tablename, SNMP_Session session, TrapManagerEventsForm poller) {
    // Runs before the column and panel changes below, which act on the table and the panel.
    super.build(model, table, context);
    title = tablename;
    this.session = session;
    // Column 0 is pinned to 20 pixels by equal min, max and preferred widths; column 1 gets at
    // least 90.
    table.getColumnModel().getColumn(0).setMinWidth(20);
    table.getColumnModel().getColumn(0).setMaxWidth(20);
    table.getColumnModel().getColumn(0).setPreferredWidth(20);
    table.getColumnModel().getColumn(1).setMinWidth(90);
    table.getColumnModel().getColumn(1).setPreferredWidth(90);
    // The scroll pane is taken out, and the tabbed pane added below takes the center of the panel.
    panel.remove(scrollPane);

    tabbedPane.add(poller.getPanel());
    // Index 0 is the events form's tab, added just above.
    tabbedPane.setTitleAt(0, "Trap Manager Configuration");

    HelpLauncher.setHelpId(poller.getPanel(), "Trap_Managers_Configuration_SNMPv3");

    tabbedPane.setOpaque(false);

    tabbedPane.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        getController().updateButtons();
      }
    });

    frameRelayTrapBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        getController().updateButtons();
      }
    });

    snmpAuthFailureTrapBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        getController().updateButtons();
      }
    });

    rtpQosTrapBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        getController().updateButtons();
      }
    });

    rtpQosFaultTrapBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        getController().updateButtons();
      }
    });

    panel.add(tabbedPane, BorderLayout.CENTER);

    // Four rows in one column, one row for each checkbox in the order added below.
    JPanel checkersPanel = new JPanel(new GridLayout(4,1));
    frameRelayTrapBox.setOpaque(false);
    snmpAuthFailureTrapBox.setOpaque(false);
    rtpQosTrapBox.setOpaque(false);
    rtpQosFaultTrapBox.setOpaque(false);
    checkersPanel.setOpaque(false);
    checkersPanel.add(frameRelayTrapBox);
    checkersPanel.add(snmpAuthFailureTrapBox);
    checkersPanel.add(rtpQosTrapBox);
    checkersPanel.add(rtpQosFaultTrapBox);

    // The model must be a StackTrapManagersTableModel, as create supplies. Without extended traps,
    // both RTP boxes are shown but disabled.
    if(!((StackTrapManagersTableModel)model).hasExtendedTraps()) {
      rtpQosTrapBox.setEnabled(false);
      rtpQosFaultTrapBox.setEnabled(false);
    }

    panel.add(checkersPanel, BorderLayout.NORTH);
    panel.setOpaque(false);
  }
    public static TrapManagersPanel create(SNMP_Session session, DmControllerView context) {
    StackTrapManagersTableModel model = new StackTrapManagersTableModel(session);

    EditableTable table = new EditableTable(model);

    TrapManagerEventsForm  poller = TrapManagerEventsForm.create(new SnmpV3TrapManagersModel(session), "");

    SnmpV3TrapManagersPanel panel = new SnmpV3TrapManagersPanelImpl(model, table, poller, context);


    // initialize runs after the constructor, so the Impl's fields are already set when build runs.
    panel.initialize(model, table, context, "Trap Managers Table", session, poller);

    if(poller != null) {
      poller.addChangeListener(new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
          // The controller is looked up when the event fires, not when the listener is made.
          getTableController(panel).updateButtons();
        }
      });
    }



    return panel;
  }

  public static Log getLog() {
    return log;
  }

  /**
   * Lets the listener in the static create method reach the panel's tableController.
   */
  public static TableOperationsCoordinator getTableController(SnmpV3TrapManagersPanel panel) {
    return panel.tableController;
  }
}
