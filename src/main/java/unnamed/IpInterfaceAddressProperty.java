package unnamed;

/**
 * The subnet mask of the management (PMI) address: RFC1213-MIB ipAdEntNetMask indexed by the
 * address read in the same configuration.
 */
public class IpInterfaceAddressProperty extends ConfigRow {

    public IpInterfaceAddressProperty() {
        super(MediaGatewayLabels.currentSubnetMask, ".1.3.6.1.2.1.4.20.1.3", null, true, true);
    }

    public VarBind getOid() {
        Property pmi = getProperty(MediaGatewayLabels.currentPmiIpAddress);
        Object address = pmi == null ? null : pmi.getActualValue();
        return new VarBind(oid.getOid().toString() + "." + address);
    }
}
