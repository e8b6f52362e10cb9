/*
 * Digital variant of the minor port element, drawn with the minor.gif icon and reporting the
 * digital port type.
 */
package jaltatia.g350dm.element;

import unnamed.ElementView;
import unnamed.MediaGatewayLabels;
import unnamed.IconView;

public class PortTelcoMinor extends PortMM implements ElementView {    
	public IconView icon = new IconView("minor.gif");

    public IconView getContainerView() {
        return icon;
    }

    public Object getPortType() {
        return MediaGatewayLabels.digital;
    }
}
