/*
 * A port with an optional short and long name, used by line and trunk ports. When a short name is
 * set, getName appends the long name after the module and index; otherwise it falls back to the
 * PortMM form. Its type is always the analog label.
 */
package jaltatia.g350dm.element;

import unnamed.Described;
import unnamed.MediaGatewayLabels;

public class PortMM_ extends PortMM
    implements Described
{

    public PortMM_()
    {
        // The no-argument form leaves both names null, so getName uses the PortMM format.
        this(null, null);
    }

    public PortMM_(String s, String s1)
    {
        shortName = null;
        longName = null;
        getContainerView().setSourceName("p330rj45.gif");
        shortName = s;
        longName = s1;
    }

    public Object getPortType()
    {
        return MediaGatewayLabels.analog;
    }

    public String getName()
    {
        // Only shortName is tested, so a port with a short name but no long name ends its name
        // with null.
        if(shortName == null)
            return super.getName();
        else
            return getModule().getName() + ", Port-" + getIndex() + ", " + getLongName();
    }

    public String getName2()
    {
        return shortName;
    }

    public String getLongName()
    {
        return longName;
    }

    public String shortName;
    public String longName;
}
