package unnamed;

import jaltatia.config.form.ConfigForm;
import jaltatia.g350dm.element.wan.kernel.ChannelGroup;
import jaltatia.g350dm.element.wan.kernel.PPPSession;

/**
 * The tabbed form of a channel group running PPP: channel group settings, (advanced serial
 * settings when framed) and the PPP settings of its session.
 */
public class ChannelGroupFormBase
{
	public static TabbedConfigPanel createChannelGroupForm(final PPPSession session, final DmControllerView controller)
	{
		final ChannelGroup channelGroup = session.getChannelGroup();
		final SerialManager serialManager = session.getDeviceModel();
		int index = channelGroup.getNumber();

		ConfigForm channelGroupPanel = new ChannelGroupConfigForm();
		ConfigForm pppPanel = new PppForm();
		final SnmpConfigItem channelGroupConfig = new PortSettingsGroup(index);
		SnmpConfigItem pppConfig = new ClockTable(session.getPortId());
		channelGroupConfig.setSession(serialManager.getMultilinkManager().getSession());
		pppConfig.setSession(serialManager.getMultilinkManager().getSession());
		try
		{
			channelGroupPanel.loadConfiguration(channelGroupConfig);
			pppPanel.loadConfiguration(pppConfig);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		final String title = session.getName() + ", " + session.getDescription();
		ConfigFormModel2[] panels = channelGroup.isUnframed()
				? new ConfigFormModel2[] {channelGroupPanel, pppPanel}
				: new ConfigFormModel2[] {channelGroupPanel, new ChannelGroupAdvancedForm(serialManager, index), pppPanel};
		TabbedConfigPanel instance = new TabbedConfigPanel(panels)
		{
			public String getTitle()
			{
				return title;
			}

			public void applyTo(ExceptionHandler handler) throws Exception
			{
				boolean rePartition = channelGroupConfig.getComponent(SerialPortLabels.tableXtndEncapsulation).isModified();
				super.applyTo(handler);
				if (rePartition)
				{
					serialManager.learnChannelGroups();
					new WanConfigFormFactory(controller).setTarget(channelGroup);
				}
			}
		};
		HelpLauncher.setHelpId(panels[0].getPanel(), "cg_channel_group");
		if (!channelGroup.isUnframed())
			HelpLauncher.setHelpId(panels[1].getPanel(), "cg_advanced");
		HelpLauncher.setHelpId(panels[panels.length - 1].getPanel(), "cg_ppp");
		return instance;
	}
}
