/*
 * Maps media-gateway configuration labels to ConfigRow properties, each bound to a scalar SNMP
 * OID, and passes any other label to the superclass factory.
 */
package unnamed;

public class SnmpConfigProperties extends SnmpConfigItem
{

    public SnmpConfigProperties()
    {
    }

    /**
     * Compares the label with each known label in turn with equals. The first equal branch returns
     * a new row. A null label matches none of them and reaches the superclass.
     */
    public Property createComponent(String s)
    {
        if (MediaGatewayLabels.mgcIpAddress.equals(s))
        {
            return new ConfigRow(MediaGatewayLabels.mgcIpAddress, ".1.3.6.1.4.1.6889.2.9.1.3.2.0", true);
        }
        if (MediaGatewayLabels.registeredStatus.equals(s))
        {
            // The Pair2 array lists the two label-to-code pairs this row maps between: the text
            // shown and the constant stored at the OID.
            return new ConfigRow(MediaGatewayLabels.registeredStatus, ".1.3.6.1.4.1.6889.2.9.1.3.1.0", (new Pair2[] {
                new Pair2(MediaGatewayLabels.registered, CodeConstants.registeredValue), new Pair2(MediaGatewayLabels.notRegistered, CodeConstants.notRegisteredValue)
            }), true, true);
        }
        if (MediaGatewayLabels.registeredStatus.equals(s))
        {
            return new ConfigRow(MediaGatewayLabels.registeredStatus, ".1.3.6.1.4.1.6889.2.9.1.3.1.0", (new Pair2[] {
                new Pair2(MediaGatewayLabels.registered, CodeConstants.registeredValue), new Pair2(MediaGatewayLabels.notRegistered, CodeConstants.notRegisteredValue)
            }), true, true);
        }
        if (MediaGatewayLabels.h248Status.equals(s))
        {
            return new ConfigRow(MediaGatewayLabels.h248Status, ".1.3.6.1.4.1.6889.2.9.1.3.3.0", (new Pair2[] {
                new Pair2(MediaGatewayLabels.up, CodeConstants.h248UpValue), new Pair2(MediaGatewayLabels.down, CodeConstants.h248DownValue)
            }), true, true);
        }
        if (MediaGatewayLabels.useDhcpForMgcList.equals(s))
        {
            return new ConfigRow(MediaGatewayLabels.useDhcpForMgcList, ".1.3.6.1.4.1.6889.2.9.1.3.5.0", (new Pair2[] {
                new Pair2(MediaGatewayLabels.useDhcpForMgcListTrue, CodeConstants.useDhcpTrueValue), new Pair2(MediaGatewayLabels.useDhcpForMgcListFalse, CodeConstants.useDhcpFalseValue)
            }), true, true);
        }
        if (MediaGatewayLabels.configurableMgcList.equals(s))
        {
            // Built with its flag false, where the neighbouring rows without a value list pass
            // true.
            return new ConfigRow(MediaGatewayLabels.configurableMgcList, ".1.3.6.1.4.1.6889.2.9.1.3.6.0", false);
        }
        if (MediaGatewayLabels.dhcpMgcList.equals(s))
        {
            return new ConfigRow(MediaGatewayLabels.dhcpMgcList, ".1.3.6.1.4.1.6889.2.9.1.3.7.0", true);
        } else
        {
            // Any label not matched above, including null, is resolved by SnmpConfigItem.
            return super.createComponent(s);
        }
    }

    /**
     * Keeps no per-instance state and always returns null.
     */
    public Object newState()
    {
        return null;
    }
}
