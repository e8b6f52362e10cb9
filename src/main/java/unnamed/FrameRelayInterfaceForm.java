/*
 * Form that shows seven fields of a frame relay interface configuration. Each field binds a label
 * to the component found under a key in the first Configuration. The two choice rows get combo
 * boxes and the rest get text fields. createInstance loads the configuration before it sets the
 * title. A load failure is only logged, and the form is still returned.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import lucent.util.StringLoader;

public class FrameRelayInterfaceForm extends FieldPanelForm {
	private static final Log log = LogManager.getLogger("jaltatia.g350dm.config.wan.frame_relay.ConfigFormFrameRelayInterface");

	/**
	 * Returned as the form title; it stays empty until setValue is called.
	 */
	public String value = "";

	/**
	 * Each label is looked up once, when the class is initialised.
	 */
	public static final String LMI_TYPE_LABEL = StringLoader.a().c("LMI Type");

	public static final String LMI_AUTO_SENSE_LABEL = StringLoader.a().c("LMI Auto Sense");

	public static final String ADMIN_STATE_LABEL = StringLoader.a().c("Administrative State");

	public static final String OPER_STATUS_LABEL = StringLoader.a().c("Operational Status");

	public static final String MTU_LABEL = StringLoader.a().c("MTU (octets)");

	public static final String LAST_FAULT_LABEL = StringLoader.a().c("Last Fault Message");

	public static final String TIME_SINCE_FAULT_LABEL = StringLoader.a().c("Time Since Fault");

	public static final String BACKUP_IFACE_LABEL = StringLoader.a().c("Backup Interface");

	public static FrameRelayInterfaceForm createInstance(final Configuration obj, final String val) {
		FrameRelayInterfaceForm instance = new FrameRelayInterfaceForm();
		try {
			instance.loadConfiguration(obj);
		} catch (Exception ex) {
			log.error("Failed in: createInstance ", ex);
		}
		instance.setValue(val);
		return instance;
	}

	public String getTitle() {
		return value;
	}

	public void setValue(final String val) {
		value = val;
	}

	/**
	 * Only objects[0] is read, so the array needs at least one Configuration. Each key must match
	 * a row id, for example BackupInterfaceRow.getId for the backup field.
	 */
	public FormField[] createFields(final Configuration[] objects) {
		// MTU is the only field given ValueConverter.INTEGER. This matches FrameSizeRow.isLegal,
		// which casts the value to Integer.
		return new FormField[] {
				new FormField(LMI_TYPE_LABEL, objects[0].getComponent(DlcmiStrings.dlcmiStateKey),
						new LabeledComboBox()),
				new FormField(LMI_AUTO_SENSE_LABEL, objects[0].getComponent(DlcmiStrings.autoSenseKey),
						new LabeledComboBox()),
				new FormField(OPER_STATUS_LABEL, objects[0].getComponent(DlcmiStrings.operStatusKey),
						new LabeledTextField()),
				new FormField(MTU_LABEL, objects[0].getComponent(DlcmiStrings.mtuKey), ValueConverter.INTEGER,
						new LabeledTextField()),
				new FormField(LAST_FAULT_LABEL, objects[0].getComponent(DlcmiStrings.errTypeKey), new LabeledTextField()),
				new FormField(TIME_SINCE_FAULT_LABEL, objects[0].getComponent(DlcmiStrings.errFaultTimeKey),
						new LabeledTextField()),
				new FormField(BACKUP_IFACE_LABEL, objects[0].getComponent(SerialPortLabels.backupName),
						new LabeledTextField()) };
	}
}
