package jaltatia.wizard;

import static org.junit.Assert.assertEquals;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;

import jaltatia.Gui;

import org.junit.Test;

/** Job 41: the wizard example, walked to its last step and back. */
public class ExampleTest {

    @Test
    public void walksThreeStepsToTheEndAndBack() throws Exception {
        Gui.needDisplay();
        Example.main(new String[0]);
        JFrame frame = Gui.window(JFrame.class);
        assertEquals("Step 1", frame.getTitle());
        Gui.click(Gui.find(frame, JCheckBox.class, "canGoNext()"));
        Gui.click(Gui.find(frame, JButton.class, "Next"));
        Gui.click(Gui.find(frame, JButton.class, "Next"));
        assertEquals("Step 3333", frame.getTitle());
        assertEquals(false, Gui.find(frame, JButton.class, "Next").isEnabled());
        assertEquals(true, Gui.find(frame, JButton.class, "Finish").isEnabled());
        Gui.click(Gui.find(frame, JButton.class, "Back"));
        Gui.click(Gui.find(frame, JButton.class, "Back"));
        assertEquals("Step 1", frame.getTitle());
        frame.dispose();
    }
}
