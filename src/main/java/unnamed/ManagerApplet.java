package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.BorderLayout;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import lucent.launch.LApplet;
import lucent.launch.LParameters;
import lucent.launch.Launcher;
import lucent.launch.ProgressListener;
import lucent.util.ViewUtils;

/**
 * The applet of a device manager: runs its setup step (the controller
 * createContainer() makes) with the launch parameters and shows the step's
 * view, menu bar above the panel.
 */
public abstract class ManagerApplet extends LApplet implements ContainerHost {
    private static final Log log = LogManager.getLogger("jaltatia.dm.app.ManagerApplet");

    public SetupStep step = null;
    public LParameters parameters = null;
    public ProgressListener listener = null;

    public abstract SetupStep createContainer();

    public abstract String getDefaultMapName();

    public abstract String getProductName();

    public abstract String getHelpLocation();

    public boolean init(Launcher launcher, LParameters params, ProgressListener listener, StringBuffer error) {
        this.parameters = params;
        this.listener = listener;
        setLayout(new BorderLayout());
        step = createContainer();
        if (!step.run2(this, params, listener, error))
            return false;
        showView();
        return true;
    }

    /** Puts the step's menu bar and panel into the applet. */
    public void showView() {
        ViewFrame view = step.getView();
        removeAll();
        add(view.getMenuBar(), BorderLayout.NORTH);
        add(view.getPanel(), BorderLayout.CENTER);
        validate();
        repaint();
    }

    /**
     * Runs the step again (learns the device again); with reset a new step
     * replaces the old one. Without wait it runs in the background.
     */
    public void launch(final boolean reset, boolean wait) {
        Runnable task = new Runnable() {
            public void run() {
                if (reset) {
                    step.onHide();
                    step.reset();
                    step = createContainer();
                }
                final StringBuffer error = new StringBuffer();
                final boolean done = step.run2(ManagerApplet.this, parameters, listener, error);
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        if (!done) {
                            ViewUtils.showMessage(ManagerApplet.this, error.toString(), getTitle(), JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                        if (reset)
                            showView();
                        step.onShow();  // the titles, as at the start: the MG number may have changed
                    }
                });
            }
        };
        if (wait)
            task.run();
        else
            new Thread(task, "relearn").start();
    }

    public void start() {
        step.onShow();
    }

    public void stop() {
        step.onHide();
    }

    public void destroy() {
        step.reset();
    }
}
