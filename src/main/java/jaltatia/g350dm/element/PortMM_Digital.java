/*
 * A PortMM drawn with p330rj45.gif that reports the digital label; MM712 and the twelve-port DCP
 * module use it.
 */
package jaltatia.g350dm.element;

import unnamed.MediaGatewayLabels;

public class PortMM_Digital extends PortMM
{

  public PortMM_Digital()
  {
    getContainerView().setSourceName("p330rj45.gif");
  }

  public Object getPortType()
  {
    return MediaGatewayLabels.digital;
  }
}
