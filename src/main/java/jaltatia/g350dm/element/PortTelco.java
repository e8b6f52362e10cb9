/*
 * A port that groups 24 minor ports under one zero-size icon whose isShown always returns false,
 * and passes its module and index down to them. The constructor builds the minor ports and anchors
 * each view to this port. setModule and setIndex then push their values to every child, and
 * getPorts and getChildren both return the same list. configure and applyProperties do nothing.
 */
package jaltatia.g350dm.element;

import jaltatia.dm.element.Module;
import jaltatia.dm.element.Port;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Map;
import java.util.Vector;

import unnamed.ContainerNode;
import unnamed.ElementView;
import unnamed.IconView;

public class PortTelco extends Port
    implements ElementView, ContainerNode
{

    public PortTelco()
    {
        image = new IconView("TelCoPort.gif") {

            public boolean isShown(ElementView elementview)
            {
                return false;
            }

        };
        minorPorts = new Vector();
        minorPorts = createMinorPorts();
        image.setBounds(new Rectangle(0, 0, 0, 0));
    }

    public Vector createMinorPorts()
    {
        // 24 minor ports laid out in two rows of 12
        Vector vector = new Vector();
        for(int i = 0; i < 24; i++)
        {
            PortTelcoMinor porttelcominor = new PortTelcoMinor();
            vector.add(porttelcominor);
            // Twelve columns 10 apart, with one extra pixel for columns 6 to 11; for example i=7
            // gives x = 15 + 70 + 1 = 86, and i=13 gives x = 25.
            int j = 15 + i % 12 * 10 + (i / 6 % 2) * 1;
            // Indices 0 to 11 sit at y=3 and indices 12 to 23 at y=11.
            int k = 3 + (i / 12) * 8;
            porttelcominor.getContainerView().setAnchor(this, new Point(j, k));
            // The bounds start one pixel up and left of the anchor, giving each minor port a 10 by
            // 7 area.
            porttelcominor.getContainerView().setBounds(new Rectangle(-1, -1, 10, 7));
        }

        return vector;
    }

    public IconView getContainerView()
    {
        return image;
    }

    public String getName()
    {
        return "Telco Port";
    }

    public void setModule(Module module)
    {
        super.setModule(module);
        // Relies on the constructor having filled minorPorts; each child gets the same module as
        // this port.
        for(int i = 0; i < minorPorts.size(); i++)
            ((PortTelcoMinor)minorPorts.get(i)).setModule(module);

    }

    public void setIndex(int i)
    {
        super.setIndex(i);
        for(int j = 0; j < minorPorts.size(); j++)
            ((PortTelcoMinor)minorPorts.get(j)).setIndex(j + 1 + 12 * (i - 1));

    }

    public String getDescription()
    {
        return "Telco Port";
    }

    public void configure(Map map)
        throws Exception
    {
    }

    public Vector getPorts()
    {
        return minorPorts;
    }

    /**
     * Exposes the minor ports as container children; this is the same Vector that getPorts
     * returns.
     */
    public Vector getChildren() { return getPorts(); }

    public void applyProperties(Map map) throws Exception { configure(map); }

    public IconView image;
    public Vector minorPorts;
}
