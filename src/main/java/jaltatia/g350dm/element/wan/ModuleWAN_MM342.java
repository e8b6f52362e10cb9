/*
 * Single-port WAN module drawn as mm342.gif with its label painted at (194, 20). Its one port is a
 * PortWAN_V35 placed at (92, 10).
 */
package jaltatia.g350dm.element.wan;

import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import lucent.util.ViewUtils;

import unnamed.IconView;
import unnamed.ImageUtils;

/**
 * This class represents the MM342 WAN module.
 */
public class ModuleWAN_MM342 extends ModuleWAN {
    
    public ModuleWAN_MM342() {
        IconView icon = new IconView() {
            public BufferedImage image = ImageUtils.loadImage("mm342.gif");
            
            public Image buildImage(String path) {
                Image label = ViewUtils.getImage(insertSuffix(ModuleWAN_MM342.this.getLabelPath(), path));
                ImageUtils.drawImageAt(image, label, 194, 20);
                return image;
            }
        };
        icon.setBounds(new Rectangle(194, 20, 25, 7));
        setIcon(icon);
    }
    
    public String getLabelPath() {
        return "labels/mm342_label.gif";
    }
    
    public String getModelName() {
        return "MM342";
    }

    public static Class portClass;

    public Class getPortClass(int portId) {
        // Looks the port class up once and caches it in a static field shared by every MM342; the
        // port id does not change the result.
        return portClass == null ? (portClass = classForName("jaltatia.g350dm.element.wan.PortWAN_V35")) : portClass;
    }

    public Point getPortLocation(int i) {
        return new Point(92, 10);
    }

    public int getPortCount() {
        return 1;
    }

    public static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
            // A missing class becomes an unchecked NoClassDefFoundError, so callers of
            // getPortClass handle no checked exception.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
