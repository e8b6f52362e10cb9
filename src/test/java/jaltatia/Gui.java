package jaltatia;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

import javax.swing.AbstractButton;

import org.junit.Assume;

/** Finds and clicks the components of the windows a program opened (GUI tests run under Xvfb). */
public class Gui {

    public static void needDisplay() {
        Assume.assumeFalse("no display", GraphicsEnvironment.isHeadless());
    }

    /** The first showing window of that type. */
    public static <T extends Window> T window(Class<T> type) {
        for (Window w : Window.getWindows())
            if (type.isInstance(w) && w.isShowing())
                return type.cast(w);
        throw new AssertionError("no " + type.getSimpleName() + " showing");
    }

    /** The first component under root of that type (and text or, a toolbar's icon button, tooltip, for buttons, if given). */
    public static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())
                    || text.equals(((AbstractButton) c).getToolTipText())))
                return type.cast(c);
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    public static void click(AbstractButton button) throws Exception {
        EventQueue.invokeAndWait(button::doClick);
    }
}
