package lucent.launch;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

/**
 * Launches one LApplet: inits it and shows it, in a frame of its own or in a host (a tab).
 * Launchers belong to a group (the programs of one container): destroying the group stops
 * and destroys each of its applets.
 */
public class Launcher
{
    public static ProgressListener nullProgressListener = new ProgressListener() {};

    protected static Hashtable s_launchers = new Hashtable();

    protected static LauncherClassLoader s_rootClassLoader =
        new LauncherClassLoader(new URL[0], Launcher.class.getClassLoader());

    protected LApplet m_app;

    protected Vector m_group;

    protected Component m_parent;

    protected JFrame m_frame;

    /** A launcher of the applet in the group (a new group if null). */
    public Launcher(LApplet app, Object group)
    {
        m_app = app;
        m_group = group != null ? (Vector) group : new Vector();
        m_group.add(this);
        s_launchers.put(app, this);
    }

    public static Launcher getLauncher(LApplet app)
    {
        return (Launcher) s_launchers.get(app);
    }

    /** Creates the applet of that class (through the root class loader) and its launcher in the group. */
    public static Launcher load(String className, Map parameters, Object group) throws Exception
    {
        Class c = getRootClassLoader().loadClass(className);
        return new Launcher((LApplet) c.getDeclaredConstructor().newInstance(), group);
    }

    public static ClassLoader getRootClassLoader()
    {
        return s_rootClassLoader;
    }

    public Object getGroup()
    {
        return m_group;
    }

    public LApplet getApp()
    {
        return m_app;
    }

    /** The component the applet is shown under: its frame, or its host's component. */
    public Component getParent()
    {
        return m_parent;
    }

    /**
     * Inits the applet with the parameters; with inFrame it is then shown in a frame of its
     * own, titled by it, and started. Throws CancelException or the reason it cannot run.
     */
    public void launch(Map parameters, Component parent, ProgressListener listener, boolean inFrame) throws Exception
    {
        LParameters params = parameters instanceof LParameters ? (LParameters) parameters : new LParameters(parameters);
        if (inFrame)
            parent = m_frame = new JFrame();
        m_parent = parent;
        StringBuffer error = new StringBuffer();
        if (!m_app.init(this, params, listener, error))
        {
            if (m_frame != null)
                m_frame.dispose();
            if (error.length() == 0)
                throw new CancelException();
            throw new Exception(error.toString());
        }
        if (inFrame)
        {
            m_frame.setTitle(m_app.getTitle());
            m_frame.getContentPane().add(m_app, BorderLayout.CENTER);
            m_frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            m_frame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) { destroyGroup(true); }
            });
            m_frame.setSize(800, 600);
            m_frame.setLocationRelativeTo(null);
            m_frame.setVisible(true);
            m_app.start();
        }
    }

    /** Stops and destroys every applet of the group, and closes their frames; exit ends the program after. */
    public void destroyGroup(boolean exit)
    {
        Object[] all;
        synchronized (m_group)
        {
            all = m_group.toArray();
            m_group.clear();
        }
        for (int i = 0; i < all.length; i++)
            ((Launcher) all[i]).destroy();
        if (exit)
            System.exit(0);
    }

    public static void destrotyGroup(LApplet app, boolean exit)
    {
        Launcher launcher = getLauncher(app);
        if (launcher != null)
            launcher.destroyGroup(exit);
    }

    protected void destroy()
    {
        s_launchers.remove(m_app);
        try
        {
            m_app.stop();
            m_app.destroy();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (m_frame != null)
            m_frame.dispose();
    }

    /** Reports the exception of an applet's action (title) in an error box titled by the applet. */
    public static void showErrorDialog(Component parent, Exception e, String title, String appTitle)
    {
        String reason = e.getMessage() != null ? e.getMessage() : e.toString();
        JOptionPane.showMessageDialog(parent, title + ":\n" + reason, appTitle, JOptionPane.ERROR_MESSAGE);
    }
}
