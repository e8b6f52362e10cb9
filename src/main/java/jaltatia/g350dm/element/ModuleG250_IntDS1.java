/*
 * Builds a fixed module holding one PortE1T1Trunk at 161,88, numbered 1, at version 4. getPorts
 * returns this single-entry list, and configure ignores its map.
 */
package jaltatia.g350dm.element;

import jaltatia.dm.element.Module;

import java.awt.Point;
import java.util.Map;
import java.util.Vector;

public class ModuleG250_IntDS1 extends Module
{

  public String getName()
  {
    return "DS1 v4";
  }

  public ModuleG250_IntDS1()
  {
    ports = new PortMM[1];
    portList = new Vector();
    for(int i = 0; i < 1; i++)
    {
      ports[i] = new PortE1T1Trunk();
      // With i always 0, the 20-pixel step adds nothing.
      ports[i].getContainerView().setOffset(new Point(161 + 20 * i, 88));
      ports[i].setModule(this);
      ports[i].setIndex(i + 1);
      portList.add(ports[i]);
    }

    setVersion(4);
  }

  public void configure(Map map)
    throws Exception
  {
  }

  public Vector getPorts()
  {
    return portList;
  }

  public PortMM ports[];
  public Vector portList;
}
