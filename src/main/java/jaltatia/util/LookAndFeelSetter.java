package jaltatia.util;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

/**
 * Sets the look and feel of a program. A subclass installs its look and feel in
 * setLookAndFeel, choosing by the properties (the system properties, such as
 * LookAndFeelTheme.class).
 */
public abstract class LookAndFeelSetter {

    protected Properties m_properties = System.getProperties();

    public abstract void setLookAndFeel();

    public Properties getProperties() {
        return m_properties;
    }

    /** Makes every font of the current look and feel plain. */
    public void setUniFontPlain() {
        UIDefaults defaults = UIManager.getLookAndFeelDefaults();
        for (Iterator it = new ArrayList(defaults.keySet()).iterator(); it.hasNext();) {
            Object key = it.next();
            Object value = defaults.get(key);
            if (value instanceof FontUIResource) {
                UIManager.put(key, new FontUIResource(((Font) value).deriveFont(Font.PLAIN)));
            }
        }
    }
}
