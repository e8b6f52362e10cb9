/*
 * An EthernetPort whose view uses the p330rj45.gif image.
 */
package jaltatia.g350dm.element;

public class Port10_100BaseTG250 extends EthernetPort
{

  public Port10_100BaseTG250()
  {
    getContainerView().setSourceName("p330rj45.gif");
  }
}
