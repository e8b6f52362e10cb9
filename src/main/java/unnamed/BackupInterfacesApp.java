/*
 * Builds the "Backup Interfaces" menu action. When its setting is refreshed, it asks a
 * BackupInterfacesFilter to launch its form on the controller and then clears the active mode. The
 * action is visible only while the controller's state map holds a WANModel with at least one
 * module. The WANModel class is looked up by name once and cached in a static field shared by
 * every instance.
 */
package unnamed;

import jaltatia.g350dm.wan.WANModel;

public class BackupInterfacesApp extends MenuButtonAction {
    public BackupInterfacesFilter viewer;
    public static String TITLE = "Backup Interfaces";
    public static Class wanModelClass;
    
    public BackupInterfacesApp(final DmControllerView dmController) {
        super(BackupInterfacesApp.TITLE, "beckup_wizard.gif", "beckup_wizard.gif", BackupInterfacesApp.TITLE, false);
        this.viewer = new BackupInterfacesFilter();
        setModel(new AbstractSetting(BackupInterfacesApp.TITLE) {
            public void refresh() {
                viewer.launch(dmController, false);
                dmController.getModeManager().setActive(null);
            }
            
            public boolean isVisible() {
                // The state map is keyed by class. The cached Class is resolved on the first
                // visibility check, so a class that cannot be found surfaces here as a
                // NoClassDefFoundError.
                final WANModel wanModel = (WANModel)dmController.getStates().get((BackupInterfacesApp.wanModelClass == null) ? (BackupInterfacesApp.wanModelClass = classForName("jaltatia.g350dm.wan.WANModel")) : BackupInterfacesApp.wanModelClass);
                if (wanModel == null) {
                    return false;
                }
                if (wanModel.getModules().length > 0) {
                    return true;
                }
                return false;
            }
        });
    }
    
    public static Class classForName(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
