package unnamed;

import jaltatia.config.Configuration;

public class PppoeClientForm
        extends FieldPanelForm
{
    public String getTitle()
    {
        return "PPPoE Client";
    }

    public FormField[] createFields(Configuration[] paramArrayOfConfiguration)
    {
        FormField[] arrayOfFormField =
                {
                        new FormField(PortLabels3.encapsulation, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.encapsulationLabel),
                                      new LabeledTextField()),
                        new FormField(PortLabels3.status, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.statusLabel),
                                      new LabeledTextField()),
                        new FormField(PortLabels3.negotiatedIp, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.negotiatedIpLabel),
                                      new LabeledComboBox()),
                        new FormField(PortLabels3.ipAddress, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.ipAddressLabel),
                                      new LabeledTextField()),
                        new FormField(PortLabels3.requestDnsServers, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.requestDnsServersLabel),
                                      new LabeledComboBox())
                };

        return arrayOfFormField;
    }
}
