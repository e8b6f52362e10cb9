/*
 * Base for media modules that build their ports from four per-index hooks: count, class, location
 * and number. configure creates the port list once through createPorts. createPorts instantiates
 * each class reflectively, anchors its view to this module when a location is given, and copies
 * the module's value, module reference and number onto it. Names and labels combine the model
 * name, version and a chassis suffix derived from getValue.
 */
package jaltatia.g350dm.element;

import jaltatia.dm.element.Port;
import jaltatia.dm.element.VModule;

import java.awt.Point;
import java.util.Map;
import java.util.Vector;

import unnamed.ElementView;

public abstract class MediaModuleG350 extends VModule
{

    public String getName()
    {
        // For example, model MM711 at version 3 yields MM711v3.
        return getModelName() + "v" + getVersion();
    }

    public String getDescription()
    {
        return getName() + ", " + getLocationLabel();
    }

    public String getChassisLabel()
    {
        return ChassisG350.getVersionSuffix(getValue());
    }

    public String getLocationLabel()
    {
        return getChassisLabel() + "V" + getVersion();
    }

    public void configure(Map map)
    {
        // Guards against rebuilding, so repeated configure calls keep the same Port objects; the
        // map is not read.
        if(ports == null)
            ports = createPorts();
    }

    public abstract String getModelName();

    public abstract Point getPortLocation(int i);

    public abstract int getPortCount();

    public abstract Class getPortClass(int i);

    public int getPortNumber(int i)
    {
        return i + 1;
    }

    public Vector createPorts()
    {
        Vector vector = new Vector();
        Port port = null;
        for(int i = 0; i < getPortCount(); i++)
        {
            Class class1 = getPortClass(i);
            try
            {
                // Each port class needs a public no-argument constructor and must be a Port for
                // this cast to succeed.
                port = (Port)class1.newInstance();
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
            // A null location leaves the view unanchored; the cast requires every port class to
            // implement ElementView.
            if(getPortLocation(i) != null)
                ((ElementView)port).getContainerView().setAnchor(this, getPortLocation(i));
            port.setValue(getValue());
            port.setModule(this);
            // The index comes from getPortNumber rather than the loop counter, so subclasses can
            // renumber ports, as MM316 does for its last one.
            port.setIndex(getPortNumber(i));
            vector.add(port);
        }

        return vector;
    }

    public Vector getPorts()
    {
        return ports;
    }

    public Vector ports;


    public MediaModuleG350()
    {
        ports = null;
    }
}
