package unnamed;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

public class PortConfigPanel extends InfoPanel {
   public Vector ports = null;
   public PortTable portTable;
   public StaticBindingPanel portConfig;
   public JLabel countLabel = new JLabel(" ");
   public JPanel configPanel;
   public JPanel tablePanel;
   public JSplitPane splitPane = null;
   public JTabbedPane tabs = null;
   public boolean enabled = true;
   public VlanConfig controller = null;

   public PortConfigPanel(VlanConfig c) {
      super(false, null, false, false, false, false);
      configPanel = new JPanel(new BorderLayout());
      tablePanel = new JPanel(new BorderLayout());
      controller = c;
      portTable = new PortTable(c);
      portConfig = new StaticBindingPanel(c);
      this.setLayout(new BorderLayout());
      configPanel.add(portConfig, "Center");
      tablePanel.add(new JScrollPane(portTable), "Center");
      tablePanel.add(countLabel, "South");
      layoutPanes(false);
   }

   public void layoutPanes(boolean splitView) {
      if (splitView) {
         splitPane = new JSplitPane(1);
         splitPane.setOneTouchExpandable(true);
         splitPane.setLeftComponent(tablePanel);
         splitPane.setRightComponent(configPanel);
         this.add(splitPane, "Center");
      } else {
         tabs = new StyledTabbedPane();
         tabs.addTab("Selection List", tablePanel);
         tabs.addTab("Port Configuration", configPanel);
         this.add(tabs, "Center");
      }

   }

   public void adjustDivider(double percent) {
      if (splitPane != null) {
         splitPane.setDividerLocation(percent);
      }

   }

   public void setEnabled(boolean s) {
      enabled = s;
   }

   public boolean isEnabled() {
      return enabled;
   }

   public void setPortCount(int portCount) {
      countLabel.setText(" " + portCount + " Ports");
   }

   public boolean confirmDiscard() {
      if (controller.getNetwork().hasPendingChanges()) {
         int c = JOptionPane.showConfirmDialog(this, "Lose Changes?", "Selected Port Configuration", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
         if (c != JOptionPane.YES_OPTION) {
            return false;
         }

         controller.getNetwork().resetDevices();
         controller.getView().refresh();
      }

      return true;
   }

   // the chassis selection may change once pending changes are applied or dropped
   public boolean hasSelection() {
      return confirmDiscard();
   }

   public void setPorts(Vector p) {
      if (!enabled) {
         return;
      }

      if (ports == null || !ports.equals(p)) {
         ports = p;
         portConfig.setPorts(ports);
         portTable.setRows(ports);
         setPortCount(p.size());
      }
   }

   // Replaces each port with the device's current one and drops ports that no longer exist
   public void refreshPorts() {
      if (ports != null && enabled) {
         int i = ports.size() - 1;

         while(true) {
            if (i < 0) {
               portConfig.setPorts(ports);
               portTable.setRows(ports);
               break;
            }

            Port oldPort = (Port)ports.elementAt(i);
            Port newPort = oldPort.getDevice().getPort(oldPort.getId(), oldPort.getIndex());
            if (newPort != null) {
               ports.setElementAt(newPort, i);
            } else {
               ports.removeElementAt(i);
            }

            --i;
         }
      }

   }

   public StaticBindingPanel getPortConfig() {
      return portConfig;
   }
}
