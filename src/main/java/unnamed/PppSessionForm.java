/*
 * Assembles the three-tab editor for a PPP session on a WAN port from serial, advanced and PPP
 * forms. Each form is loaded from its own SNMP item on the multilink manager's session. The
 * applyTo override checks whether the encapsulation was edited. If it was, a failed apply becomes
 * one error message, and a successful one relearns channel groups and points a new
 * WanConfigFormFactory at the port.
 */
package unnamed;

import jaltatia.config.form.ConfigForm;
import jaltatia.g350dm.element.wan.PortWAN_V35;
import jaltatia.g350dm.element.wan.kernel.PPPSession;

public class PppSessionForm
{
	public String name = null;
	public PortWAN_V35 port = null;

	public static TabbedConfigPanel create(final PPPSession session, final PortWAN_V35 port, final SerialManager serialManager, final DmControllerView controller)
	{
		try
		{
			// The serial and advanced items are indexed by the port's id, while the PPP tab's
			// ClockTable uses the session's own port id.
			final int portIdx = port.getId();
			final int clockIdx = session.getPortId();

			ConfigForm serialPanel = new SerialPortForm();
			ConfigForm advancedPanel = new AdvancedPortForm();
			ConfigForm PPPPanel = new PppForm();

			final String sessionTitle = session.getName() + "-" + PortIdEncoder.getChannelBits(session.getPortId()) + ", " + session.getDescription();
			final SnmpConfigItem serialConfig = new SerialPortConfig(portIdx);
			final SnmpConfigItem counterConfig = new PortCounterGroup(portIdx);
			final SnmpConfigItem clockConfig = new ClockTable(clockIdx);

			// All three items get the same session before any load call is made.
			serialConfig.setSession(serialManager.getMultilinkManager().getSession());
			counterConfig.setSession(serialManager.getMultilinkManager().getSession());
			clockConfig.setSession(serialManager.getMultilinkManager().getSession());

			// One try covers all three loads. If the serial load throws, the other two panels are
			// not loaded, and the tabbed panel is still built.
			try
			{
				serialPanel.loadConfiguration(serialConfig);
				advancedPanel.loadConfiguration(counterConfig);
				PPPPanel.loadConfiguration(clockConfig);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			TabbedConfigPanel instance = new TabbedConfigPanel(new ConfigFormModel2[] {serialPanel, advancedPanel, PPPPanel})
										{
											private final String title = sessionTitle;
											private final SnmpConfigItem configItem = serialConfig;
											private final SerialManager manager = serialManager;
											private final DmControllerView dmController = controller;
											private final PortWAN_V35 wanPort = port;

											public String getTitle()
											{
												return title;
											}

											public void applyTo(ExceptionHandler handler) throws Exception
											{
												// Read before super.applyTo runs, so it reflects
												// whether the encapsulation item was modified when
												// apply began.
												boolean rePartition = configItem.getItem(SerialPortLabels.tableXtndEncapsulation).isModified();
												boolean success = false;
												Exception thrown = null;

												try
												{
													super.applyTo(handler);
												}
												catch (Exception ex)
												{
													thrown = ex;
												}

												// Success needs both no thrown exception and an
												// empty exception list. handler must be an
												// ErrorBundle, or the cast throws
												// ClassCastException.
												success = (thrown == null) && (((ErrorBundle)handler).getExceptions().isEmpty());

												// With a changed encapsulation, any failure is
												// replaced by this generic exception. Otherwise the
												// code below runs even after a failure and
												// re-enables every ConfigForm tab.
												if (rePartition && !success)
												{
													throw new Exception("Failed to apply changes.\nPlease ensure that there are no interfaces defined on the port");
												}
												else
												{
													if (rePartition)
													{
														try
														{
															manager.learnChannelGroups();
														}
														catch (Exception ex)
														{
															// a failure to relearn the channel groups is ignored
														}
														WanConfigFormFactory factory = new WanConfigFormFactory(dmController);
														factory.setTarget(wanPort);
													}

													for (int i = 0; i < getPanels().length; i++) if (getPanels()[i] instanceof ConfigForm) ((ConfigForm) getPanels()[i]).setFieldsEnabled(true);
												}
											}
										};
			// Help ids follow the array order: serial, advanced, then PPP.
			HelpLauncher.setHelpId(instance.getPanels()[0].getPanel(), "usp_serial_port");
			HelpLauncher.setHelpId(instance.getPanels()[1].getPanel(), "usp_advanced");
			HelpLauncher.setHelpId(instance.getPanels()[2].getPanel(), "usp_ppp");
			return instance;
		}
		catch (Throwable thrown)
		{
			// sneakyThrow never returns. The throw statement only satisfies the compiler, and the
			// original throwable, checked or not, reaches the caller.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows the given throwable unchanged, whether checked or not.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

}
