/*
 * A subclass of Port10_100BaseTPower that sets the same p330rj45.gif image again.
 */
package jaltatia.g350dm.element;

public class Port10_100BaseTPowerG250 extends Port10_100BaseTPower
{

  public Port10_100BaseTPowerG250()
  {
    getContainerView().setSourceName("p330rj45.gif");
  }
}
