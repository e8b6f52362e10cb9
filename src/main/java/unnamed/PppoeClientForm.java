/*
 * Shows the PPPoE client state of a port as five fields read from the first configuration.
 * Encapsulation, status and IP address use text fields; negotiated IP and the DNS server request
 * use combo boxes. createPortForm loads this form from a PPPoE config item with a fixed index.
 */
package unnamed;

import jaltatia.config.Configuration;

public class PppoeClientForm
        extends FieldPanelForm
{
    public String getTitle()
    {
        return "PPPoE Client";
    }

    /**
     * An empty array throws ArrayIndexOutOfBoundsException when the first field is built.
     */
    public FormField[] createFields(Configuration[] paramArrayOfConfiguration)
    {
        FormField[] arrayOfFormField =
                {
                        new FormField(PortFieldLabels.encapsulation, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.encapsulationLabel),
                                      new LabeledTextField()),
                        new FormField(PortFieldLabels.status, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.statusLabel),
                                      new LabeledTextField()),
                        new FormField(PortFieldLabels.negotiatedIp, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.negotiatedIpLabel),
                                      new LabeledComboBox()),
                        new FormField(PortFieldLabels.ipAddress, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.ipAddressLabel),
                                      new LabeledTextField()),
                        new FormField(PortFieldLabels.requestDnsServers, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.requestDnsServersLabel),
                                      new LabeledComboBox())
                };

        return arrayOfFormField;
    }
}
