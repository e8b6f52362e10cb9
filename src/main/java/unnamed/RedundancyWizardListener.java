package unnamed;

/**
 * This class listens for image clicks on the <code>RedundancyImageProvider</code>, and
 * notifies the wizard model when the user clicks on a port image.
 */
public class RedundancyWizardListener extends BaseTool
{
    public RedundancyWizardModel model;


    public RedundancyWizardListener (RedundancyWizardModel model)
    {
	super ();

	this.model = model;
    }

    public RedundancyWizardModel getModel ()
    {
	return model;
    }

/**
 * When the clicked item is a selectable ModuleHolder, passes it to the
 * wizard model as the selected port and repaints.
 */
    public void onSelect (ClickContext ctx)
    {
	SelectableCanvas v = ctx.getOwner ();
	ElementView item = ctx.getItem ();

	// Ignores anything that is not a port, and ports that their renderer does not show.
	if (!(item instanceof ModuleHolder) || !v.rendererFor (item).isShown (item)) return;

	getModel().setSelectedPort ((ModuleHolder)item);

	// Repaints so the new primary or secondary image appears.
	v.repaint2(true);
    }

    /**
     * Toggle clicks do nothing here.
     */
    public void onToggle (ClickContext ctx)
    {
    }

}
