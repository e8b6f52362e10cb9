/*
 * Builds a Swing workspace panel: contentPanel holds a north area (a toolbar panel over a bottom
 * bar), a central horizontal split and a status line at the south. The split's left side is
 * treeSplit, with an optional tree on the left and a JDesktopPane on the right. Its right side is
 * fixedArea, which centres a callout panel that starts hidden. showFixedDialog puts one component
 * in an internal frame that the IconArrangingDesktopManager manages, and updateFrameSize keeps
 * that frame at the component's preferred size plus fixed padding. createFloatingDialog adds
 * frames of capped size on the palette layer. Any resize of contentPanel repaints the desktop,
 * which re-arranges its frames first.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

public class MainWorkspace implements ViewFrame
{
  public JToolBar toolBar = new JToolBar();
  public JInternalFrame activeFrame = null;
  public JComponent fixedComponent = null;

  public JMenuBar menuBar = new JMenuBar();
  public JSplitPane mainSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
  public JSplitPane treeSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
  public JTree treeView = null;
  public StatusPanel statusLine = null;
  public JPanel bottomBar,toolBarPanel;
  public boolean bottomVisible = true, toolBarVisible = true;

  /**
   * These keys are passed to HelpLauncher.setHelpId to tag the fixed area, the desktop, the status
   * line and the tree's scroll pane.
   */
  public String getFixedAreaKey()    { return "The_Fixed_Dialog_Box_Area"; }
  public String getFloatingAreaKey() { return "The_Floating_Dialog_Box_Area"; }
  public String getStatusLineKey()   { return "The_Status_Line"; }
  public String getTreeViewKey()     { return "The_Tree_View"; }

  public JDesktopPane desktop = new JDesktopPane() {
    public void repaint() {
      // The instanceof test is false while no manager of that type is set, such as before the
      // constructor installs one, so repaint then only paints.
      if (getDesktopManager() instanceof IconArrangingDesktopManager)
        ((IconArrangingDesktopManager)getDesktopManager()).arrangeAll();
      super.repaint();
    }
  };

  public JPanel contentPanel = new JPanel() {
    // Swing routes size and location changes through reshape, so each resize of the content panel
    // repaints the desktop and thereby re-arranges its frames.
    public void reshape(int x, int y, int w, int h) {
      super.reshape(x,y,w,h);
      desktop.repaint();
    }
  };
  public JPanel northPanel = new JPanel();
  public InfoPanel calloutPanel = new InfoPanel(true,"Callout",true,true,true,true);
  public JPanel fixedArea = new JPanel() {
    public Insets getInsets() { return new Insets(5,5,5,5); } // padding
    // Once the border is null, setBorder(null) sees no change and does not request a further
    // repaint, so this cannot loop.
    public void repaint() {
      super.repaint();
      setBorder(null);
    }
  };
  /**
   * Holds the last preferred size applied to the fixed frame; refreshSizeIfChanged compares
   * against it.
   */
  public Dimension lastSize = new Dimension(0,0);

  public MainWorkspace()
  {
    northPanel.setLayout(new BorderLayout());
    contentPanel.setLayout(new BorderLayout());
    contentPanel.add(northPanel,BorderLayout.NORTH);
    contentPanel.add(mainSplit,BorderLayout.CENTER);

    // createStatusLine is public and non-final, so a subclass can override it to supply the status
    // panel used here.
    statusLine = createStatusLine();
    contentPanel.add(statusLine.getComponent(),BorderLayout.SOUTH);
    HelpLauncher.setHelpId(statusLine.getComponent(),getStatusLineKey());

    // toolbar
    toolBarPanel = new JPanel();
    toolBarPanel.setLayout(new BorderLayout());
    // With the default thickness of 1, the loop draws one line from (x, y+height-1) to (x+width-1,
    // y+height-1); each extra unit of thickness adds a line one pixel higher and shorter.
    javax.swing.border.LineBorder lb = new javax.swing.border.LineBorder((Color)new Color(0x91,0x91,0x91)) {
      // draws only the bottom edge
      public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        Color oldColor = g.getColor();
        g.setColor(lineColor);
        for(int i = 0; i < thickness; i++)
          g.drawLine(x+i, y+height-i-1, x+width-i-i-1, y+height-i-1);
        g.setColor(oldColor);
      }
    };
    toolBarPanel.setBorder(lb);
    toolBarPanel.add(toolBar);
    toolBar.setFloatable(false);
    toolBarPanel.setAlignmentY(JPanel.BOTTOM_ALIGNMENT);
    // Added without a constraint, so it takes the BorderLayout centre; setToolBarVisible re-adds
    // it in the same slot.
    northPanel.add(toolBarPanel);

	// bottom toolbar
    bottomBar = new JPanel() {
      public Insets getInsets() { return new Insets(2,0,2,0); }
    };
    bottomBar.setLayout(new BoxLayout(bottomBar,BoxLayout.X_AXIS));
    bottomBar.setAlignmentY(JPanel.BOTTOM_ALIGNMENT);
    northPanel.add(bottomBar,BorderLayout.SOUTH);

    // mainSplit
    mainSplit.setDoubleBuffered(true);
    mainSplit.setOneTouchExpandable(true);
    mainSplit.setBorder(BorderFactory.createLineBorder(Color.black,2));
    mainSplit.setLeftComponent(treeSplit);
    mainSplit.setRightComponent(fixedArea);

    // treeSplit
    treeSplit.setRightComponent(desktop);

    // The callout prefers 390 by 570 pixels, while its 10 by 10 minimum lets the split divider
    // shrink it almost completely.
    Dimension d = new Dimension( 390, 570);

    calloutPanel.setDoubleBuffered(true);
    calloutPanel.setPreferredSize(d);
    calloutPanel.setMinimumSize(new Dimension(10,10));
    calloutPanel.setVisible(false);
    calloutPanel.validate();

    fixedArea.setLayout(new BoxLayout(fixedArea,BoxLayout.X_AXIS));
    // Glue on both sides centres the callout horizontally in the X-axis BoxLayout.
    fixedArea.add(Box.createGlue());
    fixedArea.add(calloutPanel);
    fixedArea.add(Box.createGlue());
    fixedArea.setBackground(desktop.getBackground());
    HelpLauncher.setHelpId(fixedArea,getFixedAreaKey());

    // desktop
    desktop.setDesktopManager(new IconArrangingDesktopManager(desktop));
    HelpLauncher.setHelpId(desktop,getFloatingAreaKey());
  } // constructor

  public void showFixedDialog(JComponent component, String title) {
    // Must be set before updateFrameSize, which reads its preferred size; refreshSizeIfChanged and
    // updateFrameSize also need activeFrame, so both require this method to have run once.
    fixedComponent = component;

    // The frame cannot be resized, closed or maximized, only iconified.
    activeFrame = new JInternalFrame(title,false,false,false,true) {
      public void setCursor( Cursor cursor ) {
        // Replacing the default cursor with null makes the frame inherit its parent's cursor.
        if (cursor == Cursor.getDefaultCursor()) cursor = null;
        super.setCursor(cursor);
      }
    };
    // Whatever value setVisible receives, this glass pane stays hidden.
    activeFrame.setGlassPane(new JPanel() { // glass pane stays hidden
      public void setVisible(boolean visible) {
        super.setVisible(false);
      }
    });

    // The vertical scroll bar is always present and the horizontal one never, so the content width
    // is fixed by the frame.
    JScrollPane jsp = new JScrollPane(component,
      JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    jsp.setEnabled(false);
    activeFrame.getContentPane().setLayout(new BorderLayout());
    activeFrame.getContentPane().add(jsp,BorderLayout.CENTER);

    // The first sizing pass makes the frame's preferred size include the padding before it is
    // copied to the desktop.
    updateFrameSize();

    Dimension dim = activeFrame.getPreferredSize();
    // The desktop takes the frame's preferred width, and its height hint is the largest value a
    // short can hold, so the split sizes the desktop around the frame's width.
    dim.height = 32767; // fix height at max
    desktop.setMaximumSize(dim);
    desktop.setPreferredSize(dim);

    // Sizes the frame again now that the desktop's size hints have changed.
    updateFrameSize();

    if (desktop.getDesktopManager() instanceof IconArrangingDesktopManager)
      ((IconArrangingDesktopManager)desktop.getDesktopManager()).setManagedFrame(activeFrame);

    activeFrame.setVisible(true);
    // The frame is made visible before it is added, so it shows as soon as it joins the desktop.
    desktop.add(activeFrame);
  }

  // refresh frame size if the preferred size of the component changed
  public void refreshSizeIfChanged() {
    // Skips the resize when the preferred size is unchanged; Dimension.equals compares width and
    // height.
    if (lastSize.equals(fixedComponent.getPreferredSize()))
      return;
    updateFrameSize();
  }

  // sizes the frame to the component's preferred size plus decorations
  public void updateFrameSize() {
    lastSize = fixedComponent.getPreferredSize();
    // resize on the event dispatch thread
    final Runnable r = new Runnable() {
      public void run() {
        activeFrame.pack();

        Dimension sz = new Dimension(lastSize);
        // For example, a preferred size of 300 by 200 gives 330 by 236, which becomes the size,
        // the minimum, the maximum and the preferred size, so the frame is pinned.
        sz.height+=36;
        sz.width+=30;

        activeFrame.setSize(sz.width, sz.height);
        activeFrame.setMaximumSize(sz);
        activeFrame.setMinimumSize(sz);
        activeFrame.setPreferredSize(sz);

        // Any exception from fitting is ignored, including a ClassCastException when the desktop
        // uses another kind of manager.
        try {
          ((IconArrangingDesktopManager)desktop.getDesktopManager()).fitFrameToDesktop();
        }
        catch (Exception ex) { }
      } // run
    };

    // invokeAndWait throws an Error when called on the event dispatch thread, so there the
    // runnable runs directly; off that thread, its exceptions are dropped.
    if (SwingUtilities.isEventDispatchThread())
      r.run();
    else
      try { SwingUtilities.invokeAndWait(r); }
      catch (Exception ex) { }
  }

  // --------------------------------------------------------
  // toolbar
  // --------------------------------------------------------

  public void addBottomToolBar(JToolBar toolBar) { bottomBar.add(toolBar); }

  // --------------------------------------------------------
  // public methods
  // --------------------------------------------------------

  public void setBottomVisible(boolean bool) {
    // Removing first means repeated calls with true never add the bar twice; removing an absent
    // child does nothing.
    northPanel.remove(bottomBar);
    if (bool) northPanel.add(bottomBar,BorderLayout.SOUTH);
    bottomVisible = bool;
    // Validating lays out the changed panel right away, and repaint draws it.
    contentPanel.validate();
    contentPanel.repaint();
  }

  public void setToolBarVisible(boolean bool) {
    northPanel.remove(toolBarPanel);
    if (bool) northPanel.add(toolBarPanel,BorderLayout.CENTER);
    toolBarVisible = bool;
    contentPanel.validate();
    contentPanel.repaint();
  }

  public boolean isBottomVisible() { return bottomVisible; }
  public boolean isToolBarVisible() { return toolBarVisible; }

  public void setTreeView(JTree tree) {
    tree.setOpaque(true);
    JScrollPane jsp1 = new JScrollPane();
    jsp1.setViewportView(tree);
    treeSplit.setLeftComponent(jsp1);
    treeSplit.setOneTouchExpandable(true);
    HelpLauncher.setHelpId(jsp1,getTreeViewKey());
    tree.setBackground(Color.lightGray);
    // Falls back to 100 pixels if reading the tree's preferred width throws.
    int w = 100;
    try { w = (int)tree.getPreferredSize().getWidth(); }
    catch (Exception ex){ }
    // The divider sits at the tree's preferred width, so the tree is shown at its full width.
    treeSplit.setDividerLocation(w);
    treeView = tree;
  }

  public JDesktopPane getDesktop() { return desktop; }
  public JPanel getPanel() { return contentPanel; }
  public JMenuBar getMenuBar() { return menuBar; }
  /**
   * Only replaces the stored field that getMenuBar returns.
   */
  public void setMenuBar(JMenuBar menuBar) { this.menuBar = menuBar; }

  public void setToolBar(JToolBar toolBar) {
    // The new toolbar takes the old one's centre slot and is also made non-floatable.
    toolBarPanel.remove(this.toolBar);
    toolBarPanel.add(toolBar,BorderLayout.CENTER);
    this.toolBar = toolBar;
    this.toolBar.setFloatable(false);
  }

  public void addEastComponent(Component component) {
    // The component goes in the toolbar panel's east slot, beside the toolbar.
    toolBarPanel.add(component,BorderLayout.EAST);
    toolBarPanel.validate();
  }

  public StatusPanel createStatusLine() { return new StatusPanel(); }
  public InfoPanel getCalloutPanel() { return calloutPanel; }
  public StatusPanel getStatusLine() { return statusLine; }

  public JInternalFrame findParentFrame(JPanel comp) {
    // The search starts at comp's parent, so comp itself is never returned; a null argument or no
    // JInternalFrame ancestor gives null.
    Component parent = comp;
    if (parent == null) return null;
    while ( (parent = parent.getParent()) != null)
      if (parent instanceof JInternalFrame)
        return (JInternalFrame)parent;
    return null;
  }

  // shows the component in a floating frame on the desktop's palette layer
  public JInternalFrame createFloatingDialog(JComponent component, String title) {
    JInternalFrame frame = new ClosableInternalFrame(title);

    // The close button neither hides nor disposes the frame by itself.
    frame.setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
    frame.setGlassPane(new JPanel() { // glass pane stays hidden
      public void setVisible(boolean visible) {
        super.setVisible(false);
      }
    });

    desktop.add(frame);
    // The palette layer sits above the default layer, so floating frames show above the fixed
    // frame.
    desktop.setLayer(frame,JLayeredPane.PALETTE_LAYER.intValue());

    Dimension dia = component.getPreferredSize();
    int height, width;
    height = (int)dia.getHeight();
    width = (int)dia.getWidth();

    // limit the frame size
    if (height > 300) height = 300;
    // For example, a preferred size of 450 by 120 is capped to 300 by 120, and the frame becomes
    // 330 by 175 (width plus 30, height plus 25 plus 30).
    if (width > 300) width = 300;
    dia = new Dimension(width,height);

    Insets ins = frame.getInsets();
    // place next to the previous floating frame
    if (lastFramePosition != null) {
      // Each new frame starts 20 pixels right of the previous one, always at y = 180.
      frame.setBounds(
        (int)lastFramePosition.x + 20, 180,
        dia.width + 30, dia.height + 25 + 30);
    }
    else {
      frame.setBounds(0,180,dia.width+30,dia.height+25+30);
    }
    frame.getContentPane().setLayout(new BorderLayout());
    frame.getContentPane().add(component);
    frame.getContentPane().setBackground(calloutPanel.getBackground());
    // setSelected can throw a PropertyVetoException; it is ignored and the frame is still shown.
    try { frame.setSelected(true); }
    catch (Exception ex) { }

    // Recorded so the next floating dialog is placed relative to this one.
    lastFramePosition = frame.getLocation();
    frame.setVisible(true);

    return frame;
  }
  /**
   * Null until the first floating dialog, so that dialog starts at x = 0.
   */
  private Point lastFramePosition = null;

  public void validateLayout() {
    // Re-lays out both splits after their components or sizes change.
    treeSplit.validate();
    mainSplit.validate();
  }

} // MainWorkspace
