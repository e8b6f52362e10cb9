package unnamed;

import java.util.Vector;

/**
 * The configuration of a LAN switch port: the rows of the port (genPortTable .81.9.1.1,
 * port settings .81.28.2.1.1.1, STP dot1dStpPortTable/dot1dStpExtPortTable) that the
 * port forms show, and its 802.1X PAE rows. Subclasses add or replace the rows of their port kind.
 */
public class TableFactoryBase extends ObjectFactory {

  public TableFactoryBase(RangeBounds session) {
    super(session);
  }

  public Object getBounds() {
    return session;
  }

  public Property createComponent(String id) {
    if (PortLabels.portName.equals(id)) return new PortIndexVarBind(session);
    if (PortLabels.portType.equals(id)) return new MibVarBind(session, null);
    if (PortLabels.portFunctionality.equals(id)) return new OidTableVarBinds(session);
    if (PortLabels.vlanMode.equals(id)) return new WanPortTable(session);
    if (PortLabels.priorityLevel.equals(id)) return new FrameRelayPvcTable(session);
    if (PortLabels.portClassification.equals(id)) return new WanChannelTable(session);
    if (PortLabels.autoNegotiation.equals(id)) return new LegacyChannelRow(session);
    if (PortLabels.autoNegStatus.equals(id)) return new PppConfigTable(session);
    if (PortLabels.duplexMode.equals(id)) return new SerialChannelRow(session);
    if (PortLabels.portSpeed.equals(id)) return new BasicWanChannelRow(session);
    if (PortLabels.flowControl.equals(id)) return new AutoNegFlowControlRow(session);
    if (PortLabels.flowControlCapabilities.equals(id)) return new AutoNegFlowControlCapabilitiesRow(session);
    if (PortLabels.portSpanningTreeStatus.equals(id)) return new BridgePortTable(session);
    if (PortLabels.portSpanningTreeState.equals(id)) return new BridgePortConfigTable(session);
    if (PortLabels.portSpanningTreePriority.equals(id)) return new BridgePriorityTable(session);
    if (PortLabels.portSpanningTreePathCost.equals(id)) return new BridgeAgingLimitTable(session);
    if (SpanningTreeStrings.stpAdminPathCostLabel.equals(id)) return new BridgeLearnedTable(session);
    if (SpanningTreeStrings.stpAdminEdgePortLabel.equals(id)) return new BridgeFilterTable(session);
    if (SpanningTreeStrings.stpOperEdgePortLabel.equals(id)) return new BridgeStaticTable(session);
    if (SpanningTreeStrings.stpAdminP2pLabel.equals(id)) return new BridgeDynamicTable(session);
    if (SpanningTreeStrings.stpOperP2pLabel.equals(id)) return new BridgeAgingTable(session);
    // the port fault mask: Lannet genPortTable column 26 (chosen), and the port faults it holds
    if (StatusConstants.faultMask.equals(id))
      return new FaultStatusProperty(".1.3.6.1.4.1.81.9.1.1.26" + OidSuffixes.buildOidSuffix(session));
    if (StatusConstants.faultMessages.equals(id)) return new PortOidSelector();
    // the operational status, from the port faults and the port classification (chosen): no fault is OK;
    // a lost port or LAG connection is Fatal on a valuable port; any other fault is a Warning
    if (StatusConstants.operationalStatus.equals(id))
      return new EncodedValueType() {
        public Object decodeWith(byte[] bits, Object classification) {
          Vector faults = new PortOidSelector().oidsFor(bits);
          if (faults.isEmpty()) return StatusConstants.okStatus;
          if (PortLabels.portClassValuable.equals(classification)
              && (faults.contains(PortLabels.portConnectionLost) || faults.contains(PortLabels.lagConnectionLost)))
            return StatusConstants.fatalStatus;
          return StatusConstants.warningStatus;
        }
      };
    // the port's 802.1X PAE rows (IEEE8021-PAE-MIB), which the 802.1X actions set
    if (Dot1xLabels.paeState.equals(id)) return new LocalPortVarBinds(session);
    if (Dot1xLabels.paeInitialize.equals(id)) return new ManagementAddressVarBind(session);
    if (Dot1xLabels.paeReauthenticte.equals(id)) return new RemoteManagementVarBind(session);
    return super.createComponent(id);
  }
}
