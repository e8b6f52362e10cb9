/*
 * Dialog that browses and edits DHCP pools over SNMP: a tree of pool labels sits above a tabbed
 * pane whose tabs come from the current MultiFormPanel group. Selecting the root shows the general
 * settings, selecting a pool builds that pool's config and option forms, and right-click menus
 * create or delete pools. Each selection change and tab switch first goes through isDirty, which
 * asks before discarding unsaved edits in currentGroup and records the answer in changesResolved.
 * showPoolForms must run first, since it creates the tree, split pane and tab pane that the other
 * show and refresh methods replace or read.
 */
package unnamed;

import jaltatia.config.form.ConfigForm;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import lucent.util.ViewUtils;

public class DhcpPoolDialog extends ConfigForm2 implements TreeSelectionListener, ActionListener {
   
  private static final Log log = LogManager.getLogger("jaltatia.config.form.DHCPFormDialog");
   private JTree tree;
   private StyledTabbedPane tabPane = null;
   private SNMP_Session session = null;
   private MultiFormPanel currentGroup = null;
   private JSplitPane splitPane = null;
   private JScrollPane treeScroll = null;
   /**
    * Selection accepted by the last valueChanged; it is put back when the user declines to discard
    * changes.
    */
   private TreePath[] selectedPaths = null;
   /**
    * Replaced on every createTreeModel call, so after a refresh it is the list behind the tree's
    * model.
    */
   private DhcpPoolList poolList = null;
   /**
    * Pool value parsed from the right-clicked label and read by the delete action in
    * performMenuAction.
    */
   private String selectedPool = null;
   /**
    * Outcome of the last isDirty call: true when there was nothing to discard or the user chose
    * Yes, false otherwise.
    */
   private boolean changesResolved = false;
   private JPopupMenu newPoolMenu;
   private JPopupMenu deletePoolMenu;
   
   public DhcpPoolDialog(SNMP_Session session) {
      super();
      this.session = session;
     
   }
   
   public SNMP_Session getSession() {
      return session;
   }
   
   public DhcpPoolList getPoolList() { return poolList; }
   
   public JTree getTree() { return tree; }
   
   /**
    * Builds the dialog body for the first time: the pool tree in the top half of a vertical split
    * and a single General tab, taken from the group's first form, in the bottom half. Adding a
    * form's panel to tabPane moves it out of the group's own tab pane, since a Swing component has
    * only one parent.
    */
   public void showPoolForms(MultiFormPanel group) {

      currentGroup = group;
      ConfigFormModel2[] groupForms = currentGroup.getForms();
      
      JSplitPane split = new JSplitPane();
      split.setBackground(new Color(255, 255, 204));
      split.setOpaque(true);
      split.setOrientation(JSplitPane.VERTICAL_SPLIT);
      split.setOneTouchExpandable(true);
      
      
      tree = new JTree(createTreeModel());
      tree.putClientProperty("JTree.lineStyle", "Angled");
      PoolTreeCellRenderer cellRenderer = new PoolTreeCellRenderer();
      cellRenderer.setClosedIcon(null); 
      cellRenderer.setOpenIcon(null);
      cellRenderer.setLeafIcon(null); 
      tree.setCellRenderer(cellRenderer);
      tree.setBackground(new Color(255, 255, 204));
      tree.setOpaque(true);
   
      // The root row is selected before the selection listener is attached, so this first
      // selection builds no forms; it is also stored as the path to return to.
      tree.setSelectionRow(0);
      selectedPaths = tree.getSelectionPaths();
      tree.setEditable(true);
      // The tree is marked editable, but PoolNameCellEditor refuses every edit, so labels cannot
      // be renamed in place.
      tree.setCellEditor(new PoolNameCellEditor(this, tree));
      tree.addTreeSelectionListener(this);
      tree.setBorder(BorderFactory.createLoweredBevelBorder());
            
      treeScroll = new JScrollPane(tree);
      treeScroll.setPreferredSize(new Dimension(200, 200));
      treeScroll.setBackground(new Color(255, 255, 204));
      treeScroll.setOpaque(true);
      split.setTopComponent(treeScroll);
      
      // A tab switch goes through only when isDirty returns true, meaning nothing is unsaved or
      // the user agreed to discard it; the same override is repeated wherever tabPane is rebuilt.
      tabPane = new StyledTabbedPane() {
         public void setSelectedIndex(int index) {
            if (isDirty()) {
               super.setSelectedIndex(index);
            }
         }  
      };
      tabPane.add("General", groupForms[0].getPanel());
      tabPane.setOpaque(false);    
      tabPane.revalidate();
      tabPane.repaint();
      tabPane.setPreferredSize(new Dimension(200,200));
      split.setBottomComponent(tabPane);
      split.setDividerLocation(0.5);
      split.validate();
      splitPane = split;
     
      // Both popup menus use this dialog as their listener; actionPerformed tells them apart by
      // item text.
      newPoolMenu = new JPopupMenu();
      JMenuItem menuItem = new JMenuItem("New Pool");
      menuItem.addActionListener(this);
      newPoolMenu.add(menuItem);
      
      deletePoolMenu = new JPopupMenu();
      JMenuItem deleteMenuItem = new JMenuItem("Delete Pool");
      deleteMenuItem.addActionListener(this);
      deletePoolMenu.add(deleteMenuItem);

      MouseAdapter mouse = new MouseAdapter(){
         public void mousePressed(MouseEvent me){
            // Only a plain right click opens a menu; with Ctrl or Shift held the press is ignored.
            if (me.getButton() == MouseEvent.BUTTON3) {
               if (me.isControlDown() || me.isShiftDown()){
                  return;
               }
               // A press that does not land on a row opens nothing.
               TreePath rowPath = tree.getPathForLocation(me.getX(), me.getY());
               if (rowPath == null) {
                  return;
               }
               TreePath selectedPath = tree.getSelectionPath();
               // Selecting a different row fires valueChanged, which runs isDirty and stores its
               // answer, so the different-row branch reads changesResolved instead of asking
               // again. Clicking the row that is already selected fires no event, so isDirty is
               // asked directly.
               tree.setSelectionPath(rowPath);
               if (selectedPath.equals(rowPath)) {
                  if (!isDirty()) return;                  
               } else {
                  if (!isChangesResolved(DhcpPoolDialog.this)) {
                     return;
                  }
               }
            
               Object[] treePath = rowPath.getPath();
               Object o = rowPath.getLastPathComponent();
               String item = o.toString();
               DefaultMutableTreeNode selectedNode = new DefaultMutableTreeNode(item);
                             
               if (selectedNode instanceof DefaultMutableTreeNode
                     || (Object) selectedNode instanceof String) {
                  DefaultMutableTreeNode selectedTreeNode =
                     (DefaultMutableTreeNode) selectedNode;
                  // The root offers New Pool. Every pool row offers Delete Pool after selectedPool
                  // is set from the text before the first '-', so a label '3 - X' gives '3'.
                  if (selectedTreeNode.toString().equals("All DHCP Pools")){          
                     newPoolMenu.show(me.getComponent(), me.getX(), me.getY());   
                  }
                  if (selectedTreeNode.toString()!=null && !selectedTreeNode.toString().equals("All DHCP Pools")){
                     selectedPool = selectedTreeNode.toString().substring(0, selectedTreeNode.toString().indexOf("-")).trim();
                     deletePoolMenu.show(me.getComponent(), me.getX(), me.getY());                                        
                  }   
               }
            }                  
         }          
         
      };
      // The same handler is attached to the tree and to three of its containers.
      tree.addMouseListener(mouse);
      splitPane.addMouseListener(mouse);
      treeScroll.addMouseListener(mouse);
      panel.addMouseListener(mouse);
         
      Component dlg = null;
      panel.setBackground(new Color(255, 255, 204));
      panel.setLayout(new BorderLayout());
      panel.add(splitPane, BorderLayout.CENTER);
      panel.setBorder(BorderFactory.createLoweredBevelBorder());
      panel.setOpaque(true);
      panel.validate();
      
   }   

   /**
    * Maps menu item text to performMenuAction codes: 1 for New Pool and 3 for Delete Pool. The
    * cast relies on events coming from JMenuItems, which holds for the two items registered in
    * showPoolForms.
    */
   public void actionPerformed (ActionEvent ae){
      
      JMenuItem source = (JMenuItem)ae.getSource();
      
      if (source.getText().equals("New Pool")) {
         performMenuAction(1);
      } 
      
      if (source.getText().equals("Delete Pool")) {
         performMenuAction(3);
      }
      
   }
   
   /**
    * Swaps the bottom tab pane for one with a single General tab built from the group's first
    * form, and keeps the split's current divider position. splitPane and tabPane must already
    * exist.
    */
   public void showGeneralOnly(MultiFormPanel group) {
      
      currentGroup = group;
      Component[] tpComponents = splitPane.getComponents();
      splitPane.remove(tabPane);
      ConfigFormModel2[] groupForms = currentGroup.getForms();

      tabPane = new StyledTabbedPane() {
         public void setSelectedIndex(int index) {
            if (isDirty()) {
               super.setSelectedIndex(index);
            }
         }  
      };

      tabPane.addTab("General", ((FieldPanelForm)groupForms[0]).getPanel());      
      tabPane.setSelectedComponent(groupForms[0].getPanel());
      tabPane.setOpaque(false);    
      tabPane.revalidate();
      tabPane.repaint();
      tabPane.setPreferredSize(new Dimension(200,200));
      splitPane.setBottomComponent(tabPane);
      splitPane.setDividerLocation(splitPane.getDividerLocation());
      splitPane.revalidate();
      panel.setBackground(new Color(255, 255, 204));
      panel.setOpaque(true);
      panel.revalidate();
      
   }   
   
   /**
    * Same swap as showGeneralOnly, but with two tabs. The group needs at least two forms, the pool
    * config form at index 0 and the option form at index 1, which is the order
    * createPoolGroupFromConfig builds.
    */
   public void showPoolAndOptionTabs(MultiFormPanel group) {
      currentGroup = group;
      Component[] tpComponents = splitPane.getComponents();
      splitPane.remove(tabPane);
      ConfigFormModel2[] groupForms = currentGroup.getForms();
      
      
      tabPane = new StyledTabbedPane() {
         public void setSelectedIndex(int index) {
            if (isDirty()) {
               super.setSelectedIndex(index);
            }
         }  
      };
      
      groupForms[0].getPanel().setOpaque(true);
      groupForms[1].getPanel().setOpaque(true);
      groupForms[0].getPanel().setBackground(new Color(255, 255, 204));
      groupForms[1].getPanel().setBackground(new Color(255, 255, 204));
      tabPane.addTab("Pool Config", groupForms[0].getPanel());      
      tabPane.addTab("General DHCP Option Config", groupForms[1].getPanel());
      tabPane.setBackground(new Color(255, 255, 204));
      tabPane.setOpaque(false);  
        
      tabPane.revalidate();
      tabPane.repaint();
      tabPane.setPreferredSize(new Dimension(200,200));
      splitPane.setBottomComponent(tabPane);
      splitPane.setDividerLocation(splitPane.getDividerLocation());
      splitPane.validate();
      
      panel.setBackground(new Color(255, 255, 204));
      panel.setOpaque(true);
      panel.validate();
      
   }
      
   /**
    * Builds the group for the root. The pool list is created here only if none exists yet; the
    * settings use the session passed in, while the form itself uses the dialog's session.
    */
   public MultiFormPanel createGeneralGroup(SNMP_Session dhcpSession){     
      DhcpGeneralSettings settings = new DhcpGeneralSettings();
      if (poolList == null) {
         poolList = new DhcpPoolList(this.session);
      }
      settings.setSession(dhcpSession);
      return createGeneralGroupFromConfig(settings);
   }
   
   /**
    * A load failure is printed and the group is still returned, so the form can appear without
    * loaded values.
    */
   public MultiFormPanel createGeneralGroupFromConfig(DhcpGeneralSettings settings) {    
      final DhcpGeneralForm generalForm = new DhcpGeneralForm(session, this);
      try {
         generalForm.loadConfiguration(settings);
      } catch ( Exception eb) {
         eb.printStackTrace();
      }
      
      return new MultiFormPanel(new ConfigFormModel2[]{ generalForm }){
         public String getTitle(){ return "General";}
      };
   }
   
   /**
    * Builds the group behind the New Pool tab; PoolIndexKernel receives this dialog as well as the
    * session.
    */
   public MultiFormPanel createTestGroup(SNMP_Session dhcpSession){
      PoolIndexKernel settings = new PoolIndexKernel(this);
      settings.setSession(dhcpSession);
      return createTestGroupFromConfig(settings);
   }
   
   public MultiFormPanel createTestGroupFromConfig(PoolIndexKernel settings){
      ConfigForm testForm = new DhcpPoolForm(session, this);
      try {
         testForm.loadConfiguration(settings);
      } catch ( Exception eb) {
         eb.printStackTrace();
      }
   
      return new MultiFormPanel(new ConfigFormModel2[]{testForm}){
         public String getTitle(){ return "Test";}
      };
  
   }
            
   /**
    * The pool name arrives with a leading '.', as valueChanged builds it, and goes to
    * DhcpPoolSettings together with the dialog panel.
    */
   public MultiFormPanel createPoolGroup(String poolName){
      DhcpPoolSettings settings = new DhcpPoolSettings(poolName, getPanel());
      settings.setSession(session);
      return createPoolGroupFromConfig(settings, poolName);
   } 
   
   /**
    * Both forms load from the same settings object, each in its own try block, so a failure in the
    * first still lets the second load. The array order fixes the tab order in
    * showPoolAndOptionTabs.
    */
   public MultiFormPanel createPoolGroupFromConfig(DhcpPoolSettings settings, String poolName) {
      ConfigForm poolConfigPanel = new PoolConfigPanel(session, this);
      ConfigForm generalDHCPOptionsPage = new GeneralOptionsPage(session, poolName);
      try {
         poolConfigPanel.loadConfiguration(settings);
      } catch (Exception eb) {
         eb.printStackTrace();
      }
      
      try {
         generalDHCPOptionsPage.loadConfiguration(settings);
      } catch (Exception eb) {
         eb.printStackTrace();
      }
      
      return new MultiFormPanel(new ConfigFormModel2[] { poolConfigPanel, generalDHCPOptionsPage}) {
         public String getTitle() { 
            return "Pool Specific Configuration";
         }
      };
   }
   
   /**
    * Each call creates a new DhcpPoolList, which reloads the pool names from the agent, and stores
    * it in poolList.
    */
   public TreeModel createTreeModel() {
      poolList = new DhcpPoolList(session);
      PoolTreeModel treeModel = new PoolTreeModel(poolList);
      return treeModel;
   }
   
   /**
    * If isDirty reports that the user kept unsaved changes, the previous selection is put back
    * with this listener detached, so restoring it does not call valueChanged again and prompt a
    * second time.
    */
   public void valueChanged(TreeSelectionEvent e) {
      if (!isDirty()) {
         tree.removeTreeSelectionListener(this);
         tree.setSelectionPath(selectedPaths[0]);        
         tree.addTreeSelectionListener(this);
         tree.validate();
         selectedPaths = tree.getSelectionPaths(); 
         return;
      } 
      
      // Only paths added to the selection build forms; removed paths in the same event are
      // skipped.
      selectedPaths = tree.getSelectionPaths();
      TreePath[] nodesToModify = e.getPaths();
      for(int j=0; j< nodesToModify.length; j++) {
         Object[] treePath = nodesToModify[j].getPath();
         if (e.isAddedPath(nodesToModify[j])){            
            Object o = nodesToModify[j].getLastPathComponent();
            String item = o.toString();
            DefaultMutableTreeNode selectedNode = new DefaultMutableTreeNode(item);
         
            if (selectedNode instanceof DefaultMutableTreeNode
                  || (Object) selectedNode instanceof String) {
               DefaultMutableTreeNode selectedTreeNode =
                  (DefaultMutableTreeNode) selectedNode;
               // The root is matched by its label text, the same string PoolTreeModel gives it.
               if (selectedTreeNode.toString().equals("All DHCP Pools")){
                  showGeneralOnly(createGeneralGroup(session));
                  tabPane.revalidate();
                  
               } else {
                  
                  // DhcpPoolList labels read '<first column> - <second column>', and the text
                  // before the first '-' is the pool value. For a label '3 - X' this gives '3',
                  // and createPoolGroup receives '.3'.
                  String poolNameWithX = selectedTreeNode.toString();                  
                  int xPosition = poolNameWithX.indexOf("-");
                  String poolName = poolNameWithX.substring(0, xPosition).trim();
                  DhcpPoolSettings foo = null;
                  MultiFormPanel pf = createPoolGroup("."+poolName);                 
                  currentGroup = null;
                  showPoolAndOptionTabs(pf);
                  tabPane.validate();
                  splitPane.validate();
                  panel.validate();
               }  
               
            }                     
         } 
      }
        
   }

  
   /**
    * Returns true when the caller may go on: either no form in currentGroup has changed, or the
    * user chose Yes and every form was reset. Returns false, and clears changesResolved, when the
    * user picks No or closes the dialog. currentGroup must be set before any call.
    */
   public boolean isDirty(){
    
      if (!currentGroup.isChanged()) { 
         changesResolved = true;
         return true;
      } else {

         int retVal = JOptionPane.showOptionDialog(panel, 
               "The changes that you have made will be lost.\nDo you want to continue?", 
               getName(),
               JOptionPane.YES_NO_OPTION, 
               JOptionPane.QUESTION_MESSAGE, 
               null, 
               new Object[]{"Yes", "No"},  
               "Yes"); 
         // showOptionDialog returns the chosen option's index, so Yes at index 0 equals OK_OPTION
         // (0). No gives 1 and closing gives CLOSED_OPTION (-1), and both are handled as No.
         if ( retVal == JOptionPane.OK_OPTION) {
            try {
               currentGroup.reset();
               ConfigFormModel2[] groupForms = currentGroup.getForms();
               for (int i = 0; i < groupForms.length; i++){
                  // After the reset, each GeneralOptionsPage has its details panel initialized
                  // again. A failure there is passed to ViewUtils.a and logged, and the result is
                  // still true.
                  if (groupForms[i] instanceof GeneralOptionsPage) {
                     try {
                        GeneralOptionsPage goPage = (GeneralOptionsPage) groupForms[i];
                        goPage.getDetailsPanel().initialize(goPage);
                     } catch(Exception e) {                   
                        ViewUtils.a(panel, e.getMessage(),
                              getName(), 0);
                        log.error("Failed in: init ", e);
                        
                     }
                  }
               }
            } catch (Exception e) { 
               e.printStackTrace(); 
            }
            changesResolved = true;
            return true;
         } else {
            changesResolved = false;
            return false;
         }
      }  
   }
   
   /**
    * Yes is index 0, equal to YES_OPTION, and Cancel is index 1, equal to NO_OPTION. Closing the
    * dialog returns -1 and falls through to the final false.
    */
   public boolean confirmDelete(){  
     
      int retVal = JOptionPane.showOptionDialog(panel, 
            "Are you sure you want to delete the DHCP Pool?", 
            getName(),
            JOptionPane.YES_NO_OPTION, 
            JOptionPane.QUESTION_MESSAGE, 
            null, 
            new Object[]{"Yes", "Cancel"},  
            "Yes");
      
      if ( retVal == JOptionPane.YES_OPTION) {
         return true; 
      } else if (retVal == JOptionPane.NO_OPTION) {
         return false;
      } 
      return false;
   }
   
   public void showCannotDeleteMessage(){
      ViewUtils.a(panel,"The pool can not be deleted " +
            "if it is activated.", "Delete Pool", 
            0); 
   }
   
   public void showMaxPoolsMessage(){
      ViewUtils.a(panel,"Maximum number (32) of DHCP Pools reached.", 
          "New Pool", 0); 
   }
   
   /**
    * Codes: 1 opens the New Pool tab unless 32 or more pools already exist, 2 rebuilds the tree
    * and selects the root, and 3 deletes selectedPool after confirmation. Other codes do nothing.
    */
   public void performMenuAction(int action){
      
      switch(action){
         case 2 :
            refreshTree(false);
            break;
         
         case 3: {   
            // Deletion goes ahead only when isPoolActive returns true, which happens when the
            // state column reads '2' or the read fails. Any other state shows the cannot-delete
            // message.
            if (!isPoolActive(selectedPool)) {
               showCannotDeleteMessage();
               return;
            } else {
               if (selectedPool != null) {
                  boolean toDelete = confirmDelete();
                  if (toDelete){
                     deletePool(selectedPool);
                  } else {
                     return;
                  }
               }
            } 
            break;
         }
         case 1:                       
            try {
               // The names are loaded here and again by refreshAndGetPoolNames, which prints its
               // own failures instead of throwing. The count it returns decides the limit check.
               poolList.loadPoolNames();
            } catch (SnmpException es) {
               es.printStackTrace();
            }

            if (poolList.refreshAndGetPoolNames().length >= 32) {
               showMaxPoolsMessage();
               return;
            } else {
               // call showNewPoolTab 
               showNewPoolTab(); 
               break;    
            }                  
      }
      
   }
   
   /**
    * Sets column 15 of the pool's row to the integer 6, using the pool value as the OID index
    * suffix, then rebuilds the tree with the root selected. If the set throws, the error is
    * printed and the tree is left as it was.
    */
   public void deletePool(String poolName){
      Vector varBinds = new Vector();      
      VarBind vb1 = new VarBind("1.3.6.1.4.1.6889.2.1.16.2.2.1.1.15." + poolName);
      vb1.setValue(new Integer(6));
      varBinds.add(vb1);
      
      try {
         getSession().sendRequest(SnmpRequest.createSetRequest(varBinds));
         refreshTree(false);
      } catch(SnmpException es) {
         es.printStackTrace();
      }
   }
   
   /**
    * Reads column 4 of the pool's row with an SNMP Get and compares the trimmed text of the first
    * returned binding with '2'. On SnmpException it prints the error and returns true.
    */
   public boolean isPoolActive(String selectedPool) {
      Vector varBinds = new Vector();      
      VarBind vb1 = new VarBind("1.3.6.1.4.1.6889.2.1.16.2.2.1.1.4." + selectedPool);
      varBinds.add(vb1);
      SnmpRequest request = new SnmpRequest("Get");   
      request.setVarBinds(varBinds);
      try {
         ResponseEvent checkPoolState = session.sendRequest(request);
         Vector returnValues = checkPoolState.getVarBinds();
         VarBind stateOfPool = (VarBind)returnValues.get(0);             
         String poolState = stateOfPool.getValue().toString().trim();
        
         if (poolState.equals("2")) {
            return true; 
         } else {
            return false;
         }
      } catch(SnmpException es) {
         es.printStackTrace();
         return true;
      }
   } 
   
   /**
    * Rebuilds the model, which also reloads the pool names; the old path and rows are captured
    * before the model is swapped. With false the root is selected. With true the old path is
    * restored and then the old first selected row is selected, which replaces it, so the row index
    * wins if the pool order changed. Each selection change passes through valueChanged and can
    * rebuild the bottom forms.
    */
   public synchronized void refreshTree(boolean treeStuff){
  
      TreePath currentPath = tree.getSelectionPath();
      int[] selectedRow = tree.getSelectionRows();
      tree.setModel(createTreeModel());
         
      if (!treeStuff) {

         tree.clearSelection();
         Object obj = tree.getModel().getRoot();
         TreePath tpath  = new TreePath(obj);
         System.out.println("1. Selecting selection path to: " + tpath);
         if(tpath != null) tree.setSelectionPath(tpath); 
         System.out.println("1-end. ");
      }
      else {

         tree.clearSelection();
         System.out.println("2. Selecting selection path to: " + currentPath);
         if(currentPath != null) tree.setSelectionPath(currentPath);
         System.out.println("2-end. ");
         if (selectedRow != null) {
            System.out.println("3. Selecting setSelectionRow to: " + selectedRow[0]);
            tree.setSelectionRow(selectedRow[0]); 
            System.out.println("3-end. ");          
         }
      } 

   }
   
   /**
    * Replaces the bottom tab pane with a single New Pool tab and makes the new test group current,
    * so isDirty now checks that group's form.
    */
   public void showNewPoolTab() {
      Component[] tpComponents = splitPane.getComponents();
      splitPane.remove(tabPane);
      currentGroup = createTestGroup(session);
      ConfigFormModel2[] groupForms = currentGroup.getForms();

      tabPane = new StyledTabbedPane() {
         public void setSelectedIndex(int index) {
            if (isDirty()) {
               super.setSelectedIndex(index);
            }
         }  
      };
      tabPane.addTab("New Pool", groupForms[0].getPanel());  
      
      tabPane.setOpaque(false);   
      tabPane.revalidate();
      tabPane.repaint();

      tabPane.setPreferredSize(new Dimension(200,200));
      splitPane.setBottomComponent(tabPane);
      
   }
   
/**
 * These static accessors give other code access to the dialog's private tree, flag, menus and
 * selected pool; the mouse handler uses isChangesResolved. setSelectedPool returns the value it
 * stored.
 */
public static JTree getTreeOf(DhcpPoolDialog dhcpPoolDialog){
   return dhcpPoolDialog.tree;

}

public static boolean isChangesResolved(DhcpPoolDialog dhcpPoolDialog){
        return dhcpPoolDialog.changesResolved;

}

public static JPopupMenu getNewPoolMenu(DhcpPoolDialog dhcpPoolDialog)
{
         return dhcpPoolDialog.newPoolMenu;

}

public static String setSelectedPool(DhcpPoolDialog dhcpPoolDialog, String s)
{
        dhcpPoolDialog.selectedPool = s;
        return s;

}

public static JPopupMenu getDeletePoolMenu(DhcpPoolDialog dhcpPoolDialog)
{
         return dhcpPoolDialog.deletePoolMenu;

}

}
