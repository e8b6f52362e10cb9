package unnamed;

import lucent.launch.LApplet;
import lucent.launch.LParameters;
import lucent.launch.Launcher;

/**
 * Ends a manager: inside a container it asks the container (the applet the
 * container left in the parameters) to end it, alone it ends its group and
 * the program.
 */
public class ContainerPlugin {
    public static Object containerKey = lucent.container.Container.PARAM_CONTAINER;

    public static void exit2(ManagerApplet applet, LParameters parameters) {
        Object container = parameters == null ? null : parameters.get(containerKey);
        if (container instanceof LApplet)
            ((LApplet) container).messageReceived(containerKey, applet);
        else
            Launcher.destrotyGroup(applet, true);
    }
}
