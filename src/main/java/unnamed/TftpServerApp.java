/*
 * Provides the "TFTP Server" menu action, which shows one TFTP server configuration item as the
 * controller's active frame. Refresh does nothing if that item is already active, and stops if the
 * controller refuses to close the current frame. The item is made on first use: attach reads the
 * TFTP settings from the device's SNMP session, builds and initializes a TftpConfigPanel from them
 * and sets its help id. The item is then cached in server and shown again on later refreshes.
 */
package unnamed;

public class TftpServerApp extends MenuButtonAction {
    /**
     * Null until the first refresh. It is never reset here, so attach, and with it the settings
     * read, runs only once per action.
     */
    public GetSetItem server;
    
    public TftpServerApp(final DmControllerView dmController) {
        super("TFTP Server", (String) null, (String) null, "TFTP Server", false);
        this.server = null;
        setModel(new AbstractSetting("TFTP Server") {
            public boolean isVisible() {
                return true;
            }
            
            public void refresh() {
                final GetSetItem activeFrame = dmController.getActiveFrame();
                if (TftpServerApp.this.server != null && activeFrame == TftpServerApp.this.server) {
                    return;
                }
                if (activeFrame != null && !dmController.closeFrame(activeFrame, true)) {
                    return;
                }
                if (TftpServerApp.this.server == null) {
                    final var created = new GetSetItem() {
                        public ConfigForm2 panel = null;
                        
                        public void attach(final DmControllerView dmController) {
                            try {
                                final TftpServerConfig fromSession = TftpServerConfig.fromSession(dmController.getHolder().getValue().getSession());
                                // The panel takes this item as its owner and is then initialized
                                // with the same settings object it was built from.
                                panel = new TftpConfigPanel(this, fromSession, dmController);
                                panel.init(fromSession);
                                HelpLauncher.setHelpId(panel.getPanel(), "TFTP_Server");
                            } catch (Throwable t) {
                                throw sneakyThrow(t);
                            }
                        }
                        
                        public ConfigPanel getState() {
                            return panel;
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
                        
                        // Rethrows checked exceptions without declaring them
                        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                            throw (T) thrown;
                        }
                    };
                    // Stored before attach, so a failing attach still leaves the item cached.
                    TftpServerApp.this.server = created;
                    created.attach(dmController);
                }
                dmController.showFrameAsync(TftpServerApp.this.server, false);
                dmController.getModeManager().setActive(null);
                dmController.refreshView();
            }
        });
    }
    
}
