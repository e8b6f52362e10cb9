package unnamed;

import java.util.Vector;

/**
 * The fault messages of a LAN switch port: the faults oidsFor reads from the bits of the port's fault
 * mask (StatusConstants.faultMask). The PoE ports add their inline power failure (PowerPortOidSelector, PowerG250PortOidSelector).
 */
public class PortOidSelector extends FaultMessageProperty {

  // bit n of the fault mask is fault n of this list (chosen)
  public static final String[] PORT_FAULTS = {
    PortLabels.portAutoPartitionFault, PortLabels.remotePortFault, PortLabels.portConnectionLost,
    PortLabels.portConnectionProblem, PortLabels.portAutoNegFailed, PortLabels.lagConnectionLost,
    PortLabels.lagPartialConnection, PortLabels.autoNegInconsistent
  };

  public Vector parseFaults(byte[] bits) {
    return oidsFor(bits);
  }

  public Vector oidsFor(byte[] bits) {
    Vector faults = new Vector();
    for (int i = 0; i < PORT_FAULTS.length; i++)
      if (BitString.getBit(bits, i))
        faults.add(PORT_FAULTS[i]);
    return faults;
  }
}
