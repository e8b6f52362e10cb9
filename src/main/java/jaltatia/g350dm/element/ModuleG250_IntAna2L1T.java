/*
 * Builds a fixed module with one trunk port numbered 1, followed by two line ports numbered 2 and
 * 3, all on y=88, and reports version 3. getPorts returns them in that order, and configure does
 * nothing.
 */
package jaltatia.g350dm.element;

import jaltatia.dm.element.Module;

import java.awt.Point;
import java.util.Map;
import java.util.Vector;

public class ModuleG250_IntAna2L1T extends Module
{

  public String getName()
  {
    return "Analog v3";
  }

  public ModuleG250_IntAna2L1T()
  {
    trunkPorts = new PortMM[1];
    linePorts = new PortMM[2];
    portList = new Vector();
    trunkPorts[0] = new PortMM_Trunk_V7();
    trunkPorts[0].getContainerView().setOffset(new Point(62, 88));
    trunkPorts[0].setModule(this);
    trunkPorts[0].setIndex(1);
    portList.add(trunkPorts[0]);
    for(int i = 0; i < 2; i++)
    {
      linePorts[i] = new PortMM_Line();
      // Line ports land at x = 89 and 107, 18 apart, starting one step to the right of the base
      // 71.
      linePorts[i].getContainerView().setOffset(new Point(71 + 18 * (i + 1), 88));
      linePorts[i].setModule(this);
      // Numbering continues after the single trunk, so the lines are 2 and 3.
      linePorts[i].setIndex(i + 1 + 1);
      portList.add(linePorts[i]);
    }

    setVersion(3);
  }

  public void configure(Map map)
    throws Exception
  {
  }

  public Vector getPorts()
  {
    return portList;
  }

  public PortMM trunkPorts[];
  public PortMM linePorts[];
  public Vector portList;
}
