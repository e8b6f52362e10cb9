/*
 * An EthernetPort drawn with p330rj45.gif; MM316 uses it for ports 1 to 40.
 */
package jaltatia.g350dm.element;

public class Port10_100BaseTPower extends EthernetPort
{

  public Port10_100BaseTPower()
  {
    getContainerView().setSourceName("p330rj45.gif");
  }
}
