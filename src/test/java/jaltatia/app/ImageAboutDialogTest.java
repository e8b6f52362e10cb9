package jaltatia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JButton;

import jaltatia.Gui;

import org.junit.Test;

/** Job 37: the about dialog over a frame. */
public class ImageAboutDialogTest {

    @Test
    public void showsTheSplashImageAndClosesOnClose() throws Exception {
        Gui.needDisplay();
        ImageAboutDialog.main(new String[0]);
        ImageAboutDialog dialog = Gui.window(ImageAboutDialog.class);
        assertEquals(new Dimension(500, 360), dialog.getContentPane().getSize());
        Gui.click(Gui.find(dialog, JButton.class, "Close"));
        assertFalse(dialog.isShowing());
        for (Frame f : Frame.getFrames())
            f.dispose();
    }
}
