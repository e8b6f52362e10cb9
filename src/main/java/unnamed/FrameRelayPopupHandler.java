package unnamed;

import jaltatia.g350dm.element.wan.PortChannelGroup;
import jaltatia.g350dm.element.wan.kernel.ChannelGroup;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import lucent.util.ViewUtils;

/**
 * Manages popup menu events to host a list of channel groups that can be
 * opened.
 * 
 */
public class FrameRelayPopupHandler extends SelectionHandler {

    private static final Log LOG = LogManager.getLogger("jaltatia.g350dm.wan.PPPSessionsEventHandler");

    // ---------------------------------------------------------------------------------------------
    public JPopupMenu menu = null;

    /**
     * onToggle picks this icon or linkDownIcon for each group from its status.
     */
    public ImageIcon linkUpIcon = new ImageIcon(ViewUtils.getImageResource("link_up.gif"));

    public ImageIcon linkDownIcon = new ImageIcon(ViewUtils
            .getImageResource("link_down.gif"));

    /**
     * This is the click whose port is currently highlighted. It is null until the first accepted
     * toggle, and setPopupVisible does nothing while it is null.
     */
    public ClickContext current = null;

    public DmControllerView window = null;

    /**
     * Construct the object ensuring automatic attachment to the specified view.
     * 
     * @param view
     *            The provider of GUI events that are acceptable.
     */
    public FrameRelayPopupHandler(DmControllerView view) {
        this.window = view;
        installPopupListener();
    }

    /**
     * Creates the popup menu object and wires in the listener object.
     */
    private void installPopupListener() {
        // This replaces the previous menu outright. onToggle calls it on every click, so items
        // from an earlier port never carry over.
        menu = new JPopupMenu();
        menu.addPopupMenuListener(new PopupMenuListener() {

            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                setPopupVisible(true);
            }

            public void popupMenuCanceled(PopupMenuEvent e) {
                setPopupVisible(false);
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                setPopupVisible(false);
            }
        });
    }

    /**
     * The current port is marked selected while the menu shows and unselected when it hides or is
     * cancelled. Its owner view is then repainted.
     */
    public void setPopupVisible(boolean value) {
        if (current == null)
            return;

        ((PortChannelGroup) current.getItem()).setSelected(value);
        // update the controller view to update the current state!
        current.getOwner().refresh(true);
    }

    /**
     * This method selects the specified channel group for viewing.
     * 
     * @param group
     *            The ChannelGroup to select.
     */
    public void selectChannelGroup(ChannelGroup group) {
        // leave the active frame when no mode is set and it can be closed
        if(window.getModeManager().getMode() == null) {
            // just for safety
            if(window.getActiveFrame() != null) {
                // The mode switches to the default only when the active frame actually closes; a
                // refused close leaves the mode null.
                if(window.closeFrame(window.getActiveFrame(), true)) {
                    window.getModeManager().setMode(
                            ConfigFormModel.DEFAULT_MODE); 
                }
            }
        }
        // The selection takes a list, so the single group is wrapped in one.
        Vector selections = new Vector();
        selections.add(group);
        window.getSelection().select(selections);
        window.refreshView();
    }

    /**
     * Handle the click events and show the channel groups of the clicked
     * port.
     * 
     * @param click
     *            The click event that has been packaged up.
     */
    public void onToggle(ClickContext click) {
        // if we are doing the wanport work, then do not allow this redraw!
        if(window.getActiveFrame() instanceof WanPortController) {
            // Clicks are ignored while a port controller or backup wizard frame is active, so the
            // menu cannot replace their context.
            return;
        }
        
        if(window.getActiveFrame() instanceof WanBackupWizardFactory) {
            return;
        }

        // Only PortChannelGroup items produce a menu; other elements leave current unchanged.
        ElementView item = click.getItem();
        if (!(item instanceof PortChannelGroup)) {
            return;
        }

        // The previous port's highlight is cleared before switching, so at most one port is shown
        // as selected.
        if (current != null) {
            ((PortChannelGroup) current.getItem()).setSelected(false);
        }
        current = click;

        Vector cgs = ((PortChannelGroup) item).retrieveChannelGroups();

        // initialize the list of items:
        installPopupListener();
        for (int i = 0; i < cgs.size(); i++) {
            ChannelGroup cg = (ChannelGroup) cgs.get(i);
            JMenuItem cgItem = new ChannelGroupMenuItem(this, cg);
            cgItem.addActionListener(itemListener);
            cgItem
                    .setIcon((cg.getStatus() == IntConstants.STATUS_UP
                            .intValue()) ? linkUpIcon : linkDownIcon);
            menu.add(cgItem);
        }

        // New is offered unless the first group is unframed. With no groups it is always offered,
        // and without a separator.
        if (!(cgs.size() != 0 && ((ChannelGroup) cgs.firstElement())
                .isUnframed())) {
            if (cgs.size() > 0) {
                menu.addSeparator();
            }
            // add the new option:
            JMenuItem cgItem = new JMenuItem("New");
            cgItem.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    // New opens a controller for the clicked port itself, not for any listed
                    // group.
                    WanPortController wanPort = new WanPortController();
                    wanPort.attachWanPort(window, ((PortChannelGroup) item)
                            .getPort());
                    window.showFrameAsync(wanPort, true);
                }
            });
            menu.add(cgItem);
        }

        // all items wired in here, lets display them (Display happens after
        // all current events have been flushed out).
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                Frame owner = ViewUtils.getFrame(click.getOwner());
                Point pt = computeMenuLocation(click, owner);
                menu.show(owner, pt.x, pt.y);
                // Setting the menu as the selected path makes it the active menu as soon as it is
                // shown.
                MenuElement[] elements = {menu};
                MenuSelectionManager.defaultManager()
                        .setSelectedPath(elements);
            }
        });
    }

    /**
     * The result is relative to owner. For example, with the item on screen at (400,700), owner at
     * (100,50), the item 80x20, a menu 300 tall and a screen 1024 tall: x=380. Below gives 670,
     * and 670+300 is not under 924, so the menu goes above at 350.
     */
    public Point computeMenuLocation(ClickContext click, Component owner) {
        ElementView item = click.getItem();
        Point pt = item.getContainerView().getLocation(item);
        // The item location is moved into screen space so it can be compared with the frame origin
        // and the screen height.
        SwingUtilities.convertPointToScreen(pt, click.getOwner());

        int h1 = (int) item.getContainerView().getBounds(item)
                .getHeight();
        int h2 = (int) menu.getPreferredSize().getHeight();
        Point wpt = owner.getLocationOnScreen();
        int hScreen = (int) Toolkit.getDefaultToolkit().getScreenSize()
                .getHeight();
        final int SIZE_OFFSET = 100;
        final int RATIO = 4;

        int x = pt.x - wpt.x
                + (int) item.getContainerView().getBounds(item)
                        .getWidth();
        int y0 = pt.y - wpt.y + h1;

        // The menu stays below the item when it ends at least 100 px above the screen bottom.
        if (y0 + h2 < hScreen - SIZE_OFFSET) {
            // this is the area that it has been designed to use.
        } else if (pt.y - h2 > 0) {
            // otherwise, use the area above the position if it is on screen:
            y0 = pt.y - wpt.y - h2;
        } else {
            // and, if all else fails, place it at the bottom of the screen:
            y0 = hScreen - wpt.y - h2 - SIZE_OFFSET / RATIO;
        }

        return new Point(x, y0);
    }

    /**
     * An event listener that responds to selection events.
     */
    public ActionListener itemListener = new ActionListener() {
        public void actionPerformed(ActionEvent evt) {
            // Only ChannelGroupMenuItem sources reach this listener; the New item has its own.
            selectChannelGroup(((ChannelGroupMenuItem) evt.getSource())
                    .getChannelGroup());
        }
    };

    public void onSelect(ClickContext click) {
    }
}
