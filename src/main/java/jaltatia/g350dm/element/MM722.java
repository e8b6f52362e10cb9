/*
 * Describes a two-port media module whose ports both resolve to PortMM_ISDN and sit at 91,3 and
 * 116,3, taken from a location table indexed by port. The class is looked up by name once and
 * cached.
 */
package jaltatia.g350dm.element;

import java.awt.Point;

import unnamed.OverlayIcon;

public class MM722 extends MediaModuleG350
{

    public MM722()
    {
        portLocations = (new Point[] {
            new Point(91, 3), new Point(116, 3)
        });
        setAttributes(new OverlayIcon("mm722.gif", "labels/mm722_label.gif"));
    }

    public String getModelName()
    {
        return "MM722";
    }

    public Point getPortLocation(int i)
    {
        // The index must be 0 or 1 to match getPortCount; other values throw
        // ArrayIndexOutOfBoundsException.
        return portLocations[i];
    }

    public Class getPortClass(int i)
    {
        return isdnPortClass != null ? isdnPortClass : (isdnPortClass = loadClass("jaltatia.g350dm.element.PortMM_ISDN"));
    }

    public int getPortCount()
    {
        return 2;
    }

    public static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    public Point portLocations[];
    /**
     * This static cache is separate from the one MM720 keeps for the same class name.
     */
    public static Class isdnPortClass;
}
