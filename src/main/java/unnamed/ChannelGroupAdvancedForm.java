package unnamed;

/**
 * The "Advanced" tab of a framed channel group: the serial settings of its interface
 */
public class ChannelGroupAdvancedForm extends AdvancedPortForm
{
	public ChannelGroupAdvancedForm(SerialManager serialManager, int index)
	{
		SnmpConfigItem settings = new PortCounterGroup(index);
		settings.setSession(serialManager.getMultilinkManager().getSession());
		try
		{
			loadConfiguration(settings);
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
}
