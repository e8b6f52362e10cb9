package lucent.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringLoaderTest {

    @Test
    public void textOfAKeyFromTheMapElseTheKeyOrTheDefault() {
        StringLoader oem = StringLoader.getStringLoader("oem.map");
        assertEquals("Jaltatia Manager Container", oem.getString("title", "Product"));
        assertEquals("Product", oem.getString("no_such_key", "Product"));
        assertEquals("Port Name", oem.c("Port Name"));
        assertTrue(new StringLoader("no-such.map").isEmpty());
    }
}
