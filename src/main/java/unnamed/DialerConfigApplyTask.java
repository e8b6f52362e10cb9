/*
 * Wraps a DialerConfigPage as a ConfigForm2 named by the page's title; refresh hands a reload of
 * the inherited model, then of the base form, to ViewUtils.execute with the form's chassis panel,
 * and reload errors are dropped.
 */
package unnamed;

import lucent.util.ViewUtils;

public class DialerConfigApplyTask extends ConfigForm2
{
	private final DialerConfigPage config;
	private final DmControllerView form;
	private final GetSetItem parent;

	public DialerConfigApplyTask(GetSetItem anony, DialerConfigPage config, DmControllerView form) throws Exception
	{
		this.parent = anony;
		this.config = config;
		this.form = form;
	}

	public String getName()
	{
		return config.getTitle();
	}

	public void reloadForm()
		throws Exception
	{
		this.model.doReload();
		super.reloadForm();
	}

	public void refresh()
	{
		Runnable rr = new Runnable()
		{
			public void run()
			{
				try
				{
					reloadForm();
				}
				catch (Exception e)
				{

				}
			}
		};

		ViewUtils.execute(rr,form.getChassisPanel());
	}
}
