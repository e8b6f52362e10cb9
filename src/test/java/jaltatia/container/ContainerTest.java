package jaltatia.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Image;

import javax.swing.JTabbedPane;

import jaltatia.Gui;
import lucent.launch.LApplet;
import lucent.launch.LParameters;
import lucent.launch.Launcher;

import org.junit.Test;

/** Job 36: the tabbed container. */
public class ContainerTest {

    public static class Tab extends LApplet {
        public String getTitle() { return getClass().getSimpleName(); }
        public Image getSplashImage() { return null; }
    }

    public static class Tab2 extends Tab {}

    private static LApplet launch(String... args) throws Exception {
        Launcher launcher = Launcher.load(Container.class.getName(), null, null);
        launcher.launch(new LParameters(args), null, Launcher.nullProgressListener, false);
        return launcher.getApp();
    }

    @Test
    public void saysSoWithoutItsTabsParameter() throws Exception {
        try {
            launch("Title=No tabs");
            fail("started without tabs");
        } catch (Exception e) {
            assertEquals("Container: parameter 'Tabs' expected", e.getMessage());
        }
    }

    @Test
    public void showsTheNamedAppletsAsTabsAndSelectsOne() throws Exception {
        LApplet container = launch("Tabs=" + Tab.class.getName() + "+" + Tab2.class.getName(),
                "SelectTab=" + Tab2.class.getName());
        JTabbedPane tabs = Gui.find(container, JTabbedPane.class, null);
        for (int i = 0; i < 50 && tabs.getTabCount() < 2; i++)
            Thread.sleep(100);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Tab", tabs.getTitleAt(0));
        assertEquals(Tab2.class, tabs.getSelectedComponent().getClass());
        Launcher.destrotyGroup(container, false);
    }
}
