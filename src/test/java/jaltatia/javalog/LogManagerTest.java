package jaltatia.javalog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** Job 40: logging set up from a properties file, with no log4j on the class path. */
public class LogManagerTest {

    @Test
    public void logsAtTheLevelOfTheDefaultProperties() {
        LogManager.main(new String[0]);
        Log log = LogManager.getDefaultLog();
        assertFalse(log.isDebugEnabled()); // log4j.default.properties: rootLogger ERROR
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            log.debug("quiet");
            log.error("loud", new Exception("the reason"));
        } finally {
            System.setErr(err);
        }
        assertFalse(out.toString().contains("quiet"));
        assertTrue(out.toString().contains("ERROR loud"));
        assertTrue(out.toString().contains("the reason"));
    }
}
