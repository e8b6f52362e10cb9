/*
 * Describes an eight-port module on the MediaModule8 row layout where every index maps to
 * PortMM_Analog. The class is resolved by name on first use and cached in a static field.
 */
package jaltatia.g350dm.element;

import unnamed.OverlayIcon;

public class MM711 extends MediaModule8
{

  public static Class portClass;

  public MM711()
  {
    setAttributes(new OverlayIcon("mm_8.gif", "labels/mm711_label.gif"));
  }

  public String getModelName()
  {
    return "MM711";
  }

  public Class getPortClass(int i)
  {
    return portClass == null ? (portClass = loadClass("jaltatia.g350dm.element.PortMM_Analog")) : portClass;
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
