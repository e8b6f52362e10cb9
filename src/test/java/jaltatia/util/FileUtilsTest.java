package jaltatia.util;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

/** Job 39: FileUtils writes a file. */
public class FileUtilsTest {

    @Test
    public void writesTheTextToTheFile() throws Exception {
        File file = File.createTempFile("RO_", ".txt");
        file.deleteOnExit();
        FileUtils.toFile("stam", file);
        assertEquals("stam", new String(FileUtils.getFileAsBytes(file)));
    }
}
