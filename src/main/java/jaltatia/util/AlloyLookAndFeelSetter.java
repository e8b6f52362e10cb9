package jaltatia.util;

import com.incors.plaf.alloy.AlloyLookAndFeel;
import com.incors.plaf.alloy.AlloyTheme;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * A subclass of the LookAndFeelSetter which sets the look and feel to
 * the Alloy look and feel.
 */

public class AlloyLookAndFeelSetter extends LookAndFeelSetter {
    
    public void setLookAndFeel() {

        AlloyLookAndFeel.setProperty("alloy.licenseCode", 
                "ALLOY_LICENSE_CODE_PLACEHOLDER"); 

        AlloyLookAndFeel laf = null;
        String theme = null;
        AlloyTheme t = null;

        // find the theme to be set
        theme = getProperties().getProperty("LookAndFeelTheme.class");
        
	try {
            Class c = Class.forName(theme);
            t = (AlloyTheme) c.newInstance();
            // now create the LAF and use it 
            laf = new AlloyLookAndFeel(t);
        } catch (Throwable e) {
            // use the default theme
            laf = new AlloyLookAndFeel();
        }
        
        // set the L&F to the newly created one
	try {
            // A failure here is only printed. The font is set either way.
            UIManager.setLookAndFeel(laf);
        } catch (UnsupportedLookAndFeelException ulfe) {
            ulfe.printStackTrace();
        }

        setUniFontPlain();
        
    }

}
