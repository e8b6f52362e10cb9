package jaltatia.action;

import static org.junit.Assert.assertEquals;

import javax.swing.AbstractButton;
import javax.swing.JFrame;

import jaltatia.Gui;

import org.junit.Test;

/** Job 42: the action example's exclusive items and toggle. */
public class ExampleTest {

    @Test
    public void exclusiveItemsAndToggle() throws Exception {
        Gui.needDisplay();
        Example.main(new String[0]);
        JFrame frame = Gui.window(JFrame.class);
        AbstractButton conf = Gui.find(frame, ToolbarButton.class, "conf");
        AbstractButton options = Gui.find(frame, ToolbarButton.class, "options");
        AbstractButton other = Gui.find(frame, ToolbarButton.class, "other");
        Gui.click(conf);
        assertEquals("conf on, options off", "true false", conf.isSelected() + " " + options.isSelected());
        Gui.click(options);
        assertEquals("conf off, options on", "false true", conf.isSelected() + " " + options.isSelected());
        Gui.click(other);
        assertEquals(true, other.isSelected());
        Gui.click(other);
        assertEquals(false, other.isSelected());
        assertEquals(true, options.isSelected());
        frame.dispose();
    }
}
