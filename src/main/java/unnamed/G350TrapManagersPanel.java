/*
 * Adds a public SNMP session field to the trap managers panel; the SNMPv3 subclass assigns it in
 * initialize.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

public class G350TrapManagersPanel extends TrapManagersPanel {
  private static final Log log = LogManager.getLogger("jaltatia.g350dm.trap.G350TrapManagersPanel");

  public SNMP_Session session = null;
}
