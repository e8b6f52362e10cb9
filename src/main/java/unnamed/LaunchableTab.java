package unnamed;

import java.awt.Component;
import java.util.Map;

import lucent.launch.CancelException;
import lucent.launch.ProgressListener;

/** What an AppletContainer runs: started with the container's parameters, it shows a PanelView. */
public interface LaunchableTab {
    public void start(AppletContainer appletContainer, Map parameters, Component boundsTo, ProgressListener listener) throws CancelException, Exception;
    public PanelView getView();
    public boolean isRestartable();
    public void shutdown();
    public void forceStop();
    public void killContainer();
}
