/*
 * Describes a port-less media module whose model name is read once, at class initialisation, from
 * StringLoader under the key S8300. Every instance reports that same name.
 */
package jaltatia.g350dm.element;

import java.awt.Point;

import lucent.util.StringLoader;

import unnamed.OverlayIcon;

public class MM_S8300 extends MediaModuleG350
{

  public static final String modelName;

  public MM_S8300()
  {
    setAttributes(new OverlayIcon("mm_s8300.gif", "labels/mm_s8300_label.gif"));
  }

  public String getModelName()
  {
    return modelName;
  }

    public Point getPortLocation(int i)
  {
    return null;
  }

  public int getPortCount()
  {
    return 0;
  }

  public Class getPortClass(int i)
  {
    return null;
  }

  /**
   * Runs before any constructor, so the name is fixed for the life of the class.
   */
  static
  {
    modelName = StringLoader.getInstance().getString("S8300");
  }
}
