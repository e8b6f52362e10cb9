/*
 * Builds a fixed module of two PortMM_ISDN ports at x=161 and x=179 on y=88, numbered 1 and 2, at
 * version 4. The name is fixed, and configure ignores its map.
 */
package jaltatia.g350dm.element;

import jaltatia.dm.element.Module;

import java.awt.Point;
import java.util.Map;
import java.util.Vector;

public class ModuleG250_IntBRI extends Module
{

    public ModuleG250_IntBRI()
    {
        isdnPorts = new PortMM[2];
        portList = new Vector();
        for(int i = 0; i < 2; i++)
        {
            isdnPorts[i] = new PortMM_ISDN();
            isdnPorts[i].getContainerView().setOffset(new Point(161 + 18 * i, 88));
            isdnPorts[i].setModule(this);
            isdnPorts[i].setIndex(i + 1);
            portList.add(isdnPorts[i]);
        }

        setVersion(4);
    }

    public String getName()
    {
        return "BRI v4";
    }

    public void configure(Map map)
        throws Exception
    {
    }

    public Vector getPorts()
    {
        return portList;
    }

    /**
     * Holds the same port objects as portList, which is what getPorts returns.
     */
    public PortMM isdnPorts[];
    public Vector portList;
}
