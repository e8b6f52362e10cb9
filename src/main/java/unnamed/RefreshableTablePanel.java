/*
 * Base panel that shows a sortable MAC address and port table in a scroll pane, with a Refresh
 * button below it. attach must run first: it creates the table over the subclass's model, stores
 * the session, builds the layout and adds the two columns. Refresh then runs the subclass's
 * loadData, and oidToKey turns a row's OID into its port key.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import lucent.util.ViewUtils;

public abstract class RefreshableTablePanel extends JPanel {
  public SNMP_Session session;

  public SortableTable table;
  public JScrollPane scrollPane = new JScrollPane();
  public JPanel buttonPanel = null;
  public JButton refreshButton = new JButton("Refresh");
  public GridBagLayout gridBagLayout = new GridBagLayout();
  public ColumnDefinition macAddressColumn = new ColumnDefinition("Mac Address", true);
  public ColumnDefinition portColumn = new ColumnDefinition("Port", true);

  public RefreshableTablePanel() {
    setOpaque(false);
    refreshButton.setOpaque(false);
    scrollPane.setOpaque(false);
    scrollPane.getViewport().setOpaque(false);
  }

  public void attach(SNMP_Session session) {
    // The table and the two addColumn calls below each call getTable, so they reach one model only
    // if it returns the same object every time, as MacAddressTablePanel does.
    table = new SortableTable(getTable());
    table.setOpaque(false);

    this.session = session;

    try {
      buildLayout();
    }
    catch (Exception ex) {
      // A layout failure is printed and not rethrown, so the columns are still added.
      ex.printStackTrace();
    }
    getTable().addColumn(macAddressColumn);
    getTable().addColumn(portColumn);
  }

  public SNMP_Session getSession() {
    return session;
  }

  public abstract void loadData();

  private void buildLayout() throws Exception {
    setLayout(new BorderLayout(0, 10));

    table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

    refreshButton.setToolTipText("Refresh");
    refreshButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onRefresh(e);
      }
    });
    scrollPane.setPreferredSize(new Dimension(443, 413));
    scrollPane.getViewport().add(table, null);
    buttonPanel = ViewUtils.a(new JButton[]{refreshButton});

    add(scrollPane, BorderLayout.CENTER);
    add(buttonPanel, BorderLayout.SOUTH);
  }


  public abstract SortableTableModel getTable();

  public void onRefresh(ActionEvent e) {
    ViewUtils.a(new Runnable() {
      public void run() {
        // loadData is passed to ViewUtils.a together with the clicked button.
        loadData();
      }
    }, (Component) e.getSource());
  }

  // builds "<entity>/<index>" from the two OID parts before the last one
  public String oidToKey(Oid oid) {
    // For example, "1.3.6.10.3.1" loses ".1", majorIndex becomes ".3" and entityIndex becomes
    // "10", giving "10/3". A string with fewer than two dots throws
    // StringIndexOutOfBoundsException.
    String oidStr = oid.toString();
    oidStr = oidStr.substring(0, oidStr.lastIndexOf("."));

    int lastDot = oidStr.lastIndexOf(".");
    String majorIndex = oidStr.substring(lastDot);
    oidStr = oidStr.substring(0, lastDot);

    String entityIndex = oidStr.substring(oidStr.lastIndexOf(".")+1);

    return (entityIndex + majorIndex).replace('.', '/');
  }
}
