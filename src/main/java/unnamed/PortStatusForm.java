/*
 * Shows a media module's status as eight read-out fields: type, description, serial number,
 * hardware and firmware version, port count, operational status and fault messages, all from the
 * first configuration. create sets the title from the given name before loading. A failed load is
 * printed and the form is still returned.
 */
package unnamed;

import jaltatia.config.Configuration;

public class PortStatusForm extends FieldPanelForm
{
    /**
     * Stays null for an instance built without create, and getTitle then returns null.
     */
    public String name = null;

    public static ConfigFormModel2 create(SnmpConfigItem source, String nm)
    {
        PortStatusForm instance = new PortStatusForm();
        instance.name = nm;
        try {
            instance.loadConfiguration(source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    public String getTitle()
    {
        return name;
    }

    public FormField[] createFields(final Configuration[] configs)
    {
        // Every field except the last uses a text field; the fault messages entry is a
        // FaultCountProperty with no widget argument.
        return new FormField[] {
            new FormField(DeviceFieldLabels.mmType,configs[0].getComponent(MediaGatewayLabels.mmType),new LabeledTextField()),
            new FormField(DeviceFieldLabels.mmDescription,configs[0].getComponent(MediaGatewayLabels.mmDescription),new LabeledTextField()),
            new FormField(DeviceFieldLabels.serialNumber,configs[0].getComponent(MediaGatewayLabels.serialNumber),new LabeledTextField()),
            new FormField(DeviceFieldLabels.hwVersion,configs[0].getComponent(MediaGatewayLabels.mmHwVersion),new LabeledTextField()),
            new FormField(DeviceFieldLabels.fwVersionUpper,configs[0].getComponent(MediaGatewayLabels.fwVersion),new LabeledTextField()),
            new FormField(DeviceFieldLabels.numberOfPorts,configs[0].getComponent(MediaGatewayLabels.numberOfPorts),new LabeledTextField()),
            new FormField(DeviceFieldLabels.operationalStatus,configs[0].getComponent(StatusConstants.operationalStatus),new LabeledTextField()),
            new FaultCountProperty(DeviceFieldLabels.faultMessages,configs[0].getComponent(StatusConstants.faultMessages))
        };
    }
}
