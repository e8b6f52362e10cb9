/*
 * Builds the "Channel Groups" menu action, which launches a ChannelGroupsFilter form and clears
 * the active mode when refreshed. The action is visible only when the controller's state map holds
 * a WANModel with at least one ModuleWAN_MM340 among its modules. The WANModel class is resolved
 * by name once and cached in a static field.
 */
package unnamed;

import jaltatia.g350dm.element.wan.ModuleWAN_MM340;
import jaltatia.g350dm.wan.WANModel;

public class ChannelGroupsApp extends MenuButtonAction {
    public ChannelGroupsFilter viewer;
    public static String TITLE = "Channel Groups";
    public static Class wanModelClass;
    
    public ChannelGroupsApp(final DmControllerView dmController) {
        super(ChannelGroupsApp.TITLE, "WANwizard.gif", "WANwizard.gif", ChannelGroupsApp.TITLE, false);
        this.viewer = new ChannelGroupsFilter();
        setModel(new AbstractSetting(ChannelGroupsApp.TITLE) {
            public void refresh() {
                viewer.launch(dmController, false);
                dmController.getModeManager().setActive(null);
            }
            
            public boolean isVisible() {
                final WANModel wanModel = (WANModel)dmController.getStates().get((ChannelGroupsApp.wanModelClass == null) ? (ChannelGroupsApp.wanModelClass = classForName("jaltatia.g350dm.wan.WANModel")) : ChannelGroupsApp.wanModelClass);
                if (wanModel == null) {
                    return false;
                }
                // Returns on the first matching module. An empty module array, or one with no such
                // module, gives false; for example, modules [X, MM340] return true at index 1.
                for (int i = 0; i < wanModel.getModules().length; ++i) {
                    if (wanModel.getModules()[i] instanceof ModuleWAN_MM340) {
                        return true;
                    }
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
