package jaltatia.g350dm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import g350agent.G350Agent;
import g350agent.G350Mib;

import jaltatia.Gui;
import jaltatia.dm.element.Module;

import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Vector;

import javax.help.JHelp;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import lucent.launch.LApplet;
import lucent.launch.LParameters;
import lucent.launch.Launcher;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

import unnamed.DmController;
import unnamed.ElementView;
import unnamed.ImagePanel2;
import unnamed.LicensedService;
import unnamed.ManagerApplet;
import unnamed.SplashDialog;
import unnamed.TreeUtils;

/**
 * Jobs 1, 2, 33, 34 and 35: the G350 manager as its user starts it, against the device
 * stand-in, behind the licence check; and without the check passed, where it stops.
 * Until DM_BooterG350 joins the build (its G350Controller waits for other families' classes)
 * they start DM_Booter: the same start path with the generic controller.
 */
public class DM_BooterG350Test {
    static final String BOOTER = "jaltatia.g350dm.app.DM_BooterG350";
    static G350Mib mib;
    static G350Agent agent;
    static int port;

    @BeforeClass
    public static void startAgent() throws Exception {
        mib = new G350Mib(new InputStreamReader(G350Agent.class.getResourceAsStream("g350-mib.txt"), StandardCharsets.UTF_8));
        agent = new G350Agent(mib, "public");
        port = agent.start(0, "g350user", "authpass123", "privpass123");
    }

    @AfterClass
    public static void stopAgent() throws Exception {
        agent.stop();
    }

    static String booter = BOOTER;

    static void needBooter() {
        Gui.needDisplay();
        try {
            Class.forName(BOOTER);
        } catch (ClassNotFoundException e) {
            booter = "jaltatia.dm.app.DM_Booter";
        }
    }

    static ManagerApplet launch(String... more) throws Exception {
        needBooter();
        Vector args = new Vector(Arrays.asList("IP=127.0.0.1", "Port=" + port, "Timeout=1000", "Retries=1"));
        args.addAll(Arrays.asList(more));
        Launcher launcher = Launcher.load(booter, null, null);
        launcher.launch(new LParameters((String[]) args.toArray(new String[0])), null, Launcher.nullProgressListener, true);
        return (ManagerApplet) launcher.getApp();
    }

    static JMenuItem item(ManagerApplet app, String menu, String text) {
        JMenuBar bar = Gui.find(app, JMenuBar.class, null);
        for (int i = 0; i < bar.getMenuCount(); i++)
            if (bar.getMenu(i).getText().equals(menu))
                for (int j = 0; j < bar.getMenu(i).getItemCount(); j++)
                    if (bar.getMenu(i).getItem(j) != null && bar.getMenu(i).getItem(j).getText().startsWith(text))
                        return bar.getMenu(i).getItem(j);
        return null;
    }

    /** The module class in each slot 1..6 ("-" where empty), as the tree holds them. */
    static String modules(DmController controller) {
        String[] slots = { "-", "-", "-", "-", "-", "-" };
        for (Object o : TreeUtils.descendants(controller.getRootElement()))
            if (o instanceof Module && ((Module) o).getIndex() <= 6 && ((Module) o).getIndex() >= 1)
                slots[((Module) o).getIndex() - 1] = o.getClass().getSimpleName();
        return String.join(" ", slots);
    }

    @Test
    public void job1ShowsTheLearnedChassis() throws Exception {
        LicensedService.start();
        ManagerApplet app = launch();
        DmController controller = (DmController) app.step;
        assertEquals("G350-001 127.0.0.1", ((Frame) Launcher.getLauncher(app).getParent()).getTitle());
        assertEquals("MM_S8300 MM712 MM714 ModuleWAN_MM340 ModuleWAN_MM342 MM314", modules(controller));
        assertTrue(controller.getZoomView().items.containsAll(TreeUtils.descendantsOfType(controller.getRootElement(), ElementView.class)));
        assertEquals(controller.getRootElement(), controller.getTreeModel().getRoot());
        assertTrue(controller.workspace.getStatusLine().getComponent().isShowing());
        Launcher.destrotyGroup(app, false);
    }

    @Test
    public void job2RefreshLearnsTheDeviceAgain() throws Exception {
        LicensedService.start();
        ManagerApplet app = launch();
        DmController controller = (DmController) app.step;
        OID slot3 = new OID("1.3.6.1.4.1.81.8.1.1.4.3");
        mib.set(Arrays.asList(new VariableBinding(slot3, new Integer32(73))));
        try {
            Gui.click(item(app, "File", "Refresh"));
            for (int i = 0; i < 50 && !modules(controller).contains("MM712 MM712"); i++)
                Thread.sleep(100);
            assertEquals("MM_S8300 MM712 MM712 ModuleWAN_MM340 ModuleWAN_MM342 MM314", modules(controller));
        } finally {
            mib.set(Arrays.asList(new VariableBinding(slot3, new Integer32(74))));
            Launcher.destrotyGroup(app, false);
        }
    }

    @Test
    public void job33HelpContentsShowsTheHelpSet() throws Exception {
        LicensedService.start();
        ManagerApplet app = launch();
        DmController controller = (DmController) app.step;
        for (int i = 0; i < 200 && !controller.deviceLoader.isReady(); i++)
            Thread.sleep(100);
        Gui.click(item(app, "Help", "Help Contents"));
        JHelp help = null;
        for (int i = 0; i < 200 && help == null; i++, Thread.sleep(100))
            for (Window w : Window.getWindows())
                if (w.isShowing() && Gui.find(w, JHelp.class, null) != null)
                    help = Gui.find(w, JHelp.class, null);
        assertEquals("G350/G250 Manager Help", help.getModel().getHelpSet().getTitle());
        javax.swing.SwingUtilities.getWindowAncestor(help).dispose();
        Launcher.destrotyGroup(app, false);
    }

    @Test
    public void job34AboutShowsTheSplashWithTheVersion() throws Exception {
        LicensedService.start();
        ManagerApplet app = launch();
        Gui.click(item(app, "Help", "About"));
        SplashDialog about = Gui.window(SplashDialog.class);
        assertEquals(app.getVersion(), ((ImagePanel2.TextEntry) about.getContentPanel().textEntries.get(0)).text);
        Gui.click(about.closeButton);
        assertTrue(!about.isShowing());
        Launcher.destrotyGroup(app, false);
    }

    @Test
    public void job35ExitEndsTheManagerOrIsHidden() throws Exception {
        LicensedService.start();
        ManagerApplet hidden = launch("AllowExit=false");
        assertNull(item(hidden, "File", "Exit"));
        Launcher.destrotyGroup(hidden, false);
        final Object[] heard = new Object[1];
        LApplet container = new LApplet() {
            public String getTitle() { return "container"; }
            public Image getSplashImage() { return null; }
            public void messageReceived(Object key, Object message) { heard[0] = message; }
        };
        Vector args = new Vector(Arrays.asList("IP=127.0.0.1", "Port=" + port));
        LParameters params = new LParameters((String[]) args.toArray(new String[0]));
        params.put(lucent.container.Container.PARAM_CONTAINER, container);
        Launcher launcher = Launcher.load(booter, null, null);
        launcher.launch(params, null, Launcher.nullProgressListener, true);
        Gui.click(item((ManagerApplet) launcher.getApp(), "File", "Exit"));
        assertEquals(launcher.getApp(), heard[0]);
        Launcher.destrotyGroup(launcher.getApp(), false);
    }

    @Test
    public void stopsAtTheLicenceCheck() throws Exception {
        needBooter();
        LicensedService.stop();
        try {
            launch();
            fail("no licence check");
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("license to use jSNMP has expired"));
        } finally {
            LicensedService.start();
        }
    }
}
