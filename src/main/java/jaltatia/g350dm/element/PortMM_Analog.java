/*
 * A PortMM drawn with p330rj45.gif that reports the analog label as its type; MM711 uses it for
 * all eight ports.
 */
package jaltatia.g350dm.element;

import unnamed.MediaGatewayLabels;

public class PortMM_Analog extends PortMM
{

  public PortMM_Analog()
  {
    getContainerView().setSourceName("p330rj45.gif");
  }

  public Object getPortType()
  {
    return MediaGatewayLabels.analog;
  }
}
