package unnamed;

import jaltatia.app.AppArea;
import jaltatia.app.AppBooter;
import jaltatia.app.AppController;

import java.awt.Component;
import java.util.Map;

import javax.swing.JMenuBar;
import javax.swing.JPanel;

import lucent.launch.CancelException;
import lucent.launch.ProgressListener;

/** A booter whose application is the LaunchableTab that createRenderer makes. */
public abstract class AppletContainer extends AppBooter {

    public abstract LaunchableTab createRenderer(Map params);

    protected AppController createController(Map params) {
        final LaunchableTab tab = createRenderer(params);
        return new AppController() {
            public void init(AppBooter owner, Map parameters, Component parent, ProgressListener listener) throws CancelException, Exception {
                tab.start(AppletContainer.this, parameters, parent, listener);
            }
            public AppArea getArea() {
                return new AppArea() {
                    public JMenuBar getMenuBar() { return tab.getView().getMenuBar(); }
                    public JPanel getContentPane() { return tab.getView().getPanel(); }
                };
            }
            public void start() { tab.shutdown(); }
            public void stop() { tab.forceStop(); }
            public void destroy() { tab.killContainer(); }
            public boolean confirmDestroy() { return tab.isRestartable(); }
        };
    }
}
