/*
 * Describes a one-port media module whose single port is a PortTelco, which itself carries 24
 * minor ports, placed at 43,6 from a one-entry table. The class is resolved by name on first
 * request and cached statically.
 */
package jaltatia.g350dm.element;

import java.awt.Point;

import unnamed.OverlayIcon;

public class MM717 extends MediaModuleG350
{
    public MM717()
    {
        portLocations = (new Point[] {
            new Point(43, 6)
        });
        setAttributes(new OverlayIcon("mm717.gif", "labels/mm717_label.gif"));
    }

    public String getModelName()
    {
        return "MM717";
    }

    public Point getPortLocation(int i)
    {
        // Only index 0 is valid; any other index throws ArrayIndexOutOfBoundsException because the
        // table has one entry.
        return portLocations[i];
    }

    public int getPortCount()
    {
        return 1;
    }

    public Class getPortClass(int i)
    {
        return telcoPortClass != null ? telcoPortClass : (telcoPortClass = loadClass("jaltatia.g350dm.element.PortTelco"));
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
     * Null until the first getPortClass call.
     */
    public static Class telcoPortClass;
}
