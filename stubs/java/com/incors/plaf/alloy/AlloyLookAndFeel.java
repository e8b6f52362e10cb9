// Stand-in for the Alloy look and feel (com.incors.plaf.alloy), a commercial look and feel that
// runs only with a valid licence code set as property "alloy.licenseCode". This stand-in accepts
// no code: it stays unlicensed, so UIManager refuses to install it and the look and feel in
// place stays. AlloyLookAndFeelSetter is its only user.
package com.incors.plaf.alloy;

import java.util.Properties;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class AlloyLookAndFeel extends MetalLookAndFeel {

    private static final Properties properties = new Properties();

    private final AlloyTheme theme;

    public AlloyLookAndFeel() {
        this(new AlloyTheme());
    }

    public AlloyLookAndFeel(AlloyTheme theme) {
        this.theme = theme;
    }

    public static void setProperty(String key, String value) {
        properties.setProperty(key, value);
    }

    /** Only a licensed Alloy runs, and no licence code is valid here. */
    public boolean isSupportedLookAndFeel() {
        return false;
    }

    public String getName() {
        return "Alloy";
    }

    public String getID() {
        return "Alloy";
    }

    public String getDescription() {
        return "Alloy look and feel (unlicensed stand-in, theme " + theme.getClass().getName() + ")";
    }
}
