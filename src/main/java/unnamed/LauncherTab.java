/*
 * Launchable tab that builds its tabs from an applet container. start wraps the parameters,
 * registers a stub LApplet under containerKey, asks the container for tab names, builds AppletTabs
 * from them and wraps its panel in a LogoView. shutdown, forceStop and killContainer all act on
 * that AppletTabs, so they depend on start having finished.
 */
package unnamed;

import jaltatia.javalog.LogManager;
import lucent.launch.CancelException;
import lucent.launch.ProgressListener;

import java.awt.Component;
import java.awt.Image;
import java.util.Map;

import lucent.launch.LApplet;
import lucent.launch.LParameters;
import lucent.launch.Launcher;

/**
 * Launchable tab that hosts the tabs provided by an applet container.
 */
public class LauncherTab implements LaunchableTab {
    public PanelView view;
    public AppletTabs container;
    public Map parameters;

    public void start(final AppletContainer appletContainer, Map parameters, Component boundsTo, ProgressListener listener) throws CancelException, Exception {
        // A plain map is wrapped, and from here on the wrapped map is stored, written to and
        // passed on.
        if (!(parameters instanceof LParameters))
            parameters = new LParameters(parameters);
        this.parameters = parameters;
        parameters.put(ContainerPlugin.containerKey, new LApplet() {
            public lucent.launch.LApplet applet = (lucent.launch.LApplet)appletContainer;
            public boolean init(Launcher launcher, LParameters parameters, lucent.launch.ProgressListener listener, StringBuffer sb) {
                return true;
            }
            public Image getSplashImage() {
                return null;
            }
            public String getTitle() {
                return "";
            }

            public void messageReceived(Object source, Object message) {
                // Any message, whatever its source or content, destroys the wrapped applet's group
                // with false.
                lucent.launch.Launcher.destrotyGroup(applet, false);
            }
        }); 

        // The cast requires the container to implement TabProvider; a null result stops start
        // before any tabs are built.
        TabNameProvider tp = ((TabProvider) appletContainer).createTabs(this.parameters);
        if (tp == null)
            throw new Exception("No Tabs Defined For Container");

        this.container = new AppletTabs(lucent.launch.Launcher.getLauncher(appletContainer));
        container.buildTabs(tp.getNames(), this.parameters, listener);
        this.view = new LogoView(container.getPanel());
    }

    public PanelView getView() {
        return view;
    }

    public boolean isRestartable() {
        return true;
    }
    
    public void shutdown() {
        try {
            // Any Throwable is ignored, including a NullPointerException when start never ran.
            container.startCurrentTab();
        } catch(Throwable t) {};
    }

    public void forceStop() {
        try {
            container.currentApplet.stop();
        } catch(Throwable t) {};
    }
    
    public void killContainer() {
        if (LogManager.getDefaultLog().isDebugEnabled())
            LogManager.getDefaultLog().debug("killing container !!!!"+container);
        // The null check lets killContainer run safely even if start failed before the container
        // was built.
        if (container != null) {
            container.destroyAllTabs();
        }

    }
}
