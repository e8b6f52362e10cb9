/*
 * FormLauncher that never claims an existing item (canHandle returns false). For a new item, it
 * builds a RedundancyWizardController initialised with the model, the controller and its launcher
 * options.
 */
package unnamed;

import jaltatia.dm.redundancy.RedundancyModel;

/**
    A FormLauncher for starting the redundancy wizard.
*/

public class RedundancyTemplate extends FormLauncher
{
    public RedundancyModel redundancyModel;
    public RedundancyLauncher options = new RedundancyLauncher();

    public RedundancyTemplate(RedundancyModel model)
    {
        redundancyModel = model;
    }

    public boolean canHandle(GetSetItem config, DmControllerView controller)
    {
        return false;
    }

    public GetSetItem createNew(DmControllerView controller)
    {
        RedundancyWizardController wizard =
            new RedundancyWizardController(false);

        wizard.initialize(redundancyModel, controller, options);

        return wizard;
    }
}
