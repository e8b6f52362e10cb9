/*
 * Shows and checks the ICMP keep-alive settings of a port. createFields binds ten labelled widgets
 * to components of the first configuration. It adds IP and MAC converters to the two address
 * fields and integer converters to the retry and timing fields. validate runs the base checks,
 * then refuses an enabled keep-alive unless both a target IP address and a next-hop MAC are set.
 */
package unnamed;

import jaltatia.config.Configuration;

public class KeepAliveIcmpForm
        extends FieldPanelForm
{
    public String getTitle()
    {
        return "Keep Alive ICMP";
    }

    /**
     * Only paramArrayOfConfiguration[0] is read. The method and status fields are text fields
     * without a converter. The source IP address is picked from a combo box rather than typed.
     */
    public FormField[] createFields(Configuration[] paramArrayOfConfiguration)
    {
        FormField[] arrayOfFormField = {
                new FormField(KeepAliveIcmpStrings.keepAliveIcmpMode,
                              paramArrayOfConfiguration[0]
                                      .getComponent(KeepAliveMibStrings.mibKeepAliveMode),
                              new LabeledComboBox()),
                new FormField(KeepAliveIcmpStrings.keepAliveIcmpMethod,
                              paramArrayOfConfiguration[0]
                                      .getComponent(KeepAliveMibStrings.mibKeepAliveMethod),
                              new LabeledTextField()),
                new FormField(KeepAliveIcmpStrings.keepAliveIcmpIpAddress,
                              paramArrayOfConfiguration[0]
                                      .getComponent(KeepAliveMibStrings.mibKeepAliveIpAddr),
                              KeepAliveConverters.ipConverter, new LabeledTextField()),
                new FormField(KeepAliveIcmpStrings.keepAliveIcmpNextHopMac,
                              paramArrayOfConfiguration[0]
                                      .getComponent(KeepAliveMibStrings.mibKeepAliveNextHopMac),
                              KeepAliveConverters.macConverter, new LabeledTextField()),
                new FormField(KeepAliveIcmpStrings.keepAliveIcmpSrcIpAddress,
                              paramArrayOfConfiguration[0]
                                      .getComponent(KeepAliveMibStrings.mibKeepAliveSrcIpAddr),
                              new LabeledComboBox()),
                new FormField(KeepAliveIcmpStrings.keepAliveIcmpDownRetries,
                              paramArrayOfConfiguration[0]
                                      .getComponent(KeepAliveMibStrings.mibKeepAliveDownRetries),
                              ValueConverter.INTEGER, new LabeledTextField()),
                new FormField(KeepAliveIcmpStrings.keepAliveIcmpUpRetries,
                              paramArrayOfConfiguration[0]
                                      .getComponent(KeepAliveMibStrings.mibKeepAliveUpRetries),
                              ValueConverter.INTEGER, new LabeledTextField()),
                new FormField(KeepAliveIcmpStrings.keepAliveIcmpTimeoutSec,
                              paramArrayOfConfiguration[0]
                                      .getComponent(KeepAliveMibStrings.mibKeepAliveTimeout),
                              ValueConverter.INTEGER, new LabeledTextField()),
                new FormField(KeepAliveIcmpStrings.keepAliveIcmpIntervalSec,
                              paramArrayOfConfiguration[0]
                                      .getComponent(KeepAliveMibStrings.mibKeepAliveInterval),
                              ValueConverter.INTEGER, new LabeledTextField()),
                new FormField(KeepAliveIcmpStrings.keepAliveIcmpStatus,
                              paramArrayOfConfiguration[0]
                                      .getComponent(KeepAliveMibStrings.mibKeepAliveStatus),
                              new LabeledTextField())
        };
        return arrayOfFormField;
    }

    public void validate()
            throws Exception
    {
        // Base validation runs first, so its failures surface before this cross-field check. The
        // MAC value must not be null, because toString is called on it unconditionally. The IP
        // value is dereferenced only when the MAC check passes.
        super.validate();
        Configuration localConfiguration = getConfigurations()[0];

        Object localObject1 = localConfiguration.getComponent(
                KeepAliveMibStrings.mibKeepAliveMode).getValue();
        Object localObject2 = localConfiguration.getComponent(
                KeepAliveMibStrings.mibKeepAliveIpAddr).getValue();
        String str1 = localConfiguration.getComponent(
                KeepAliveMibStrings.mibKeepAliveNextHopMac).getValue().toString();

        // The MAC text's bytes, in the platform default charset, become a bit string. That string
        // is compared with a literal of six space-separated groups of eight zero bits.
        BitString localBitString = new BitString(str1.getBytes());
        String str2 = localBitString.toBitString();
        // keep-alive may only be enabled with a non-empty target address
        if (((!str2.equals("00000000 00000000 00000000 00000000 00000000 00000000"))
             && (!localObject2.toString().equals("0.0.0.0")))
            || (!KeepAliveMibStrings.mibEnable.equals(localObject1)))
        {
            return;
        }
        throw new Exception("");
    }
}
