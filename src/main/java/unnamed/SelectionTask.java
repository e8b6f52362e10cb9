package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.event.TreeSelectionEvent;

public class SelectionTask implements Runnable {
   public TreeSelectionEvent event;
   private final VlanPanel panel;

   public SelectionTask(VlanPanel panel) {
      this.panel = panel;
   }

   public void run() {
      if (panel.controller.isLocked()) {
         GenUtil.setWaitCursor(panel.mainPanel);
      }

      Object newSelectedNode = event.getPath().getLastPathComponent();
      if (!newSelectedNode.getClass().equals(panel.selectedNode.getClass()) || !newSelectedNode.equals(panel.selectedNode)) {
         panel.controller.fireStart();
      }

      panel.selectedNode = newSelectedNode;
      HashSet ports = panel.vlanTree.getSelectedPorts();
      Vector v = new Vector(ports);
      Collections.sort(v);
      panel.portPanel.setPorts(v);
      panel.updateButtonStates();
      if (panel.controller.isLocked()) {
         GenUtil.setDefaultCursor(panel.mainPanel);
      }

   }
}
