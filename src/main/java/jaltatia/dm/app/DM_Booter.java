/*
 * Supplies the launcher with the Device Manager's title, description, splash image, product name,
 * version and help location. Each is read from the "oem.map" string map, with a fixed fallback
 * where a default is given, and DmController is created as the setup step; subclasses override
 * these getters to brand a product.
 */
package jaltatia.dm.app;

import java.awt.Image;

import lucent.util.StringLoader;
import lucent.util.ViewUtils;

import unnamed.DmController;
import unnamed.ManagerApplet;
import unnamed.SetupStep;

public class DM_Booter extends ManagerApplet {

    /** string loaders to get the properties **/
	public StringLoader strings2 = new StringLoader(getDefaultMapName());

    public SetupStep createContainer() {
		return new DmController();
    }

    public String getDefaultMapName() {
		return "oem.map";
    }

    public String getTitle() {
		return strings2.getString("dm_title", "Device Manager");
    }

    public String getDescription() {
		return strings2.getString("dm_description", "Device Manager");
    }

    public Image getSplashImage() {
		return ViewUtils.loadImage(strings2.getResourceName("dm_splash"));
    }

    public String getProductName() {
		return strings2.getString("dm_product_name", "Jaltatia xxx Manager");
    }

    public String getVersion() {
		return strings2.getString("dm_version", "Version 0.0.0");	
    }

    public String getHelpLocation() {
		return strings2.getString("dm_help_location", "");
    }
}
