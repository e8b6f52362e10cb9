package jaltatia.reqresp;

import static org.junit.Assert.assertTrue;

import jaltatia.javalog.LogManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** Job 43: TestServer answers TestClient on this machine (port 9876). */
public class TestServerTest {

    @Test
    public void serverAnswersTheClient() throws Exception {
        Thread server = new Thread(() -> new TestServer().test());
        server.setDaemon(true);
        server.start();
        LogManager.getDefaultLog(); // its set-up talks on System.out
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            for (int i = 0; i < 50 && out.size() == 0; i++) {
                Thread.sleep(100);
                new TestClient().test();
            }
        } finally {
            System.setOut(stdout);
        }
        assertTrue(out.toString(), out.toString().contains("r1=111"));
        assertTrue(out.toString(), out.toString().contains("r2=(222=666#)888?999###"));
    }
}
