/*
 * A PortMM drawn with p330rj45.gif that reports the e1t1 label as its type; MM710 and the G250 DS1
 * module use it.
 */
package jaltatia.g350dm.element;

import unnamed.MediaGatewayLabels;

public class PortE1T1Trunk extends PortMM
{

  public PortE1T1Trunk()
  {
    getContainerView().setSourceName("p330rj45.gif");
  }

  public Object getPortType()
  {
    return MediaGatewayLabels.e1t1;
  }
}
