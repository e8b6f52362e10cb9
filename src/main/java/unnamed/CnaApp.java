/*
 * Provides the "CNA" menu action, which opens a single CNA configuration dialog as the
 * controller's active frame. On refresh it does nothing if that dialog is already the active
 * frame. Otherwise it asks the controller to close whatever frame is active, and stops if that
 * close is refused. The dialog item is built on first use and kept in the dialog field, so later
 * refreshes reuse the same form instead of rebuilding it.
 */
package unnamed;

import jaltatia.dm.config.form.app.ConfigFormDialog;

public class CnaApp extends MenuButtonAction {
    /**
     * Null until the first refresh. After that it holds the one item reused for every later
     * showing.
     */
    public GetSetItem dialog;
    
    public CnaApp(final DmControllerView dmController) {
        super("CNA", (String) null, (String) null, "CNA", false);
        this.dialog = null;
        setModel(new AbstractSetting("CNA") {
            public boolean isVisible() {
                return true;
            }
            
            public void refresh() {
                final GetSetItem activeFrame = dmController.getActiveFrame();
                if (CnaApp.this.dialog != null && activeFrame == CnaApp.this.dialog) {
                    return;
                }
                if (activeFrame != null && !dmController.closeFrame(activeFrame, true)) {
                    return;
                }
                if (CnaApp.this.dialog == null) {
                    // A minimal item whose only state is the config form; its other callbacks
                    // return fixed values, null, or do nothing.
                    final var created = new GetSetItem() {
                        public String name = null;
                        public ConfigFormDialog form = null;
                        
                        public void attach(final DmControllerView dmController) {
                            form = DialerConfigForm.createDialog(dmController.getHolder().getValue().getSession(), "CNA Configuration");
                            HelpLauncher.setHelpId(form.getPanel(), "CNA_Application");
                        }
                        
                        public ConfigPanel getState() {
                            return form;
                        }
                        
                        public boolean isOn() {
                            return false;
                        }
                        
                        public boolean isEnabled() {
                            return true;
                        }
                        
                        public void refresh() {
                        }
                        
                        public PropertyView getStatusView() {
                            return null;
                        }
                        
                        public void onEvent(final Binding moduleEvent) {
                        }
                    };
                    // The field is set before attach runs, so if attach throws, the partly built
                    // item stays cached and is reused on the next refresh.
                    CnaApp.this.dialog = created;
                    created.attach(dmController);
                }
                dmController.showFrameAsync(CnaApp.this.dialog, false);
                dmController.getModeManager().setActive(null);
                dmController.refreshView();
            }
        });
    }
}
