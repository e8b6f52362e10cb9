/*
 * Builds the form for a WAN port, and its field list depends on the port type. Every port gets
 * description, type, functionality, status, framing, line code, clock source, loopback and fault
 * fields, and a T1 port also gets cable length, gain, FDL and remote loopback. create loads the
 * configuration and stores the SerialManager in a static field, which reset later uses to relearn
 * channel groups after the base reset.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Vector;

public class G350WanPortForm extends FieldPanelForm {
    private static final Log log = LogManager.getLogger("jaltatia.g350dm.config.wan.form.ConfigFormG350WanPort");

    /**
     * Static and shared by every instance, so each create call replaces it, and reset on any form
     * uses the manager from the latest create.
     */
    public static SerialManager serialManager = null;

    /**
     * The manager is stored after loadConfiguration, so it is set even when the load fails and the
     * failure is only logged.
     */
    public static G350WanPortForm create(SnmpConfigItem source, String name, SerialManager serialMgr) {   
        G350WanPortForm instance = new G350WanPortForm() {
            private final String title = name;

            public String getTitle() {
                return this.title;
            }
        };

        try {
            instance.loadConfiguration(source);
        } catch (Exception e1) {
            log.error("Failed in: createInstance ", e1);
        }
        serialManager = serialMgr;
        return instance;
    }

    /**
     * Forms from create override this with their name; only a direct instance shows this text.
     */
    public String getTitle() {
        return "tmp";
    }

    public FormField[] createFields(Configuration[] configs) {
        // The port counts as T1 only when the port type value is non-null and its string form
        // equals DeviceLabels.t1Label; any other or missing value gives the shorter layout.
        Boolean isT1Port = Boolean.valueOf(false);
        if (configs[0].getComponent(PortLabels.portType).getValue() != null && configs[0].getComponent(PortLabels.portType).getValue().toString().equals(DeviceLabels.t1Label)) {
            isT1Port = Boolean.valueOf(true);
        }

        Vector fields = new Vector();
        fields.add(new FormField(PortFieldLabels.description, configs[0].getComponent(PortLabels.portDescription), new LabeledTextField()));
        fields.add(new FormField(PortFieldLabels.portType, configs[0].getComponent(PortLabels.portType), new LabeledTextField()));
        fields.add(new FormField(PortFieldLabels.portFunctionality, configs[0].getComponent(PortLabels.portFunctionality), new LabeledTextField()));

        fields.add(new FormField(PortFieldLabels.administrativeStatus, configs[0].getComponent(AdminSecurityLabels.adminStatus), new LabeledComboBox()));

        fields.add(new FormField(PortFieldLabels.operationalStatus, configs[0].getComponent(StatusConstants.operationalStatus), new LabeledTextField()));

        fields.add(new FormField(PortFieldLabels.framing, configs[0].getComponent(DeviceLabels.wanPortFramingLabel), new LabeledComboBox()));

        fields.add(new FormField(PortFieldLabels.linecode, configs[0].getComponent(DeviceLabels.wanLinecodeLabel), new LabeledComboBox()));

        // For a T1 port the list grows from 11 to 15 entries: cable length and gain go after line
        // code, FDL after clock source, and remote loopback after local loopback.
        if (isT1Port.booleanValue()) {
            fields.add(new FormField(PortFieldLabels.cableLength, configs[0].getComponent(DeviceLabels.cableLengthLabel), new LabeledComboBox()));
            fields.add(new FormField(PortFieldLabels.gain, configs[0].getComponent(DeviceLabels.gainLabel), new LabeledComboBox()));
        }
        fields.add(new FormField(PortFieldLabels.clockSource, configs[0].getComponent(DeviceLabels.clockSourceLabel), new LabeledComboBox()));

        if (isT1Port.booleanValue()) {
            fields.add(new FormField(PortFieldLabels.fdl, configs[0].getComponent(DeviceLabels.fdlLabel), new LabeledComboBox()));
        }

        fields.add(new FormField(PortFieldLabels.localLoopback, configs[0].getComponent(DeviceLabels.localLoopbackLabel), new LabeledComboBox()));

        if (isT1Port.booleanValue()) {
            fields.add(new FormField(PortFieldLabels.remoteLoopback, configs[0].getComponent(DeviceLabels.remoteLoopbackLabel), new LabeledComboBox()));
        }

        fields.add(new FormField(PortFieldLabels.loopbackStatus, configs[0].getComponent(DeviceLabels.wanLoopbackStatusLabel), new LabeledTextField()));

        // The last entry is a FaultCountProperty built from the line status component, with no
        // separate widget.
        fields.add(new FaultCountProperty(PortFieldLabels.faultMessages, configs[0].getComponent(DeviceLabels.wanLineStatusLabel)));

        return (FormField[])fields.toArray(new FormField[0]);
    }

    public void reset() {
        super.reset();

        // Runs after super.reset. An exception here is logged and not rethrown, including one from
        // a null manager when create was never called.
        try { serialManager.learnChannelGroups();
        } catch (Exception e) { log.error("Failed in: reset ", e); }        
    }
}
