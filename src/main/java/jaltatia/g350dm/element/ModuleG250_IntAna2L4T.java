/*
 * Builds a fixed module of four trunk ports numbered 1 to 4 and two line ports numbered 5 and 6,
 * all on y=88, at version 3. The first three trunks are PortMM_Trunk and the fourth is
 * PortMM_Trunk_V7. getPorts lists them in numbering order, and configure does nothing.
 */
package jaltatia.g350dm.element;

import jaltatia.dm.element.Module;

import java.awt.Point;
import java.util.Map;
import java.util.Vector;

public class ModuleG250_IntAna2L4T extends Module
{

  public String getName()
  {
    return "Analog v3";
  }

  public ModuleG250_IntAna2L4T()
  {
      ports = new PortMM[4];
      linePorts = new PortMM[2];
      portList = new Vector();
    for(int i = 0; i < 3; i++)
    {
      ports[i] = new PortMM_Trunk();
      // Trunks 0 to 2 sit at x = 62, 80 and 98; the fourth is placed separately at 116.
      ports[i].getContainerView().setOffset(new Point(62 + 18 * i, 88));
      ports[i].setModule(this);
      ports[i].setIndex(i + 1);
      portList.add(ports[i]);
    }

    ports[3] = new PortMM_Trunk_V7();
    ports[3].getContainerView().setOffset(new Point(116, 88));
    ports[3].setModule(this);
    ports[3].setIndex(4);
    portList.add(ports[3]);
    for(int j = 0; j < 2; j++)
    {
      linePorts[j] = new PortMM_Line();
      // j=0 gives x = 87 + 18*4 = 159 and j=1 gives 177, leaving a gap after the trunk at 116.
      linePorts[j].getContainerView().setOffset(new Point(87 + 18 * (j + 4), 88));
      linePorts[j].setModule(this);
      linePorts[j].setIndex(j + 4 + 1);
      portList.add(linePorts[j]);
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

  public PortMM ports[];
  public PortMM linePorts[];
  public Vector portList;
}
