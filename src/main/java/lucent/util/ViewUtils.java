package lucent.util;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

/**
 * Static helpers of the views: images by name from the class path (folder images/), message
 * and confirm dialogs, button panels, the frame and root pane of a component, and running a
 * task with a busy cursor while the mouse input of the component's window is blocked.
 * Several names of one helper are kept, as the callers use them.
 */
public class ViewUtils
{
    /** Folder on the class path that holds the images. */
    public static final String IMAGE_FOLDER = "images/";

    /** Swallows the mouse input that reaches a busy window's glass pane. */
    protected static final MouseAdapter s_inputBlocker = new MouseAdapter() {};

    private ViewUtils() {}

    // ---------------------------------------------------------------- images

    /** The image of that name in the images folder, loaded completely; null if there is none. */
    public static Image getImage(String name)
    {
        if (name == null)
            return null;
        URL url = ViewUtils.class.getClassLoader().getResource(IMAGE_FOLDER + name);
        if (url == null)
        {
            System.err.println("ViewUtils: image not found: " + IMAGE_FOLDER + name);
            return null;
        }
        return new ImageIcon(url).getImage();
    }

    /** The image of that name, or the fallback image when it has none. */
    public static Image getImage(String name, String fallback)
    {
        Image image = getImage(name);
        return image != null ? image : getImage(fallback);
    }

    public static Image loadImage(String name) { return getImage(name); }
    public static Image a(String name) { return getImage(name); }
    public static Image getResource(String name) { return getImage(name); }
    public static Image getImageResource(String name) { return getImage(name); }
    public static Image getIconResource(String name) { return getImage(name); }
    public static Image findImage(String name, String fallback) { return getImage(name, fallback); }
    public static Image locateImage(String name, String fallback) { return getImage(name, fallback); }
    public static Image loadImageWithFallback(String name, String fallback) { return getImage(name, fallback); }

    // ---------------------------------------------------------------- dialogs

    public static void showMessage(Component parent, String message, String title, int messageType)
    {
        JOptionPane.showMessageDialog(parent, message, title, messageType);
    }

    public static void a(Component parent, String message, String title, int messageType) { showMessage(parent, message, title, messageType); }

    /** A message box of its own; warning marks it as a warning. */
    public static void b(String message, boolean warning)
    {
        showMessage(null, message, "", warning ? JOptionPane.WARNING_MESSAGE : JOptionPane.INFORMATION_MESSAGE);
    }

    public static int showConfirmDialog(Component parent, Object message, String title, int optionType, int messageType)
    {
        return JOptionPane.showConfirmDialog(parent, message, title, optionType, messageType);
    }

    /** A right-aligned row of the buttons, all as wide as the widest. */
    public static JPanel createButtonPanel(JButton[] buttons)
    {
        JPanel row = new JPanel(new GridLayout(1, buttons.length, 5, 0));
        for (int i = 0; i < buttons.length; i++)
            row.add(buttons[i]);
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panel.add(row);
        return panel;
    }

    public static JPanel createButtonBar(JButton[] buttons) { return createButtonPanel(buttons); }
    public static JPanel a(JButton[] buttons) { return createButtonPanel(buttons); }

    // ---------------------------------------------------------------- windows

    /** The frame holding the component (or the component itself), null if none. */
    public static Frame getFrame(Component c)
    {
        if (c == null || c instanceof Frame)
            return (Frame) c;
        return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, c);
    }

    public static Frame getTopMostFrame(Component c) { return getFrame(c); }
    public static Component getDialogParent(Component c) { return getFrame(c); }

    public static JRootPane getRootPane(Component c)
    {
        return SwingUtilities.getRootPane(c);
    }

    public static JRootPane a(Component c) { return getRootPane(c); }

    /** Sets the cursor over the component's window (on its glass pane), or on the component. */
    public static void setCursor(Component c, Cursor cursor)
    {
        JRootPane root = getRootPane(c);
        if (root != null)
            root.getGlassPane().setCursor(cursor);
        else if (c != null)
            c.setCursor(cursor);
    }

    public static void a(Component c, Cursor cursor) { setCursor(c, cursor); }

    /** Marks the component's window busy (wait cursor, mouse input blocked) or ready again. */
    public static void a(Component c, boolean busy)
    {
        JRootPane root = getRootPane(c);
        if (root == null)
            return;
        Component glass = root.getGlassPane();
        glass.removeMouseListener(s_inputBlocker);
        if (busy)
            glass.addMouseListener(s_inputBlocker);
        setCursor(c, Cursor.getPredefinedCursor(busy ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
        glass.setVisible(busy);
    }

    // ---------------------------------------------------------------- tasks

    /** Runs the task now, in this thread, with the component's window busy meanwhile. */
    public static void runTask(Runnable task, Component c)
    {
        // the window marked busy is made ready again even when the task takes c out of it
        Component root = getRootPane(c);
        a(root, true);
        try
        {
            task.run();
        }
        finally
        {
            a(root, false);
        }
    }

    public static void a(Runnable task, Component c) { runTask(task, c); }
    public static void blockInputWhileDoing(Runnable task, Component c) { runTask(task, c); }
    public static void runWithWaitCursor(Runnable task, Component c) { runTask(task, c); }
    public static void runWithFeedback(Runnable task, Component c) { runTask(task, c); }
    public static void execute(Runnable task, Component c) { runTask(task, c); }
    public static void invoke(Runnable task, Component c) { runTask(task, c); }
    public static void runInBackground(Runnable task, Component c) { runTask(task, c); }
    public static void runDeferred(Runnable task, Component c) { runTask(task, c); }
    public static void runAndWait(Runnable task, Component c) { runTask(task, c); }
    public static void runWithFrame(Runnable task, Component c) { runTask(task, c); }

    // ---------------------------------------------------------------- views

    /** Nothing to prepare: the helpers need no set-up; kept for its callers. */
    public static void initialize() {}

    /** Lays out and repaints every open frame again. */
    public static void refreshAll()
    {
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++)
        {
            frames[i].validate();
            frames[i].repaint();
        }
    }
}
