package unnamed;

import java.awt.Image;

import lucent.util.StringLoader;
import lucent.util.ViewUtils;

/**
 * This class gives access to product information loaded from
 * the oem.map properties file.
 *
 */
public class ProductInfo implements ContainerHost
{

/**
 * Key for name of the application suite.
 */
  public static String suiteName = "suite_name";

/**
 * Key for name of the product.
 */
  public static String productName = "product_name";

/**
 * Key for the copyright.
 */
  public static String copyright = "copyright";

/**
 * Key for the version of the product.
 */
  public static String versionKey = "version";

/**
 * Key for the name of the file to be used for the splash
 * image that is shown when starting up the application.
 */
  public static String splashKey = "splash";

/**
 * StringLoader used to load and share the information
 * from the properties files.
 */
  public StringLoader stringLoader = StringLoader.getInstance();

  /**
   * Every new ProductInfo loads oem.map again into the loader from StringLoader.getInstance.
   */
  public ProductInfo()
  {
    stringLoader.load("oem.map");
  }

  /**
   * Gets the version from the StringLoader.
   *
   * @return String containing product version number
   */
  public String getVersion()
  {
    return stringLoader.getString(versionKey);
  }

  /**
   * Loads the splash image to be shown on program start up.
   *
   * @return Image used for the product's splash screen.
   */
  public Image getSplashImage()
  {
    // splash.gif is the default file name when the splash key gives none.
    String splash = stringLoader.getStringOrDefault(splashKey, "splash.gif");
    return ViewUtils.loadImage(splash);
  }

}
