package jaltatia.app;

import java.awt.Image;

import lucent.util.StringLoader;
import lucent.util.ViewUtils;

/** Bundled simple convention for available product definitions. 
* Values are constructed with an internal StringLoader and read as simple values from it via assoc..
* The key names are exposed for use outside this class.  Keys are:
* "suite_name", "product_name", "copyright", "version", "splash", "help_path".
*/
public class OemProductDefinitions implements ProductDefinitions
{
    /**
     * These keys are public and non-final, so changing one alters lookups for every instance.
     */
    public static String suiteNameKey    = "suite_name";
    public static String productNameKey  = "product_name";
    public static String copyrightKey    = "copyright";
    public static String versionKey      = "version";
    public static String splashKey       = "splash";
    public static String helpPathKey     = "help_path";
    /**
     * Uses the shared loader, adding "oem.map" to it rather than building a private loader.
     */
    public OemProductDefinitions() { m_sl = StringLoader.getStringLoader(); m_sl.addMapFile("oem.map"); }
    public OemProductDefinitions( String oemMapFile ) { m_sl = new StringLoader(oemMapFile); }
    public OemProductDefinitions( StringLoader sl ) { m_sl = sl; }
    public String getSuiteName()    { return m_sl.getString(suiteNameKey); }
    public String getProductName()  { return m_sl.getString(productNameKey); }
    public String getVersion()      { return m_sl.getString(versionKey); }
    /**
     * "splash.gif" is passed along with the splash key when reading the image name.
     */
    public Image  getSplashImage()  { return ViewUtils.getImage(m_sl.getString(splashKey,"splash.gif")); }    
    public String getCopyright()    { return m_sl.getString(copyrightKey); }
    public String getHelpLocation() { return m_sl.getString(helpPathKey); }
    protected StringLoader m_sl;
}
