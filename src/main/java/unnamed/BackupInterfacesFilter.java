/*
 * Tells the form launcher which open items it can reuse (any BackupInterfacesModule) and how to
 * make a new one, attaching it to the controller before returning it.
 */
package unnamed;

public class BackupInterfacesFilter extends FormLauncher {
    public boolean canHandle(final GetSetItem o, final DmControllerView dmController) {
        return o instanceof BackupInterfacesModule;
    }
    
    public GetSetItem createNew(final DmControllerView dmController) {
        final BackupInterfacesModule backupInterfacesModule = new BackupInterfacesModule();
        backupInterfacesModule.attach(dmController);
        return backupInterfacesModule;
    }
}
