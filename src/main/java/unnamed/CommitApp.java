/*
 * Adds a "Commit" menu action that is always visible. On refresh it runs a CommitAction with
 * confirmation against the device's SNMP session, using the chassis panel as the dialog parent;
 * TITLE is set in the static initializer.
 */
package unnamed;

public class CommitApp extends MenuButtonAction
{
    public static String TITLE;
    
    public CommitApp(final DmControllerView dmController) {
        super(CommitApp.TITLE, "commit_cmd.gif", "commit_cmd.gif", CommitApp.TITLE, false);
        setModel(new AbstractSetting(CommitApp.TITLE) {
            public void refresh() {
                new CommitAction().commitWithConfirm(dmController.getHolder().getValue().getSession(), dmController.getChassisPanel(), true);
            }
            
            public boolean isVisible() {
                return true;
            }
        });
    }
    
    static {
        CommitApp.TITLE = "Commit";
    }
}
