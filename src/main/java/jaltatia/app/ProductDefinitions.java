package jaltatia.app;

import java.awt.Image;

/** Standard mechanism to read/provide defined by product details.
* Although there is no specified means of accessing the data, string map attributes are suggested:
* "suite_name", "product_name", "copyright", "version".
*/
public interface ProductDefinitions
{
    public String getSuiteName();   
    public String getProductName(); 
    public String getVersion();     
    /**
     * AppBooter.getSplashImage catches failures here and returns null.
     */
    public Image  getSplashImage();
    public String getCopyright();
    public String getHelpLocation();
} //end interface
