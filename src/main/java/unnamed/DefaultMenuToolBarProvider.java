/*
 * Builds the application's Swing menu bar and tool bar from a controller. buildMenus fills the
 * File, View, Actions and Help menus, puts each MenuButtonAction's button on the shared tool bar
 * and its menu item in the matching menu, and registers the actions in one ActionRegistry so
 * refreshItems can refresh them all later. Subclasses supply the view and action items by
 * overriding getViewItems and getActionItems, which return empty arrays here. Each buildMenus call
 * adds to the same menus and tool bar, so calling it twice duplicates the items.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;

import lucent.util.ViewUtils;

public class DefaultMenuToolBarProvider implements MenuToolBarProvider {
   
   public JMenu fileMenu = new JMenu("File");
   public JMenu viewMenu = new JMenu("View");
   public JMenu actionsMenu = new JMenu("Actions");
   public JMenu helpMenu = new JMenu("Help");
   
   public JToolBar toolBar = null;
   public JMenuBar menuBar = null;
   public ActionRegistry actionRegistry = null;
   
   public DefaultMenuToolBarProvider() {
      this.toolBar = new JToolBar();
      this.menuBar = new JMenuBar();
      this.actionRegistry = new ActionRegistry();
   }
   
   /**
    * The controller must also be a DmControllerView and its getView must return a MainWorkspace,
    * or the casts below throw ClassCastException.
    */
   public void buildMenus (final DmController controller) {    
      //File menu
      JMenuItem refreshMenuItem = new JMenuItem("Refresh", new ImageIcon(ViewUtils.a("Refresh24.gif")));
      JMenuItem exitMenuItem = new JMenuItem("Exit");
      JMenuItem aboutMenuItem = new JMenuItem("About " + controller.getAppSettings().getProductName());
      //add the listener to the Refresh menu item
      refreshMenuItem.addActionListener(new RefreshActionListener(this, controller));
      
      //add the listener to the Exit menu item
      exitMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            ContainerPlugin.exit2(controller.getAppSettings(), controller.getParameters()); 
         }
      });
      
      //add the listener to the About menu item
      aboutMenuItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e){
            SplashDialog.showSplashFor(controller.getChassisPanel(), controller.getAppSettings());
         }
      });
      
      fileMenu.add(refreshMenuItem);
      // Exit is left out only when AllowExit is literally "false" in any letter case. A missing
      // parameter gives null, equalsIgnoreCase returns false, and the item is added.
      if (!"false".equalsIgnoreCase(controller.getParameters().getParameter("AllowExit"))) {
         fileMenu.add(exitMenuItem);
      }
      
      // Tool bar
      HelpLauncher.setHelpId (toolBar, getHelpId());
      MenuButtonAction[] viewItems = getViewItems((DmControllerView)controller);
      addToolItems(viewItems, actionRegistry, toolBar, viewMenu);      // Add Actions to the Toolbar and Menu
      // The separator divides the view buttons from the action buttons on the one shared tool bar.
      toolBar.addSeparator();
      viewItems = getActionItems(controller);
      addToolItems(viewItems, actionRegistry, toolBar, actionsMenu);   // Add Actions to the Toolbar and Menu
      actionsMenu.add(ClearCam.createMenuItem((DmControllerView) controller));
      // helpMenu is added to the same menu bar again further down. An AWT container removes a
      // child from its current parent before adding it, so that second add moves Help to the end,
      // after File, View and Actions.
      getMenuBar().add(helpMenu);      
      // The help button goes onto the tool bar after all view and action buttons, and Help
      // Contents goes into the Help menu above the About separator.
      addHelpItems (controller.deviceLoader);
      helpMenu.addSeparator();
      helpMenu.add(aboutMenuItem);
      
      // Menu bar
      menuBar.add(fileMenu);
      menuBar.add(viewMenu);
      menuBar.add(actionsMenu);
      menuBar.add(helpMenu);
      
      // Neither toolbar toggle is registered in actionRegistry, so refreshItems does not reach
      // them.
      MenuButtonAction getSetToolbarItem = new MenuButtonAction ("Show Get/Set Toolbar", (String) null, (String) null, "Show/Hide Get/Set Toolbar", true);
      MenuButtonAction appToolbarItem = new MenuButtonAction ("Show Application Toolbar", (String) null, (String) null, "Show/Hide Application Toolbar", true);
      final MainWorkspace workspace = (MainWorkspace) controller.getView();
      // In these settings refresh flips the panel's visibility and isEnabled reports the current
      // visibility, so refreshing the model is the toggle itself.
      getSetToolbarItem.setModel (new AbstractSetting ("Show Get/Set Toolbar") {
         public void refresh() {
            workspace.setBottomVisible (!workspace.isBottomVisible());
         }
         public boolean isEnabled() {
            return workspace.isBottomVisible();
         }
      });
      appToolbarItem.setModel (new AbstractSetting ("Show Get/Set Toolbar") {
         public void refresh() {
            workspace.setToolBarVisible (!workspace.isToolBarVisible());
         }
         public boolean isEnabled() {
            return workspace.isToolBarVisible();
         }
      });
       
      viewMenu.addSeparator();

      JMenu toolbarsMenu = new JMenu( "Toolbars" );
      toolbarsMenu.add (appToolbarItem.getMenuItem());
      toolbarsMenu.add (getSetToolbarItem.getMenuItem());      
      viewMenu.add(toolbarsMenu);       
   }
   
   public JToolBar getToolBar() {
      return toolBar;
   }
   
   public JMenuBar getMenuBar() {
      return menuBar;
   }
   
   public void refreshItems() {
      actionRegistry.refreshAll();
   }
   
   /**
    * Overridable hook that returns no items here; a null entry in the returned array asks
    * addToolItems for a separator.
    */
   public MenuButtonAction[] getViewItems(final DmControllerView view) {
      return new MenuButtonAction[] { };
   }
   
   public MenuButtonAction[] getActionItems(final DmControllerView view) {
      return new MenuButtonAction[] { };
   }
   
   public String getHelpId() {
      return "Using_the_Application_Toolbar_Buttons";
   }
   
   /**
    * Adds a "Help on" tool bar button whose refresh starts context help on the tool bar, and a
    * "Help Contents" menu item. Both are visible only while the launcher reports ready.
    */
   public void addHelpItems(final HelpLauncher helpLauncher) {
      // Adds "Help Contents" item
      final String FILE_CONTENTS = "Help Contents";
      {
            MenuButtonAction contentsAction = new MenuButtonAction(FILE_CONTENTS, null, FILE_CONTENTS);
            // attachHelpAction makes the menu item open help directly through the launcher's
            // listener, which is why this model's refresh is empty.
            helpLauncher.attachHelpAction(contentsAction.getMenuItem());
            contentsAction.setModel( new AbstractSetting (FILE_CONTENTS) {
                  public void refresh() {
                  }
                  public boolean isVisible() {
                     return (helpLauncher.isReady());
                  }
            });
               
            final String HELP_ON = "Help on";
            MenuButtonAction helpOnAction = new MenuButtonAction(HELP_ON, "help.gif", "help.gif", HELP_ON, false);
            helpOnAction.setModel( new AbstractSetting( HELP_ON) {
                  public void refresh() {
                     helpLauncher.beginContextHelp(toolBar);
                  }
                  public boolean isVisible() {
                     return (helpLauncher.isReady());
                  }
            });
            actionRegistry.register(helpOnAction);
            ((ToolbarButton)helpOnAction.getButton()).setCompact();
            toolBar.add (helpOnAction.getButton());
               
            actionRegistry.register(contentsAction);
            helpMenu.add(contentsAction.getMenuItem());      
      }
   }
   
   /**
    * Every non-null action must return a ToolbarButton from getButton, or the cast fails. For
    * example, {a, null, b} gives button a, a separator and button b on the tool bar, and the same
    * sequence in the menu. The whole array is then registered at once, with the null entries
    * skipped.
    */
   public static void addToolItems(
      MenuButtonAction[] actions, 
      ActionRegistry actionRegistry, 
      JToolBar toolBar, 
      JMenu menu) 
   {
      for (int i = 0; i < actions.length ; i++ ) {
         if(actions[i] == null) {
            toolBar.addSeparator();
            menu.addSeparator();
            continue;
         }
         ToolbarButton button = ((ToolbarButton)actions[i].getButton());
         button.setCompact();
         toolBar.add(actions[i].getButton());
         menu.add( actions[i].getMenuItem() );
      }
      actionRegistry.registerAll(actions);
   }
   
}
