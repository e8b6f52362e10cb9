/*
 * Builds a fixed module of one PortMM_Trunk_V7 and two PortMM_Line ports on y=159, numbered 1 to 3
 * and listed in that order, reporting version 7. configure ignores its map, and getPorts returns
 * the list built here.
 */
package jaltatia.g350dm.element;

import jaltatia.dm.element.Module;

import java.awt.Point;
import java.util.Arrays;
import java.util.Map;
import java.util.Vector;

public class ModuleV7 extends Module
{

    public String getName()
    {
        return "Analog v7";
    }

    public ModuleV7()
    {
        trunkPort = new PortMM_Trunk_V7();
        linePort1 = new PortMM_Line();
        linePort2 = new PortMM_Line();
        // The list is filled before the ports are configured; because it holds the same objects,
        // the setters below still show through getPorts.
        portList = new Vector(Arrays.asList(new PortMM[] {
            trunkPort, linePort1, linePort2
        }));
        trunkPort.getContainerView().setOffset(new Point(62, 159));
        trunkPort.setModule(this);
        trunkPort.setIndex(1);
        // The lines sit at x=86 and x=111, which are 24 and 25 pixels past the previous port.
        linePort1.getContainerView().setOffset(new Point(86, 159));
        linePort1.setModule(this);
        linePort1.setIndex(2);
        linePort2.getContainerView().setOffset(new Point(111, 159));
        linePort2.setModule(this);
        linePort2.setIndex(3);
        setVersion(7);
    }

    public void configure(Map map)
        throws Exception
    {
    }

    public Vector getPorts()
    {
        return portList;
    }

    public PortMM trunkPort;
    public PortMM linePort1;
    public PortMM linePort2;
    public Vector portList;
}
