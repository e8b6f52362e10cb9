/*
 * A PortMM drawn with p330rj45.gif that reports the isdn label; MM720, MM722 and the BRI module
 * use it.
 */
package jaltatia.g350dm.element;

import unnamed.MediaGatewayLabels;

public class PortMM_ISDN extends PortMM
{

  public PortMM_ISDN()
  {
    getContainerView().setSourceName("p330rj45.gif");
  }

  public Object getPortType()
  {
    return MediaGatewayLabels.isdn;
  }
}
