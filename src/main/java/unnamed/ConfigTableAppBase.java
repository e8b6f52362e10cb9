/*
 * Form launcher for trap manager items. It reuses any open TrapManagersApp; otherwise it asks the
 * subclass for a panel and starts a new TrapManagersApp on it.
 */
package unnamed;

public abstract class ConfigTableAppBase extends FormLauncher {
    public boolean canHandle(final GetSetItem getSetItem, final DmControllerView dmController) {
        return getSetItem instanceof TrapManagersApp;
    }
    
    public GetSetItem createNew(final DmControllerView dmController) {
        final TrapManagersPanel table = this.createTable(dmController);
        // A null panel and a failed start2 both give null, so callers must handle the case where
        // no item is created.
        if (table == null) {
            return null;
        }
        final TrapManagersApp trapManagersApp = new TrapManagersApp();
        if (!trapManagersApp.start2(table, dmController)) {
            return null;
        }
        return trapManagersApp;
    }
    
    public abstract TrapManagersPanel createTable(DmControllerView p0);
}
