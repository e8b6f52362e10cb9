/*
 * Builds a tabbed panel of applets that a background thread loads, and keeps only the selected
 * tab's applet started. buildTabs places the tab pane in the panel and starts a loader thread that
 * creates each named applet through createApp and adds it with addTab. The caller blocks on lock
 * until the first tab is added or the loader finishes. startCurrentTab then starts the selected
 * applet and installs a listener that swaps the started applet on every selection change. The lock
 * object guards currentApplet, tabListener and cancelled, and is also the monitor that the loader
 * and builder use to signal each other.
 */
package unnamed;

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

public class AppletTabs {
    public JTabbedPane tabs;
    public JPanel panel;
    public LApplet currentApplet;
    public Vector applets;
    public Launcher launcher;
    public ChangeListener tabListener;
    public Thread loaderThread;
    public LApplet loadingApplet;
    public Object lock;
    public boolean cancelled;

    public AppletTabs(Launcher l) {
        tabs = new JTabbedPane();
        panel = new JPanel();
        currentApplet = null;
        applets = new Vector();
        loaderThread = null;
        loadingApplet = null;
        lock = new Object();
        cancelled = false;
        tabListener = null;
        launcher = null;
        launcher = l;
    }

    public void startCurrentTab() {
        synchronized (lock) {
            // The listener is installed only on the first call, so later calls just restart the
            // applet recorded as current.
            if (tabListener == null) {
                currentApplet = (LApplet) tabs.getSelectedComponent();
                tabListener = createTabListener();
                tabs.addChangeListener(tabListener);
            }
            if (currentApplet != null)
                currentApplet.start();
        }
    }

    public ChangeListener createTabListener() {
        return new ChangeListener() {
            public void stateChanged(ChangeEvent event) {
                // Holding lock keeps the stop of the old applet and the start of the new one from
                // interleaving with startCurrentTab.
                synchronized (lock) {
                    if (LogManager.getDefaultLog().isDebugEnabled())
                        LogManager.getDefaultLog().debug("SELECTED TAB CHANGED!!!");
                    if (currentApplet != null)
                        currentApplet.stop();
                    currentApplet = (LApplet) tabs.getSelectedComponent();
                    currentApplet.start();
                }
            }

        };
    }

    public void buildTabs(final String names[], final Map map, final ProgressListener background) throws Exception {
        panel.setLayout(new BorderLayout());
        panel.add(tabs, "Center");
        // Collects the failure messages from every createApp call, and becomes the message of the
        // exception thrown when no tab loads.
        final StringBuffer buffer = new StringBuffer();
        // A one-element array lets the anonymous thread set a flag that this method reads after
        // waking up.
        final boolean[] success = {
            false
        };
        loaderThread = new Thread() {

            public void run() {
                for (int i = 0; i < names.length; i++) {
                    LApplet tab = null;
                    try {
                        tab = createApp(names[i], map, launcher, buffer);
                    } catch (Throwable xx) {
                        LogManager.getDefaultLog().error("Failed in: TabBuilder.buildTabs ", xx);
                    }
                    if (LogManager.getDefaultLog().isDebugEnabled())
                        LogManager.getDefaultLog().debug(new StringBuffer("TAB IS ").append(tab).toString());
                    if (tab == null) {
                        LogManager.getDefaultLog().error(new StringBuffer("failed to create tab ").append(names[i]).toString());
                        // Separates the message of this failed name from the next one in buffer.
                        buffer.append("\n");
                    }
                    if (buffer.length() > 0)
                        LogManager.getDefaultLog().error(new StringBuffer("[error is: ").append(buffer).append("]").toString());
                    if (tab != null) {
                        addTab(tab, map);
                        success[0] = true;
                        synchronized (lock) {
                            // Wakes the waiting builder as soon as the first tab exists; later
                            // notifies find nobody waiting.
                            lock.notify();
                        }
                        // Priority 1 is Thread.MIN_PRIORITY, so the remaining names load at the
                        // lowest priority once a tab is showing.
                        loaderThread.setPriority(1);
                    }
                }

                // Wakes the builder even when no tab was created, so buildTabs can report the
                // failure.
                synchronized (lock) {
                    lock.notify();
                }
            }

        };
        try {
            synchronized (lock) {
                if (cancelled) {
                    throw new Exception();
                } else {
                    // The thread is started while the monitor is held, so its notify cannot run
                    // until wait releases lock; this way the wakeup is never lost.
                    loaderThread.start();
                    lock.wait();
                }
            }
        } catch (Throwable xx) {
            LogManager.getDefaultLog().error("Failed in: TabBuilder.buildTabs ", xx);
        }
        // If the wait failed, or no name produced an applet, the collected messages are thrown.
        if (!success[0])
            throw new Exception(buffer.toString());
        else
            return;
    }

    public void addTab(LApplet applet, Map map) {
        tabs.addTab(applet.getDescription(), applet);
        panel.repaint();
        // Selects this tab when its applet's class name equals the map entry under
        // TabProvider.selectTabKey.
        if (applet.getClass().getName().equals(map.get(TabProvider.selectTabKey)))
            tabs.setSelectedComponent(applet);
    }

    public void destroyAllTabs() {
        try {
            synchronized (lock) {
                // Setting cancelled under lock makes a buildTabs that has not yet started its
                // thread throw instead.
                cancelled = true;
            }
            if (loaderThread != null)
                loaderThread.stop();
        } catch (Throwable xx) {
            LogManager.getDefaultLog().error("", xx);
        }
        launcher.destroyGroup(false);
        if (LogManager.getDefaultLog().isDebugEnabled())
            LogManager.getDefaultLog().debug("in destroyAllTabs ");
    }

    public LApplet createApp(String type, Map map, Launcher group, StringBuffer sb) {
        LApplet app = null;
        try {
            Launcher launcher = Launcher.load(type, map, group.getGroup());
            app = launcher.getApp();
            // loadingApplet names the applet whose launch is in progress, and is cleared only
            // after a successful launch.
            loadingApplet = app;
            launcher.launch(map, null, Launcher.nullProgressListener, false);
        } catch (Throwable xx) {
            LogManager.getDefaultLog().error("Failed in: TabBuilder.createNewApp ", xx);
            sb.append(xx.getMessage());
            return null;
        }
        // Only applets that launched without throwing are recorded in applets.
        applets.addElement(app);
        loadingApplet = null;
        return app;
    }


    public JPanel getPanel() {
        return panel;
    }
}
