/*
 * Describes an eight-port module on the MediaModule8 row layout where every index maps to
 * PortMM_Digital. The class is resolved by name on first use and cached in a static field.
 */
package jaltatia.g350dm.element;

import unnamed.OverlayIcon;

public class MM712 extends MediaModule8
{

  public static Class portClass;

  public MM712()
  {
    setAttributes(new OverlayIcon("mm_8.gif", "labels/mm712_label.gif"));
  }

  public String getModelName()
  {
    return "MM712";
  }

  public Class getPortClass(int i)
  {
          return portClass == null ? (portClass = loadClass("jaltatia.g350dm.element.PortMM_Digital")) : portClass;
  }

  public static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException classnotfoundexception)
    {
      // Wraps the checked lookup failure in an Error so getPortClass needs no throws clause.
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }
}
