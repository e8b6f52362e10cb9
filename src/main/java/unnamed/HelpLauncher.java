/*
 * Loads a JavaHelp help set on a low-priority background thread and then offers three ways into
 * it. showHelp opens help for a window. beginContextHelp starts a mode in which the next click on
 * the glass pane opens help for the component under the pointer. A listener attached to menu items
 * also opens help. The state goes from loading to ready, or to not installed when the JavaHelp
 * classes or the help set can't be found. showHelp, beginContextHelp and the menu listener show a
 * message instead of help until the state is ready. Help ids that cannot be set before JavaHelp is
 * usable are held in a weak map and applied when loading finishes.
 */
package unnamed;

import jaltatia.javalog.LogManager;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import lucent.help.LucentHelpBroker;
import lucent.launch.LParameters;
import lucent.launch.Launcher;
import lucent.launch.LauncherClassLoader;
import lucent.util.ViewUtils;

public class HelpLauncher {
   private javax.help.HelpSet helpSet = null;
   private javax.help.HelpBroker helpBroker;
   private Cursor waitCursor;
   /**
    * Maps each component whose help id could not be set yet to that id; weak keys let discarded
    * components drop out of the map.
    */
   private static Map pendingHelpIds = new WeakHashMap();
   
   private int stateNotInstalled = 1;
   private int stateLoading = 2;
   private int stateReady = 3;
   /**
    * Starts at loading because every constructor path begins loading at once.
    */
   private int state = stateLoading;
   
   /**
    * Shared by all launchers. It turns false when a CSH call throws, after which setHelpId queues
    * ids, and applyPendingHelpIds sets it back to true.
    */
   private static boolean helpIdsSupported = true;

  public static String codeBaseKey = "HelpCodeBase";
  public static String fileBaseKey = "HelpFileBase";

  public HelpLauncher(LParameters parameters, String helpSetName) {
    this((Map) parameters, helpSetName);
  }

   /**
    * Reads the HelpCodeBase and HelpFileBase entries from the table and parses each class-path
    * string into a URL array.
    */
   public HelpLauncher (Map parameterTable, String helpSetName)
   {
      this (lucent.launch.LParameters.parseClassPathString ((String) parameterTable.get (codeBaseKey)),
         lucent.launch.LParameters.parseClassPathString ((String) parameterTable.get (fileBaseKey)), helpSetName);
   }

  /**
   * Launches help system. Can be specified distinct code base and documentation file base (for Java Help API classes).
   */
   public HelpLauncher (URL codeBase [], URL helpBase [], String helpSetName)
   {
      loadHelpAsync (codeBase, helpBase, helpSetName);
   }
   
   public void showHelp (Component w)
   {
      if (state == stateNotInstalled) {
         showNotInstalledMessage();
      }
      else if (state == stateLoading) {
         showLoadingMessage();
      }
      else {
         // Only a Window is handed to the broker; any other component, or null, passes null
         // instead.
         if (w != null && (w instanceof Window)) {
            ((LucentHelpBroker) helpBroker).a ((Window) w);
         }
         else {
            ((LucentHelpBroker) helpBroker).a (null);
         }
         // A synthetic ACTION_PERFORMED event with w as its source lets DisplayHelpFromSource take
         // the help id from that component.
         new CSH.DisplayHelpFromSource (helpBroker).actionPerformed (
            new ActionEvent (w, ActionEvent.ACTION_PERFORMED, null));
      }
   }
   
   public void beginContextHelp (Component w)
   {
      if (state == stateNotInstalled) {
         showNotInstalledMessage();
      }
      else if (state == stateLoading) {
         showLoadingMessage();
      }
      else {
         if (LogManager.getDefaultLog().isDebugEnabled()) {
            LogManager.getDefaultLog().debug ("HelpButton was pressed!");
         }
         ViewUtils.a (w, waitCursor);
         ViewUtils.a (w).getGlassPane().setVisible (true);
         // Removing the listener before adding it keeps repeated presses from attaching it twice,
         // so one click on the glass pane opens help only once.
         ViewUtils.a (w).getGlassPane().removeMouseListener (glassPaneListener);
         ViewUtils.a (w).getGlassPane().addMouseListener (glassPaneListener);
      }
   }
   
   /**
    * This method does not check state. It is reached from glassPaneListener, which is attached
    * only after beginContextHelp has found help ready.
    */
   public void showComponentHelp (Component component)
   {
      new CSH.DisplayHelpFromSource (helpBroker).actionPerformed (
         new ActionEvent (component, ActionEvent.ACTION_PERFORMED, null));
   }

   public void loadHelpAsync (final URL codeBase [], final URL helpBase [], final String helpSetName)
   {
      // The state is set before the thread starts, so calls made during loading get the loading
      // message.
      state = stateLoading;

      Thread thread = new Thread() {
         public void run() {
            loadHelp (codeBase, helpBase, helpSetName);
         }
      };
      
      thread.setPriority (Thread.MIN_PRIORITY);
      thread.start();
   }
   
   public void loadHelp (URL codeBase [], URL helpBase [], String helpSetName)
   {
      // The code base URLs go onto the root class loader, which must be a LauncherClassLoader. The
      // shared helpSetClass field then confirms, once per JVM, that javax.help.HelpSet can be
      // loaded.
      ClassLoader loader = Launcher.getRootClassLoader();

      if (codeBase != null) {
         ((LauncherClassLoader) loader).addURLsIfAccessible (codeBase);
      }
     
      try {
         if (helpSetClass == null) {
            helpSetClass = classForName ("javax.help.HelpSet");
         }
      }
      catch (Throwable t) {
         // Because Throwable is caught, both the NoClassDefFoundError from classForName and any
         // linkage error mark help as not installed.
         state = stateNotInstalled;                     
         LogManager.getDefaultLog().error (
            "Help System unavailable.", t);
         return; // JavaHelp is not installed
      }
      
      try {
         // With no help base the help set is looked up through this class's own loader. Otherwise
         // a LauncherClassLoader over the help base URLs is used, with this class's loader as its
         // parent.
         if (helpBase == null) {
            loader = getClass().getClassLoader();
         }
         else {
            loader = new LauncherClassLoader (helpBase, getClass().getClassLoader());
         }

         URL helpSetUrl = HelpSet.findHelpSet (loader, helpSetName);
         helpSet = new HelpSet (loader, helpSetUrl);
      }
      catch (ExceptionInInitializerError ex) {
         // An initializer error is only logged and loading goes on, whereas any other failure
         // marks help as not installed and stops.
         LogManager.getDefaultLog().error (
            "Failed in: HelpLauncher.load - Initialization error", ex.getException());
      }
      catch (Throwable ex) {
         LogManager.getDefaultLog().error (
            "HelpSet not found", ex);
         state = stateNotInstalled;
         return;
      }

      try {   
         // The broker is loaded by name through the same loader that found the help set.
         helpBroker = (HelpBroker) loader.loadClass (
            "lucent.help.LucentHelpBroker").newInstance ();
      }
      catch (Exception ex) {
         LogManager.getDefaultLog().error ("Failed in: HelpLauncher.load ", ex);
      }
      
      helpBroker.setHelpSet (helpSet);
      helpBroker.getFont();
      helpBroker.initPresentation();
      helpBroker.setLocation (new Point (100, 100));
      // Uses the look-and-feel's HelpOnItemCursor if one is defined, otherwise the hand cursor.
      // glassPaneListener compares against this exact object to tell whether context-help mode is
      // active.
      waitCursor = (Cursor) UIManager.get ("HelpOnItemCursor");
      if (waitCursor == null) {
        waitCursor = Cursor.getPredefinedCursor  (Cursor.HAND_CURSOR);
      }
      // Queued help ids are applied before the state becomes ready.
      applyPendingHelpIds();
      state = stateReady;
   }

   private synchronized void applyPendingHelpIds()
   {
      helpIdsSupported = true;
      Iterator iter = pendingHelpIds.entrySet().iterator();
      while (iter.hasNext()) {
         Map.Entry entry = ((Map.Entry) iter.next());
         CSH.setHelpIDString ((Component) entry.getKey(), (String) entry.getValue());
      }
   }
   
   /**
    * Tries CSH directly. After the first Throwable, for example while JavaHelp classes are not
    * reachable, this and later calls store the id in pendingHelpIds until applyPendingHelpIds
    * runs.
    */
   public static void setHelpId (Component comp, String id)
   {
      if (helpIdsSupported)
      {
         try {
            CSH.setHelpIDString (comp, id);
         }
         catch (Throwable t) {
            helpIdsSupported = false;
         }
      }
      if (!helpIdsSupported) {
         pendingHelpIds.put (comp, id);
      }
   }

  public void attachHelpAction(final JMenuItem item) {
    item.addActionListener(menuItemListener);
  }

   public boolean isReady()
   {
      return state == stateReady;
   }
   
   private void showNotInstalledMessage()
   {
      ViewUtils.b (
         "Help files have not been installed or help server is not available.\n" + 
         "Please refer to the User's Guide for details on installing these files.", true);
   }

   private void showLoadingMessage()
   {
      ViewUtils.b (
         "Help files are being loaded. Please try again later...", true);
   }
   
   private MouseListener glassPaneListener = new MouseAdapter()
   {
      // Ignores presses unless the glass pane still shows waitCursor. Otherwise it ends
      // context-help mode and shows help for the deepest component at the click point; the glass
      // pane is hidden first so that the lookup skips it.
      public void mousePressed (MouseEvent event)
      {
         JRootPane rootPane = ViewUtils.a ((Component) event.getSource());
         if (rootPane.getGlassPane().getCursor() != waitCursor) {
            return;
         }

         if (LogManager.getDefaultLog().isDebugEnabled()) {
            LogManager.getDefaultLog().debug (
               "glass pane caught: " + event);
         }
         
         ViewUtils.a (
            event.getComponent(), Cursor.getPredefinedCursor (Cursor.DEFAULT_CURSOR));
         rootPane.getGlassPane().setVisible (false);
         rootPane.getGlassPane().removeMouseListener (glassPaneListener);
         Component contextComp = SwingUtilities.getDeepestComponentAt (rootPane, 
            event.getPoint().x, event.getPoint().y);

         if (LogManager.getDefaultLog().isDebugEnabled()) {
            LogManager.getDefaultLog().debug (
               "The component on which help is requested is " + contextComp);                                
         }
         
         showComponentHelp (contextComp);
      }
   };
   
   private ActionListener helpButtonListener = new ActionListener() {
      public void actionPerformed (ActionEvent evt)
      {
         beginContextHelp ((Component) evt.getSource());
      }
   };
   
   private ActionListener menuItemListener = new ActionListener() {
      public void actionPerformed (ActionEvent e)
      {
         // These state checks match showHelp. When help is ready, the menu event is passed
         // straight to CSH, so the help id comes from the menu item that fired it.
         if (state == stateNotInstalled) {
            showNotInstalledMessage();
         }
         else if (state == stateLoading) {
            showLoadingMessage();
         }
         else {
            new CSH.DisplayHelpFromSource (helpBroker).actionPerformed (e);
         }
      }
   };

   public static Class helpSetClass;
   
   /**
    * Turns a missing class into NoClassDefFoundError, an Error, which loadHelp catches as a
    * Throwable.
    */
   public static Class classForName (String className)
   {
      try {
         return Class.forName (className);
      }
      catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError (e.getMessage());
      }
   }
}
