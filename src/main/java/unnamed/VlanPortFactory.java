/*
 * Supplies the VLAN view with a port container that accepts four kinds of port elements under the
 * applet's root element, and with a G350Device built on the root element's SNMP session.
 */
package unnamed;

import jaltatia.g350dm.element.Port10_100BaseTG250;
import jaltatia.g350dm.element.Port10_100BaseTPower;
import jaltatia.g350dm.element.Port_Giga;
import jaltatia.g350dm.element.Port_LAN;
import jaltatia.snmp.SNMP_Session;

public class VlanPortFactory extends ViewBase {
  public PortContainer createFactory () {
    return new AbstractPortContainer (applet.getRootElement ()) {
      public boolean accepts (Object comp) {
        return (comp instanceof Port10_100BaseTPower
          || comp instanceof Port10_100BaseTG250
          || comp instanceof Port_Giga
          || comp instanceof Port_LAN);
      }
    };
  }

  public VlanDevice createManager (DmControllerView context) {
      SNMP_Session session = context.getRootElement ().getValue ().getSession ();
      return new G350Device (session);
  }
}
