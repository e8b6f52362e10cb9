/*
 * Builds the dialer configuration dialog. A test-plug field form and a scheduler table page are
 * both loaded from one DialerSnmpProperties bound to the session, then placed as the two tabs of a
 * DialerConfigForm shown in a DialerConfigRowForm. A load failure is logged and the dialog is
 * still built. The dialog's refresh starts the form's status timer before the base refresh, and
 * its cancel stops the timer. The scheduler page sits at tab index 1, which getScheduler relies
 * on, and the logger and string loader are exposed statically for the other dialer classes.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.dm.config.form.app.ConfigFormDialog;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.awt.Dimension;

import javax.swing.event.ChangeListener;

import lucent.util.StringLoader;

public class DialerConfigForm extends TabbedConfigPanel
{
	private static final Log log = LogManager.getLogger("jaltatia.g350dm.config.module.ConfigFormChatter");
	private static final StringLoader strings = StringLoader.getInstance();

	public static ConfigFormDialog createDialog(SNMP_Session session, String string)
	{
		DialerSnmpProperties cl;
		FieldPanelForm dialerForm;
		SchedulerConfigPage schedulerPage;
		cl = new DialerSnmpProperties();
		cl.setSession(session);

		dialerForm = new FieldPanelForm() {
			public String getTitle() {
				return DialerConfigForm.getStrings().getString("Test Plug");
			}
			public Dimension getPanelSize() {
				return new Dimension(600,20);
			}
			public FormField[] createFields(Configuration[] var_config) {
				// Each field binds a label to a component of var_config[0]: the two admin states
				// as combo boxes and the registration status as a text field.
				return new FormField[] {
					new FormField(PortMirrorLabels.globalAdminStateLabel,var_config[0].getComponent(CnaTpLabels.globalEnable),new LabeledComboBox()),
					new FormField(PortMirrorLabels.testPlugAdminStateLabel,var_config[0].getComponent(CnaTpLabels.confRowStatus),new LabeledComboBox()),
					new FormField(PortMirrorLabels.testPlugStatusLabel,var_config[0].getComponent(CnaTpLabels.monRegStatus),new LabeledTextField())
				};
			}
		};

		schedulerPage = new SchedulerConfigPage(session);

		try
		{
			// Each page is loaded in its own try, so a failure in the first still lets the
			// scheduler page load.
			dialerForm.loadConfiguration(cl);
		}
		catch (Exception exc)
		{
			log.error("Failed in: createInstance ",exc);
		}

		try
		{
			schedulerPage.loadConfiguration(cl);
		}
		catch (Exception exc)
		{
			log.error("Failed in: createInstance ",exc);
		}

		final DialerConfigForm daForm = new DialerConfigForm("Device",dialerForm,schedulerPage);

		ConfigDialog daDialog = new DialerConfigRowForm()
			{
				public void refresh()
				{
					// The timer is started before the base refresh runs; onCancel only stops it
					// and does not call the base cancel.
					daForm.startStatusTimer();
						super.refresh();
				}

				public void onCancel()
				{
					daForm.stopStatusTimer();
				}
			};

		daDialog.setTitle(string);
		daDialog.show(daForm);
		return daDialog;
	}

	/**
	 * Started by the dialog's refresh, and stopped on cancel or once the dialog finds unsaved
	 * changes.
	 */
	public PeriodicTimer statusTimer;

	public DialerConfigForm(String meowth, FieldPanelForm dialerForm, SchedulerConfigPage schedulerPage)
	{
		// The array order fixes the tabs: the field form is panel 0 and the scheduler page is
		// panel 1, the index getScheduler casts.
		super(new ConfigFormModel2[]{dialerForm,schedulerPage});
		statusTimer = new PeriodicTimer();
	}

	public void startStatusTimer()
	{
		this.statusTimer.start();
		if (log.isDebugEnabled())
			log.debug("ConfigFormChatter.m_statusTimer.start()");
	}

	public void stopStatusTimer()
	{
		this.statusTimer.stop();
		if (log.isDebugEnabled())
			log.debug("ConfigFormChatter.m_statusTimer.stop()");
	}

	public String getTitle()
	{
		return "Dialer Configuration";
	}

	public SchedulerConfigPage getScheduler(boolean currentOnly)
	{
		// With currentOnly true, the page is returned only while tab 1 is selected, otherwise
		// null; the row buttons use that null to turn themselves off.
		if (currentOnly)
		{
			if (this.tabbedPane.getSelectedIndex() == 1)
				return (SchedulerConfigPage)this.panels[1];
			else
				return null;
		}
		else
			return (SchedulerConfigPage)this.panels[1];
	}

	public void addTabListener(ChangeListener cl)
	{
		this.tabbedPane.addChangeListener(cl);
	}

	public static StringLoader getStrings()
	{
		return strings;
	}

	public static Log getLog()
	{
		return log;
	}
}
