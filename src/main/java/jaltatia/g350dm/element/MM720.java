/*
 * Describes an eight-port module on the MediaModule8 row layout where every index maps to
 * PortMM_ISDN. The class is resolved by name on first use and cached statically.
 */
package jaltatia.g350dm.element;

import unnamed.OverlayIcon;

public class MM720 extends MediaModule8
{

  public static Class portClass;

  public MM720()
  {
    setAttributes(new OverlayIcon("mm_8.gif", "labels/mm720_label.gif"));
  }

  public String getModelName()
  {
    return "MM720";
  }

  public Class getPortClass(int i)
  {
    return portClass == null ? (portClass = loadClass("jaltatia.g350dm.element.PortMM_ISDN")) : portClass;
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
