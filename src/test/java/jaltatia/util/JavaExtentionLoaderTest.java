package jaltatia.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.swing.JDialog;
import javax.swing.JTextArea;

import jaltatia.Gui;

import org.junit.Test;

/** Job 38: the extension check and its download dialog. */
public class JavaExtentionLoaderTest {

    @Test
    public void offersTheMissingJarsForDownload() {
        Gui.needDisplay();
        String[] missing = JavaExtentionLoader.findMissingJars(new String[] {"avayautil.jar", "element.jar"});
        assertArrayEquals(new String[] {"avayautil.jar", "element.jar"}, missing);
        JDialog dialog = JavaExtentionLoader.createDownloadDialog(null, null, missing, null);
        assertEquals("Download Java Extensions", dialog.getTitle());
        assertEquals("avayautil.jar\nelement.jar\n", Gui.find(dialog.getContentPane(), JTextArea.class, null).getText());
        dialog.dispose();
    }
}
