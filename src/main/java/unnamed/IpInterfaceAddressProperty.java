package unnamed;

import java.util.HashSet;

/**
 * The subnet mask of the management (PMI) address: RFC1213-MIB ipAdEntNetMask indexed by the
 * address read in the same configuration, so it is read after that address.
 */
public class IpInterfaceAddressProperty extends ConfigRow {

    public OidSet maskOids = new OidSet() {
        public HashSet getOids() {
            return getOid() == null ? null : singletonSet(getOid());
        }

        public OidSet getDependsOn() {
            return getSnmpProperty(MediaGatewayLabels.currentPmiIpAddress).getGetOids();
        }
    };

    public IpInterfaceAddressProperty() {
        super(MediaGatewayLabels.currentSubnetMask, ".1.3.6.1.2.1.4.20.1.3", null, true, true);
    }

    public OidSet getGetOids() {
        return maskOids;
    }

    public Object fetchValue() {
        return getOid() == null ? null : super.fetchValue();
    }

    public VarBind getOid() {
        Property pmi = getProperty(MediaGatewayLabels.currentPmiIpAddress);
        Object address = pmi == null ? null : pmi.getActualValue();
        return address == null ? null : new VarBind(oid.getOid().toString() + "." + address);
    }
}
