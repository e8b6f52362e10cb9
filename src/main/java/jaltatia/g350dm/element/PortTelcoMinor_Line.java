/*
 * Analog line port that names itself from its module, its index and a long name. The no-argument
 * form is the FXS line that PortTelco_MM716 creates in bulk.
 */
package jaltatia.g350dm.element;

import unnamed.ElementView;
import unnamed.MediaGatewayLabels;
import unnamed.Described;
import unnamed.IconView;

public class PortTelcoMinor_Line extends PortMM implements ElementView, Described {
    public IconView icon = new IconView("minor.gif");
    public String shortName = null;
    public String longName = null;

    public PortTelcoMinor_Line() {
        this("LINE", "FXS Line");
    }

    public PortTelcoMinor_Line(String shortName, String longName) {
        // Field initializers have already run by this point, so icon exists and its source image
        // can be reset.
        getContainerView().setSourceName("minor.gif");
        this.shortName = shortName;
        this.longName = longName;
    }

    public IconView getContainerView() {
        return icon;
    }

    public Object getPortType() {
        return MediaGatewayLabels.analog;
    }

    public String getName() {
        // Example: module "M", index 5 and the default names give "M, Port-5, FXS Line"; a null
        // shortName falls back to the inherited name.
        return shortName == null ? super.getName() : (new StringBuffer()).append(getModule().getName()).append(", Port-").append(getIndex()).append(", ").append(getLongName()).toString();
    }

    public String getName2() {
        return shortName;
    }

    public String getLongName() {
        return longName;
    }
}
