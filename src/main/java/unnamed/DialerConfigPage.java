/*
 * Defines the dialer settings form. fromSnmpSession binds a new DialerConfigSettings to the
 * session and hands it to fromSettings, which loads it into a new page; a load failure is printed
 * and the page is returned anyway. createFields maps fifteen components of the first configuration
 * to labelled fields: modem port, admin status, five numeric timers and counts, dial order, five
 * dial strings, dialer status and last dialed string.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.snmp.SNMP_Session;

public class DialerConfigPage extends FieldPanelForm
{
	public static DialerConfigPage fromSnmpSession(SNMP_Session session)
	{
		DialerConfigSettings genova = new DialerConfigSettings();
		// setSession also reads the system description, so the modem port choices built later
		// match the platform.
		genova.setSession(session);
		return fromSettings(genova);
	}

	public static DialerConfigPage fromSettings(DialerConfigSettings settings)
	{
		DialerConfigPage retVal = new DialerConfigPage();

		try
		{
			// On failure the page is still returned, though its fields may not have been built
			// from the settings.
			retVal.loadConfiguration(settings);
		}
		catch (Exception exc)
		{
			exc.printStackTrace();
		}

		return retVal;
	}

	public String getTitle()
	{
		return "Dialer Configuration";
	}

	public FormField[] createFields(Configuration[] config)
	{
		// The combo boxes sit on components built with Pair2 choice lists. The five numeric text
		// fields pass ValueConverter.INTEGER, matching the rows DialerConfigSettings checks with
		// ValueChecker.isNonNegativeInt.
		return new FormField[] {
			new FormField(PortFieldLabels.dialerModemPort, config[0].getComponent(DeviceLabels.wanDialerModemIfLabel),new LabeledComboBox()),
			new FormField(PortFieldLabels.dialerAdminStatus,config[0].getComponent(DeviceLabels.adminStatusLabel),new LabeledComboBox()),
			new FormField(PortFieldLabels.persistentDelay,config[0].getComponent(DeviceLabels.wanDialerPersistentDelayLabel),ValueConverter.INTEGER,new LabeledTextField()),
			new FormField(PortFieldLabels.persistentInitialDelay, config[0].getComponent(DeviceLabels.wanDialerPersistentInitialDelayLabel),ValueConverter.INTEGER,new LabeledTextField()),
			new FormField(PortFieldLabels.maximumAttempts,config[0].getComponent(DeviceLabels.wanDialerPersistentMaxAttemptsLabel),ValueConverter.INTEGER,new LabeledTextField()),
			new FormField(PortFieldLabels.reEnableDelay,config[0].getComponent(DeviceLabels.wanDialerPersistentReenableLabel),ValueConverter.INTEGER,new LabeledTextField()),
			new FormField(PortFieldLabels.ipcpTimeout,config[0].getComponent(DeviceLabels.wanDialerWaitForIpcpLabel),ValueConverter.INTEGER,new LabeledTextField()),
			new FormField(PortFieldLabels.dialerOrder,config[0].getComponent(DeviceLabels.wanDialerOrderLabel),new LabeledComboBox()),
			new FormField(PortFieldLabels.dialString1,config[0].getComponent(DeviceLabels.wanDialerString1Label),new LabeledTextField()),
			new FormField(PortFieldLabels.dialString2,config[0].getComponent(DeviceLabels.wanDialerString2Label),new LabeledTextField()),
			new FormField(PortFieldLabels.dialString3,config[0].getComponent(DeviceLabels.wanDialerString3Label),new LabeledTextField()),
			new FormField(PortFieldLabels.dialString4,config[0].getComponent(DeviceLabels.wanDialerString4Label),new LabeledTextField()),
			new FormField(PortFieldLabels.dialString5,config[0].getComponent(DeviceLabels.wanDialerString5Label),new LabeledTextField()),
			new FormField(PortFieldLabels.dialerStatus, config[0].getComponent(DeviceLabels.wanDialerStateLabel),new LabeledTextField()),
			new FormField(PortFieldLabels.lastDialedString, config[0].getComponent(DeviceLabels.wanDialerLastDialedLabel),new LabeledTextField()),

		};
	}
}
