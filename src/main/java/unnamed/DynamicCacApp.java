/*
 * Adds an always-visible "Dynamic CAC" menu action. Refreshing it asks its DynamicCacFilter to
 * launch the form on the controller, then clears the controller's active mode.
 */
package unnamed;

public class DynamicCacApp extends MenuButtonAction {
    public DynamicCacFilter viewer;
    public static String TITLE = "Dynamic CAC";
    
    public DynamicCacApp(final DmControllerView dmController) {
        super(DynamicCacApp.TITLE, "dyncac.gif", "dyncac.gif", DynamicCacApp.TITLE, false);
        this.viewer = new DynamicCacFilter();
        setModel(new AbstractSetting(DynamicCacApp.TITLE) {
            public void refresh() {
                viewer.launch(dmController, false);
                dmController.getModeManager().setActive(null);
            }
            
            public boolean isVisible() {
                return true;
            }
        });
    }
}
