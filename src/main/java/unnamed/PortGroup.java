/*
 * Mutable record of a named port group: base port, Vector of member ports, and ids that start at
 * -1.
 */
package unnamed;

import jaltatia.dm.element.Port;

import java.util.Vector;

public class PortGroup {
  public Port basePort = null;

  public Vector memberPorts = new Vector();

  public String name = "";

  public int id = -1;

  public int groupId = -1;

  public int portIndex = -1;

  public PortGroup() {

  }

  /**
   * Entries join with no separator: two members A and B give "Member ports: [Port 1: APort 2: B
   * ]".
   */
  public String toString() {
    String s = "Member ports: [";
    for (int i = 0; i < memberPorts.size(); i++) {
      s = s + "Port " + (i + 1) + ": " + memberPorts.elementAt(i);
    }
    s = s + " ]";
    return "Name: " + name + ", " +
      "ID: " + id + ", " +
      "Base port: " + basePort + ", " + s;
  }


}
