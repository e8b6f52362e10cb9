package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import lucent.util.ViewUtils;

public class VlanPanel {
   public VlanConfig controller;
   public JPanel mainPanel = new JPanel();
   public VlanTree vlanTree;
   public PortConfigPanel portPanel;
   public VlanEditDialog editForm = null;
   public JButton    refreshButton     = new JButton("Refresh");
   public JButton    syncButton        = new JButton("Sync");
   public JButton    applyButton       = new JButton("Apply");
   public JButton    deleteButton      = new JButton("Delete");
   public JButton    newButton         = new JButton("New");
   public JButton    renameButton;
   public JPanel bottomPanel = new JPanel();
   public JPanel labelPanel = new JPanel();
   public JPanel buttonPanel = null;
   public JSplitPane splitPane = new JSplitPane(0);
   public Vector updateListeners = new Vector();
   public Component portView;
   public Object selectedNode = new Object();
   public SelectionTask selectionTask = new SelectionTask(this);

   // Defers the selection handling so that quick successive selections are processed once
   public TreeSelectionListener selectionListener = new TreeSelectionListener() {
      public void valueChanged(TreeSelectionEvent e) {
         if (vlanTree.getMouseHandler().isSelectionAllowed()) {
            selectionTask.event = e;
            controller.getTimer().schedule(selectionTask, 500);
         }
      }
   };
   private int dividerLocation = 0;

   public VlanPanel(VlanConfig owner) {
      controller = owner;
      vlanTree = new VlanTree();
      portPanel = new PortConfigPanel(controller);
      editForm = createEditForm();
      renameButton = new JButton(getRenameLabel());
      initLayout();
      portPanel.getPortConfig().addRefreshListener(new StaticBindingRefreshListener() {
         public void onRefresh() {
            refresh();
         }
      });
   }

   public JPanel getMainPanel() {
      return mainPanel;
   }

   public VlanTree getVlanTree() {
      return vlanTree;
   }

   public PortConfigPanel getPortPanel() {
      return portPanel;
   }

   public void initLayout() {
      layoutBottomBar();
      mainPanel.setLayout(new BorderLayout());
      splitPane.setOneTouchExpandable(true);
      mainPanel.add(splitPane, "Center");
      mainPanel.add(bottomPanel, "South");
      JScrollPane scrollPane = new JScrollPane(vlanTree);
      splitPane.setTopComponent(scrollPane);
      setBottomComponent(portPanel);
      portView = portPanel;
      vlanTree.setScrollPane(scrollPane);
      vlanTree.initModel(controller);
      vlanTree.addTreeSelectionListener(selectionListener);
      vlanTree.getMouseHandler().addGuard(new SelectionGuard() {
         public boolean canChange() {
            return portPanel.confirmDiscard();
         }
      });
   }

   public void layoutBottomBar() {
      addLabels();
      initButtons();
      bottomPanel.setLayout(new BorderLayout());
      bottomPanel.add(buttonPanel, "South");
   }

   public void addLabels() {
      addLabel("Global VLAN  ", Vlan.globalIcon);
      addLabel("Device VLAN  ", Vlan.deviceIcon);
      addLabel("PVID Port  ", Port.pvidIcon);
      addLabel("Static Bind Port  ", Port.staticBindIcon);
   }

   public void addLabel(String label, ImageIcon icon) {
      JLabel j = new JLabel(label, icon, SwingConstants.LEFT);
      Dimension d = j.getPreferredSize();
      d.height = icon.getIconHeight();
      j.setPreferredSize(d);
      labelPanel.add(j);
   }

   public void initButtons() {
      refreshButton.setToolTipText("Refresh");
      syncButton.setToolTipText("Synchronize VLAN Names");
      applyButton.setToolTipText("Apply Changes");
      newButton.setToolTipText("Create New VLAN");
      renameButton.setToolTipText(getRenameLabel() + " VLAN");
      deleteButton.setToolTipText("Delete VLAN(s)");
      refreshButton.addActionListener(new CommandListener(controller, 4));
      applyButton.addActionListener(new CommandListener(controller, 6));
      newButton.addActionListener(new CommandListener(controller, 1));
      renameButton.addActionListener(new CommandListener(controller, 2));
      deleteButton.addActionListener(new CommandListener(controller, 3));
      syncButton.addActionListener(new CommandListener(controller, 5));
      buttonPanel = ViewUtils.createButtonPanel(new JButton[]{refreshButton, applyButton, deleteButton, newButton, syncButton, renameButton});
   }

   public synchronized void refresh() {
      portPanel.refreshPorts();
      SwingUtilities.invokeLater(new Runnable() {
         public void run() {
            vlanTree.updateUI();
         }
      });
      updateButtonStates();
   }

   public synchronized void updateButtonStates() {
      SwingUtilities.invokeLater(new Runnable() {
         public void run() {
            boolean allowRefresh = controller.isActionEnabled(4);
            boolean allowNew = controller.isActionEnabled(1);
            boolean allowSync = controller.isActionEnabled(5);
            boolean allowApply = controller.isActionEnabled(6);
            boolean allowRename = controller.isActionEnabled(2);
            boolean allowDelete = controller.isActionEnabled(3);
            refreshButton.setEnabled(allowRefresh);
            newButton.setEnabled(allowNew);
            syncButton.setEnabled(allowSync);
            applyButton.setEnabled(allowApply);
            renameButton.setEnabled(allowRename);
            deleteButton.setEnabled(allowDelete);

            for(int i = 0; i < updateListeners.size(); ++i) {
               UpdateListener l = (UpdateListener)updateListeners.elementAt(i);
               l.onUpdate();
            }

         }
      });
   }

   public synchronized void setForeground(Color c) {
      refreshButton.setForeground(c);
      newButton.setForeground(c);
      syncButton.setForeground(c);
      applyButton.setForeground(c);
      renameButton.setForeground(c);
      deleteButton.setForeground(c);
   }

   public void applyBackground(JComponent c) {
      Color bg = DialogUtils.getBackgroundColor(c);
      this.getVlanTree().setBackground(bg);
      this.refresh();
   }

   public void setEditMode(boolean editing) {
      if (editing) {
         mainPanel.remove(bottomPanel);
         setBottomComponent(editForm);
      } else {
         mainPanel.add(bottomPanel, "South");
         setBottomComponent(portView);
         this.refresh();
      }

      mainPanel.validate();
   }

   public void resetLayout() {
      applyBackground(mainPanel);
      splitPane.setDividerLocation(0.5D);
      portPanel.adjustDivider(0.66D);
   }

   public String getRenameLabel() {
      return "Rename";
   }

   public VlanEditDialog createEditForm() {
      return new VlanEditDialog(controller);
   }

   public void newVlan() {
      if (!portPanel.confirmDiscard()) {
         return;
      }

      controller.prepareEdit();
      HelpLauncher.setHelpId(this.editForm, controller.getTitleText());
      this.editForm.showAddDialog("New VLAN");
      setEditMode(true);
   }

   public void renameVlan() {
      Vlan selVlan = vlanTree.getSelectedVlan();
      if (selVlan != null) {
         if (!portPanel.confirmDiscard()) {
            return;
         }

         controller.prepareEdit();
         HelpLauncher.setHelpId(editForm, controller.getHeaderText());
         editForm.showEditDialog(selVlan.getId(), selVlan.getName(), getRenameLabel() + " VLAN");
         setEditMode(true);
      }

   }

   public void deleteVlans() {
      int c = JOptionPane.showConfirmDialog(getMainPanel(), "Are you sure you want to delete the selected VLAN(s) ?", "Delete VLAN(s) - " + controller.getDialogTitle(), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
      if (c != JOptionPane.YES_OPTION) {
         return;
      }

      Iterator iter = getVlanTree().getSelectedVlans().iterator();
      while(iter.hasNext()) {
         Vlan v = (Vlan)iter.next();
         controller.getNetwork().clearVlanPorts(v);
      }

      refresh();
      controller.applyChanges();
   }

   public void setBottomComponent(Component c) {
      Component currentBottomComponent = splitPane.getBottomComponent();
      splitPane.setBottomComponent(c);
      if (c == null && currentBottomComponent != null) {
         dividerLocation = splitPane.getDividerLocation();
      }

      if (c != null && currentBottomComponent == null) {
         splitPane.setDividerLocation(dividerLocation);
      }

      splitPane.updateUI();
   }

   public Frame getFrame() {
      return ViewUtils.getFrame(mainPanel);
   }

   public VlanTree getTable() {
      return vlanTree;
   }

   // the edit form is closed with setEnabled(false)
   public void setEnabled(boolean editing) {
      setEditMode(editing);
   }

   public VlanEditDialog getEditForm() {
      return editForm;
   }
}
