/*
 * A PortMM drawn with dbzr.gif whose type is the dsu label, which PortMM puts into its
 * description.
 */
package jaltatia.g350dm.element;

import unnamed.MediaGatewayLabels;

public class PortCSU_DSU extends PortMM
{

  public PortCSU_DSU()
  {
    getContainerView().setSourceName("dbzr.gif");
  }

  public Object getPortType()
  {
    return MediaGatewayLabels.dsu;
  }
}
