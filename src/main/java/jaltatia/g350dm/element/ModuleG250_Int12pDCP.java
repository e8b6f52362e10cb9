/*
 * Builds a fixed module of twelve PortMM_Digital ports in its constructor. Each port is placed on
 * a two-row grid, numbered 1 to 12, and the module reports version 4. configure does nothing, and
 * getPorts returns the list filled here.
 */
package jaltatia.g350dm.element;

import jaltatia.dm.element.Module;

import java.awt.Point;
import java.util.Map;
import java.util.Vector;

public class ModuleG250_Int12pDCP extends Module
{

    public String getName()
    {
        return "DCP v4";
    }

    public ModuleG250_Int12pDCP()
    {
        ports = new PortMM[12];
        portList = new Vector();
        rowOffset = 17;
        columnSpacing = 17;
        columnStep = 1;
        for(int i = 0; i < 12; i++)
        {
            ports[i] = new PortMM_Digital();
            // Pairs share a column, and columns are 18 apart (17 spacing plus 1 step); for example
            // i=5 gives x = 378 + 2*17 + 2*1 = 414.
            portX = 378 + i / 2 * columnSpacing + (i / 2) * columnStep;
            // Even indices sit on the lower row: i=0 gives y = 88, and i=1 gives y = 71.
            portY = 71 + (i + 1) % 2 * rowOffset;
            ports[i].getContainerView().setOffset(new Point(portX, portY));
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
    /**
     * portX and portY keep only the last offset computed in the loop.
     */
    public int portX;
    public int portY;
    public int rowOffset;
    public int columnSpacing;
    public int columnStep;
}
