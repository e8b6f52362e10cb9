/*
 * Describes a one-port media module whose single port is a PortTelco_MM716 placed at 43,6 from a
 * one-entry location table. The port class is resolved by name on first request and kept in a
 * static field shared by all instances.
 */
package jaltatia.g350dm.element;

import java.awt.Point;

import unnamed.OverlayIcon;

public class MM716 extends MediaModuleG350
{

    public MM716()
    {
        portLocations = (new Point[] {
            new Point(43, 6)
        });
        setAttributes(new OverlayIcon("mm716.gif", "labels/mm716_label.gif"));
    }

    public String getModelName()
    {
        return "MM716";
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
        return telcoPortClass != null ? telcoPortClass : (telcoPortClass = loadClass("jaltatia.g350dm.element.PortTelco_MM716"));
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
