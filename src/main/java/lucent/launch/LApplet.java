package lucent.launch;

import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.util.Map;

/**
 * A program the launcher starts: an AWT container shown in a frame of its own
 * (launchStandAlone) or as a tab of another program. The launcher calls
 * init(Launcher, LParameters, ProgressListener, StringBuffer), then start; stop and destroy
 * at the end. A subclass implements one of the two init forms: by default the first calls
 * the second, init(Map, Component, ProgressListener).
 */
public abstract class LApplet extends Container
{
    /**
     * Starts this applet alone: the Name=Value arguments become its parameters, and it is
     * shown in a frame titled by it once its init has passed; a failed init is reported and
     * ends the program.
     */
    public void launchStandAlone(String[] args)
    {
        try
        {
            new Launcher(this, null).launch(new LParameters(args), null, Launcher.nullProgressListener, true);
        }
        catch (Exception e)
        {
            if (!(e instanceof CancelException))
                Launcher.showErrorDialog(null, e, "Initialization Failed", getTitle());
            System.exit(1);
        }
    }

    /**
     * Initializes the applet; returns false if it cannot run, with the reason in error
     * (left empty when the user cancelled).
     */
    public boolean init(Launcher launcher, LParameters parameters, ProgressListener listener, StringBuffer error)
    {
        try
        {
            init((Map) parameters, launcher == null ? null : launcher.getParent(), listener);
            return true;
        }
        catch (CancelException e)
        {
            return false;
        }
        catch (Exception e)
        {
            error.append(e.getMessage() != null ? e.getMessage() : e.toString());
            return false;
        }
    }

    /** Initializes the applet under the parent component, throwing when it cannot run. */
    public void init(Map parameters, Component parent, ProgressListener listener) throws CancelException, Exception
    {
    }

    public abstract String getTitle();

    public abstract Image getSplashImage();

    /** The name of the applet as a tab. */
    public String getDescription()
    {
        return getTitle();
    }

    public void start()
    {
    }

    public void stop()
    {
    }

    public void destroy()
    {
    }

    /** A message another applet sent to this one. */
    public void messageReceived(Object key, Object message)
    {
    }
}
