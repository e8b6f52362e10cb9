/*
 * Describes a single-port media module whose only port, index 0, resolves by name to
 * PortE1T1Trunk, is cached, and is drawn at 33,6.
 */
package jaltatia.g350dm.element;

import java.awt.Point;

import unnamed.OverlayIcon;

public class MM710 extends MediaModuleG350
{

  /**
   * Shared by all instances and null until first requested.
   */
  public static Class portClass;

  public MM710()
  {
    setAttributes(new OverlayIcon("mm_e1t1.gif", "labels/mm710_label.gif"));
  }

  public String getModelName()
  {
    return "MM710";
  }

  public Class getPortClass(int i)
  {
    // Any other index yields null, and getPortCount keeps callers to index 0.
    if(i == 0)
      return portClass == null ? (portClass = loadClass("jaltatia.g350dm.element.PortE1T1Trunk")) : portClass;
    else
      return null;
  }

    public Point getPortLocation(int i)
  {
          return i != 0 ? null : new Point(33, 6);
  }

  public int getPortCount()
  {
    return 1;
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
