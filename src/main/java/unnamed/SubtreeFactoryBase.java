package unnamed;

/**
 * The configuration of a Gigabit LAN port: its speed is Gigabit Ethernet, and it has the
 * LLDP rows of the LLDP tab (LLDP-MIB lldpPortConfigTable, lldpConfigManAddrTable).
 */
public class SubtreeFactoryBase extends TableFactoryBase {

  public SubtreeFactoryBase(RangeBounds session) {
    super(session);
  }

  public Property createComponent(String id) {
    if (PortLabels.portSpeed.equals(id)) return new DeviceVarBind(session);
    // lldpPortConfigAdminStatus: txOnly(1), rxOnly(2), txAndRx(3), disabled(4)
    if (LldpStrings.lldpAdminStatus.equals(id))
      return new ConfigRow(LldpStrings.lldpAdminStatus, ".1.0.8802.1.1.2.1.1.6.1.2" + OidSuffixes.buildIndexSuffix(session),
          new Pair2[] { new Pair2(LldpStrings.txOnly, new Integer(1)), new Pair2(LldpStrings.rxOnly, new Integer(2)),
                        new Pair2(LldpStrings.txAndRx, new Integer(3)), new Pair2(LldpStrings.disable, new Integer(4)) }, false, true);
    if (LldpStrings.lldpPortConfigTlvsTxEnable.equals(id)) return new ChassisSubtypeVarBind(session);
    if (LldpStrings.tlvTxSystemName.equals(id)) return new LldpCapabilityBit1Property(session);
    if (LldpStrings.tlvTxSystemDescription.equals(id)) return new LldpCapabilityBit2Property(session);
    if (LldpStrings.tlvTxSystemCapabilities.equals(id)) return new LldpCapabilityBit3Property(session);
    if (LldpStrings.tlvTxPortDescription.equals(id)) return new BooleanOidVarBind(session);
    if (LldpStrings.tlvTxManagementAddr.equals(id)) return new ByteOidVarBind(session);
    if (LldpStrings.lldpConfigManAddrPortsTxEnable.equals(id)) return new StringOidVarBind();
    if (LldpStrings.manIpAddr.equals(id)) return new SysNameVarBind();
    if (SpanningTreeStrings.stpForceProtocolMigrationLabel.equals(id)) return new SpanningTreeRow(session);
    return super.createComponent(id);
  }
}
