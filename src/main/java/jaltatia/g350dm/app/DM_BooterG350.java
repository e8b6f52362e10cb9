/*
 * Brands the Device Manager for the G350/G250. Fixed title, product name, splash and help location
 * replace the string-map lookups, the version comes from the project version, and G350Controller
 * is the setup step. Loading the class sets up logging for the project, and main launches it
 * stand-alone.
 */
package jaltatia.g350dm.app;

import jaltatia.dm.app.DM_Booter;
import jaltatia.javalog.LogManager;

import java.awt.Image;

import lucent.launch.LApplet;
import lucent.util.ViewUtils;

import unnamed.G350Controller;
import unnamed.ProjectVersion;
import unnamed.SetupStep;

public class DM_BooterG350 extends DM_Booter {

    static {
        LogManager.initAccordingProjectName("g350dm");
    }

    public SetupStep createContainer() {
        return new G350Controller();
    }

    public String getVersion() {
        return "Version " + ProjectVersion.getVersion("g350dm", true);
    }

    public String getHelpLocation() {
        return "help/g350/g350.hs";
    }

    public static void main(String[] args) {
        DM_Booter booter = new DM_BooterG350();
        // Throws ClassCastException unless the booter is an LApplet.
        LApplet app = (LApplet) booter;
        app.launchStandAlone(args);
    }

    public String getProductName() {
        return "Jaltatia G350/G250 Manager";
    }

    public Image getSplashImage() {
        return ViewUtils.loadImage("splash_g350.gif");
    }

    public String getTitle() {
        return "G350/G250 Manager - Jaltatia";
    }
}
