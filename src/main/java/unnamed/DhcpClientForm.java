/*
 * Describes the DHCP client tab of a port's configuration dialog as a list of form fields. Each
 * field binds a display label to one component of the first configuration passed in and to the
 * widget that shows or edits it. The FieldPanelForm base class asks for the title and the field
 * array and handles loading and applying. In this program createPortForm loads the form from a
 * per-port DHCP client configuration item and shows it only when the port reports encapsulation
 * MODE_4.
 */
package unnamed;

import jaltatia.config.Configuration;

/**
 * Defines only a title and the fields. Validation, loading and applying are inherited unchanged
 * from FieldPanelForm.
 */
public class DhcpClientForm
        extends FieldPanelForm
{
    public String getTitle()
    {
        // The title is a fixed literal. Unlike the column labels in SubFrameRelayForm, it does not
        // pass through StringLoader.
        return "DHCP Client";
    }

    /**
     * Only the first configuration in the array is read. An empty array throws
     * ArrayIndexOutOfBoundsException when the first field is built. Every field looks up its
     * component there by a DeviceLabels id.
     */
    public FormField[] createFields(Configuration[] paramArrayOfConfiguration)
    {
        // Widgets follow the kind of value. The row status mode and the operation use combo boxes.
        // The default client id, enable-request-lease-time, default router, DNS servers and domain
        // name flags use tri-state check boxes. Everything else uses a text field. Only the
        // requested lease time carries a converter, ValueConverter.LONG; every other field is
        // built without one.
        FormField[] arrayOfFormField =
                {
                        new FormField(PortFieldLabels.mode, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsRowStatusLabel),
                                      new LabeledComboBox()),
                        new FormField(PortFieldLabels.dhcpIpAddress, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsIpAddressLabel),
                                      new LabeledTextField()),
                        new FormField(PortFieldLabels.subnetMask, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsSubnetMaskLabel),
                                      new LabeledTextField()),
                        new FormField(PortFieldLabels.clientId, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsClientIdLabel),
                                      new LabeledTextField()),
                        new FormField(PortFieldLabels.defaultClientId, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsDefaultClientIdLabel),
                                      new TriStateCheckBox()),
                        new FormField(PortFieldLabels.hostName, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsHostNameLabel),
                                      new LabeledTextField()),
                        new FormField(PortFieldLabels.requestLeaseTime, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsRequestLeaseTimeLabel),
                                      ValueConverter.LONG, new LabeledTextField()),
                        new FormField(PortFieldLabels.enableRequestLeaseTime, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsEnableRequestLeaseTimeLabel),
                                      new TriStateCheckBox()),
                        new FormField(PortFieldLabels.receivedLeaseTime, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsReceivedLeaseTimeLabel),
                                      new LabeledTextField()),
                        new FormField(PortFieldLabels.remainLeaseTime, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsRemainLeaseTimeLabel),
                                      new LabeledTextField()),
                        new FormField(PortFieldLabels.renewLeaseTime, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsRenewLeaseTimeLabel),
                                      new LabeledTextField()),
                        new FormField(PortFieldLabels.rebindLeaseTime, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsRebindLeaseTimeLabel),
                                      new LabeledTextField()),
                        new FormField(PortFieldLabels.defaultGateways, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsDefaultGatewayListLabel),
                                      new LabeledTextField()),
                        new FormField(PortFieldLabels.dnsServers, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsDnsServerListLabel),
                                      new LabeledTextField()),
                        new FormField(PortFieldLabels.domainName, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsDomainNameLabel),
                                      new LabeledTextField()),
                        new FormField(PortFieldLabels.dhcpServer, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsServerIpAddrLabel),
                                      new LabeledTextField()),
                        new FormField(PortFieldLabels.operation, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsOperationsLabel),
                                      new LabeledComboBox()),
                        new FormField(PortFieldLabels.statusDialer, paramArrayOfConfiguration[0]
                                .getComponent(DeviceLabels.dhcpClientsStatusLabel),
                                      new LabeledTextField()),
                        new FormField(PortFieldLabels.requestDefaultRouter, paramArrayOfConfiguration[0]
                                .getComponent(
                                              DeviceLabels.dhcpClientsRequestDefaultRouterLabel),
                                      new TriStateCheckBox()),
                        new FormField(PortFieldLabels.requestDnsServersDhcp, paramArrayOfConfiguration[0]
                                .getComponent(
                                              DeviceLabels.dhcpClientsRequestDnsServersLabel),
                                      new TriStateCheckBox()),
                        new FormField(PortFieldLabels.requestDomainName, paramArrayOfConfiguration[0]
                                .getComponent(
                                              DeviceLabels.dhcpClientsRequestDomainNameLabel),
                                      new TriStateCheckBox())
                };

        // The array and its widgets are created anew on each call, so two calls never share widget
        // instances.
        return arrayOfFormField;
    }
}
