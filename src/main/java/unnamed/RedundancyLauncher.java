/*
 * Opens the port redundancy form, and reuses any open RedundancyApp whatever the current
 * selection.
 */
package unnamed;

/**
 * Port redundancy launcher
 */
public class RedundancyLauncher extends FormLauncher {

    public boolean canHandle(GetSetItem g, DmControllerView dj) {
        if (!(g instanceof RedundancyApp))
            return false;        
        // Any RedundancyApp matches, so there is at most one redundancy frame in use per launch
        // search.
        return true;
    }

    public GetSetItem createNew(DmControllerView dj) {
        RedundancyApp form = new RedundancyApp();
        // The view is passed to init before the form is returned for showing.
        form.init(dj);
        return (AbstractRedundancyApp)form;
    }
        
}
