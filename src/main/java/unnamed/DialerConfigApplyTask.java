package unnamed;

import lucent.util.ViewUtils;

public class DialerConfigApplyTask extends ConfigForm2
{
	private final DialerConfigPage config;
	private final DmControllerView form;
	private final TaskParent parent;

	public DialerConfigApplyTask(TaskParent anony, DialerConfigPage config, DmControllerView form) throws Exception
	{
		this.parent = anony;
		this.config = config;
		this.form = form;
	}

	public String getName()
	{
		return config.getTitle();
	}

	public void commit()
		throws Exception
	{
		this.configuration.resetComponents();
		super.commit();
	}

	public void refresh()
	{
		Runnable rr = new Runnable()
		{
			public void run()
			{
				try
				{
					commit();
				}
				catch (Exception e)
				{

				}
			}
		};

		ViewUtils.execute(rr,form.getChassisPanel());
	}
}
