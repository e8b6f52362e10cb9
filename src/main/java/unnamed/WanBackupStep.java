/*
 * Abstract base for backup wizard steps. It gives typed access to the wizard, which must be a
 * WanBackupWizard or the cast throws, plus name helpers and a null-safe toString.
 */
package unnamed;

/**
 * Backup wizard step that provides convenience methods
 */
public abstract class WanBackupStep extends WizardStepBase
{

	public WanBackupWizard getWanContext()
	{
		return (WanBackupWizard)getWizard();
	}

	public String getPrimaryName()
	{
		return getWanContext().getSourceName();
	}

	public String getAltName()
	{
		return getWanContext().getTargetName();
	}

	public String toStringOrNull(Object ob)
	{
		return (ob != null) ? ob.toString() : null;
	}
}
