/*
 * Builds the container's tabs. buildTabs places a JTabbedPane in the main panel, starts a
 * TabLoader and waits on m_sync until the loader adds its first tab or runs out of classes; the
 * rest keep loading in the background. start adds a selection listener once, so only the selected
 * tab is started and the one left behind is stopped. destroyAllTabs sets m_interrupted under
 * m_sync, stops the loader and destroys the launch group. m_sync guards the selected-tab handoff
 * and the interrupt flag, and serves as the loader's monitor.
 */
package jaltatia.container;

import jaltatia.javalog.LogManager;
import lucent.launch.LApplet;
import lucent.launch.Launcher;
import lucent.launch.ProgressListener;

import java.awt.BorderLayout;
import java.util.Map;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TabBuilder
{


    protected JPanel                       m_mainPanel= new JPanel();
    protected JTabbedPane                  m_tabs     = new JTabbedPane();
    protected Launcher                     m_launcher = null;
    protected LApplet                      m_lastSelectedTab = null;
    /**
     * Apps that loaded without error, in load order.
     */
    protected Vector                       m_runningApps     = new Vector();
    protected Thread                       m_bgThread        = null;
    /**
     * Set while an app is launching and cleared once the launch succeeds.
     */
    protected LApplet                      m_loadingApp      = null;
    protected Object                       m_sync            = new Object();
    /**
     * Set by destroyAllTabs; buildTabs checks it before starting the loader.
     */
    protected boolean                      m_interrupted = false;

    protected ChangeListener               m_changeListener = null;

    public TabBuilder(Launcher i_launcher)
    {
        m_launcher = i_launcher;

    }

    protected void start()
    {
        synchronized( m_sync)
        {
            // The listener is added only once; later calls just start the current tab again.
            if(m_changeListener == null)
            {
                // Null when there are no tabs yet, in which case nothing is started.
                m_lastSelectedTab = (LApplet)m_tabs.getSelectedComponent();
                m_tabs.addChangeListener(m_changeListener = createChangeListener());
            }

            if(m_lastSelectedTab!=null)
                m_lastSelectedTab.start();
        }
    }

    protected ChangeListener createChangeListener()
    {
        ChangeListener changeListener = new ChangeListener()
        {
            public void stateChanged(ChangeEvent ce)
            {
                synchronized( m_sync)
                {
                    if(LogManager.getDefaultLog().isDebugEnabled())
                        LogManager.getDefaultLog().debug("SELECTED TAB CHANGED!!!" );
                    // The old tab is stopped before the new one starts, so only one runs at a
                    // time.
                    if(m_lastSelectedTab != null)
                        m_lastSelectedTab.stop();
                    m_lastSelectedTab = (LApplet)m_tabs.getSelectedComponent();
                    m_lastSelectedTab.start();
                }
            }
        };
        return changeListener;
    }


    public void buildTabs(String[] i_tabClasses, Map i_params, ProgressListener i_boot)
        throws Exception
    {
	m_mainPanel.setLayout(new BorderLayout());

        m_mainPanel.add(m_tabs, BorderLayout.CENTER);



	StringBuffer error = new StringBuffer();
	// A one-element array so the loader thread can report success back to this method.
	boolean	     result[] = new boolean[]{false};

	m_bgThread = new TabLoader(this,i_tabClasses,i_params,error, result);
        try
        {
            synchronized( m_sync)
            {
                // Checked under the same lock destroyAllTabs uses, so a container destroyed first
                // never starts its loader.
                if(m_interrupted)
                    throw new Exception();

                // The loader is started while this thread holds m_sync. Its notify needs the lock,
                // which wait releases, so the wakeup cannot come before the wait.
                m_bgThread.start();

                // woken by the loader after the first tab is added or when loading ends
                m_sync.wait();
            }
        }
        catch(Throwable e)
        {
            // Any failure here, including the interrupt check, is only logged; the result test
            // below then decides whether to throw.
            LogManager.getDefaultLog().error("Failed in: TabBuilder.buildTabs ",e);
        }

	// result[0] is true once any tab has been added; otherwise the gathered error text is thrown.
	if (!result[0])
	    throw new Exception(error.toString());
    }

    protected void addTab(LApplet i_app, Map i_mParams)
    {
        m_tabs.addTab(i_app.getDescription(), i_app);
        m_mainPanel.repaint();

        // The tab whose class name equals the SelectTab parameter becomes selected.
        if (i_app.getClass().getName().equals(i_mParams.get(Container.PARAM_SELECT_TAB)))
        {
            m_tabs.setSelectedComponent(i_app);
        }
    }

    public void destroyAllTabs()
    {
        try
        {
            synchronized( m_sync)
            {
                m_interrupted = true;
            }
            if(null!=m_bgThread)
                m_bgThread.stop();
        }
        catch(Throwable e)
        {
            LogManager.getDefaultLog().error("",e);
        }

        // Destroys every app loaded into this launcher's group.
        m_launcher.destroyGroup(false);
        if(LogManager.getDefaultLog().isDebugEnabled())
            LogManager.getDefaultLog().debug("in destroyAllTabs " );
    }


    /**
     * Loads the named class into the same launch group and launches it without progress reporting.
     * Any Throwable is logged, its message appended to error, and null returned.
     */
    LApplet createNewApp(String i_appName, Map i_mParams, Launcher i_psLauncher, StringBuffer error)
    {
        LApplet result = null;
        try
        {
            Launcher la =
                Launcher.load(i_appName, i_mParams, i_psLauncher.getGroup());
            m_loadingApp = result = la.getApp();
            la.launch(i_mParams, null, Launcher.nullProgressListener, false);
        }
        catch (Throwable e1)
        {
            LogManager.getDefaultLog().error("Failed in: TabBuilder.createNewApp ",e1);
            error.append(e1.getMessage());
            return null;
        }
        m_runningApps.addElement(result);
        m_loadingApp = null;
        return result;
    }

    public JPanel getMainPanel()
    { return m_mainPanel; }

    public JTabbedPane getTabbedPane()
    { return m_tabs; }

}
