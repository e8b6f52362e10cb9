package unnamed;

import jaltatia.config.Configuration;

public class DhcpClientForm
        extends FieldPanelForm
{
    public String getTitle()
    {
        return "DHCP Client";
    }

    public FormField[] createFields(Configuration[] paramArrayOfConfiguration)
    {
        FormField[] arrayOfFormField =
                {
                        new FormField(PortLabels3.mode, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsRowStatusLabel),
                                      new LabeledComboBox()),
                        new FormField(PortLabels3.dhcpIpAddress, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsIpAddressLabel),
                                      new LabeledTextField()),
                        new FormField(PortLabels3.subnetMask, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsSubnetMaskLabel),
                                      new LabeledTextField()),
                        new FormField(PortLabels3.clientId, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsClientIdLabel),
                                      new LabeledTextField()),
                        new FormField(PortLabels3.defaultClientId, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsDefaultClientIdLabel),
                                      new TriStateCheckBox()),
                        new FormField(PortLabels3.hostName, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsHostNameLabel),
                                      new LabeledTextField()),
                        new FormField(PortLabels3.requestLeaseTime, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsRequestLeaseTimeLabel),
                                      ValueConverter.LONG, new LabeledTextField()),
                        new FormField(PortLabels3.enableRequestLeaseTime, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsEnableRequestLeaseTimeLabel),
                                      new TriStateCheckBox()),
                        new FormField(PortLabels3.receivedLeaseTime, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsReceivedLeaseTimeLabel),
                                      new LabeledTextField()),
                        new FormField(PortLabels3.remainLeaseTime, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsRemainLeaseTimeLabel),
                                      new LabeledTextField()),
                        new FormField(PortLabels3.renewLeaseTime, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsRenewLeaseTimeLabel),
                                      new LabeledTextField()),
                        new FormField(PortLabels3.rebindLeaseTime, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsRebindLeaseTimeLabel),
                                      new LabeledTextField()),
                        new FormField(PortLabels3.defaultGateways, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsDefaultGatewayListLabel),
                                      new LabeledTextField()),
                        new FormField(PortLabels3.dnsServers, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsDnsServerListLabel),
                                      new LabeledTextField()),
                        new FormField(PortLabels3.domainName, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsDomainNameLabel),
                                      new LabeledTextField()),
                        new FormField(PortLabels3.dhcpServer, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsServerIpAddrLabel),
                                      new LabeledTextField()),
                        new FormField(PortLabels3.operation, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsOperationsLabel),
                                      new LabeledComboBox()),
                        new FormField(PortLabels3.statusDialer, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsStatusLabel),
                                      new LabeledTextField()),
                        new FormField(PortLabels3.requestDefaultRouter, paramArrayOfConfiguration[0]
                                .getComponent(
                                              DeviceLabels.dhcpClientsRequestDefaultRouterLabel),
                                      new TriStateCheckBox()),
                        new FormField(PortLabels3.requestDnsServersDhcp, paramArrayOfConfiguration[0]
                                .getComponent(
                                              DeviceLabels.dhcpClientsRequestDnsServersLabel),
                                      new TriStateCheckBox()),
                        new FormField(PortLabels3.requestDomainName, paramArrayOfConfiguration[0]
                                .getComponent(
                                              DeviceLabels.dhcpClientsRequestDomainNameLabel),
                                      new TriStateCheckBox())
                };

        return arrayOfFormField;
    }
}
