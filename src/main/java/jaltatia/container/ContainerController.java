/*
 * The controller a Container boots. init wraps the parameters as LParameters, stores an
 * ExitAdapter in them, reads the tab definitions from the booter, blocks while TabBuilder loads
 * the first tab, then wraps the tab panel in a ContainerArea. start and stop act on the selected
 * tab and swallow any Throwable; destroy tears down every tab.
 */
package jaltatia.container;

import jaltatia.app.AppArea;
import jaltatia.app.AppBooter;
import jaltatia.app.AppController;
import jaltatia.javalog.LogManager;
import lucent.launch.CancelException;
import lucent.launch.Launcher;
import lucent.launch.ProgressListener;

import java.awt.Component;
import java.awt.Image;
import java.util.Map;

import javax.swing.JTabbedPane;

import lucent.launch.LParameters;

public class ContainerController implements AppController
{


    protected Map                 m_params;
    protected AppArea             m_area;
    protected TabBuilder             m_builder;



    public void init(AppBooter i_booter,
		     Map i_params,
		     Component i_parent,
		     ProgressListener i_pl)
	throws CancelException, Exception
    {
        // Wrapped so that the put below and every later reader see an LParameters.
        if (!(i_params instanceof LParameters))
            i_params = new LParameters(i_params);

	m_params = i_params;

        // add container exit listener
        m_params.put(lucent.container.Container.PARAM_CONTAINER, new ExitAdapter(this, i_booter));

        // The booter must be a Container, or this cast throws ClassCastException.
        Container c = (Container)i_booter;
        ContainerDefs defs = c.getTabDefs(m_params);
        if (defs == null)
        {
            throw new Exception("No Tabs Defined For Container");
        }

        m_builder = new TabBuilder(Launcher.getLauncher(i_booter));
        // Returns once the first tab is added or loading ends; it throws when no tab loaded.
        m_builder.buildTabs(defs.getClassNames(),m_params, i_pl);
        m_area = new ContainerArea(m_builder.getMainPanel());
    }

    public AppArea getArea()
    { return m_area; }
    public boolean confirmDestroy()
    {
        return true;
    }
    public void start()
    {
        try
        {
            // Errors from starting the tab are swallowed so they never reach the caller.
            m_builder.start();
        }
        catch(Throwable e)
        {
        }
    }
    public void stop()
    {
        try
        {
            // Only the selected tab is stopped; a null tab or any other error is swallowed.
            m_builder.m_lastSelectedTab.stop();
        }
        catch(Throwable e)
        {
        }
    }
    public void destroy()
    {
        if(LogManager.getDefaultLog().isDebugEnabled())
            LogManager.getDefaultLog().debug("killing container !!!!" + m_builder);
        // m_builder is null if init failed before it was built.
        if(m_builder != null)
            m_builder.destroyAllTabs();

    }
    public JTabbedPane getTabbedPane()
    {
        return m_builder.getTabbedPane();
    }
    public String getIP()
    {
        // Null when the parameters have no "IP" entry.
        return (String) m_params.get("IP");
    }

    /**
     * An LApplet whose only job is to react to messages: any message destroys the booter's launch
     * group, whatever its key or content. The controller argument is not kept.
     */
    static class ExitAdapter extends lucent.launch.LApplet
    {
        lucent.launch.LApplet m_booter = null;
        public ExitAdapter(ContainerController c, lucent.launch.LApplet appBooter)
        {
            super();
            m_booter = appBooter;
        }

        public boolean init(lucent.launch.Launcher parent,
				lucent.launch.LParameters params,
				lucent.launch.ProgressListener pl,
				StringBuffer error)
        {
            return true;
        }
        public Image getSplashImage()
        {
            return null;
        }
        public String getTitle()
        {
            return "";
        }

        public void messageReceived(Object i_key, Object i_msg)
        {
            Launcher.destrotyGroup(m_booter, false);
        }
    }




}
