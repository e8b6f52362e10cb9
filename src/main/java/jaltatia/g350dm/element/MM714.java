/*
 * Describes an eight-port module on the MediaModule8 layout that mixes two port kinds. Indices
 * below 4 resolve to PortMM_Line and the rest to PortMM_Trunk, and each class is looked up by name
 * once and cached in its own static field.
 */
package jaltatia.g350dm.element;

import unnamed.OverlayIcon;

public class MM714 extends MediaModule8
{
    public static Class lineClass;
    public static Class trunkClass;

    public MM714()
    {
        setAttributes(new OverlayIcon("mm714.gif", "labels/mm714_label.gif"));
    }

    public String getModelName()
    {
        return "MM714";
    }

    public Class getPortClass(int i)
    {
        // With the count of 8 from MediaModule8, indices 0 to 3 are lines and 4 to 7 are trunks.
        if (i < 4)
        {
            return lineClass != null ? lineClass : (lineClass = loadClass("jaltatia.g350dm.element.PortMM_Line"));
        }
        return trunkClass != null ? trunkClass : (trunkClass = loadClass("jaltatia.g350dm.element.PortMM_Trunk"));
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
}
