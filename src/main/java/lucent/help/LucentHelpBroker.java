package lucent.help;

import java.awt.Window;

import javax.help.DefaultHelpBroker;

/**
 * The JavaHelp broker of the managers: the default broker, whose help window opens for the
 * window the help is asked from.
 */
public class LucentHelpBroker extends DefaultHelpBroker
{
    public LucentHelpBroker()
    {
        super();
    }

    /** Makes window (null: none) the one the help window belongs to. */
    public void a(Window window)
    {
        setActivationWindow(window);
    }
}
