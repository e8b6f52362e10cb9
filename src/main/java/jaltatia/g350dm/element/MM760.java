/*
 * Describes a media module with no ports. Because the count is 0, createPorts builds an empty
 * Vector and never asks for a class or location.
 */
package jaltatia.g350dm.element;

import java.awt.Point;

import unnamed.OverlayIcon;

public class MM760 extends MediaModuleG350
{

  public MM760()
  {
    setAttributes(new OverlayIcon("mm_voip.gif", "labels/mm760_label.gif"));
  }

  public String getModelName()
  {
    return "MM760";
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
}
