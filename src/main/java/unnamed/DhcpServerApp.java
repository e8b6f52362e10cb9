/*
 * Shows one configuration frame, built lazily and then reused, each time this menu action's
 * setting is refreshed. Refresh does nothing if that frame is already active. Otherwise it asks
 * the controller to close the active frame and gives up if the close is refused. On the first
 * refresh it builds the frame, attaches it and caches it in the server field. Attaching reads an
 * SNMP session from the controller's holder and builds the panel with it.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

public class DhcpServerApp extends MenuButtonAction {
    /**
     * Cached frame; null until the first successful refresh builds it, then reused by every later
     * refresh.
     */
    public GetSetItem server;
    
    public DhcpServerApp(final DmControllerView dmController) {
        super("DHCP Server", (String) null, (String) null, "DHCP Server", false);
        this.server = null;
        setModel(new AbstractSetting("DHCP Server") {
            public boolean isVisible() {
                return true;
            }
            
            public void refresh() {
                final GetSetItem activeFrame = dmController.getActiveFrame();
                // Our frame is already showing, so there is nothing to close or rebuild.
                if (DhcpServerApp.this.server != null && activeFrame == DhcpServerApp.this.server) {
                    return;
                }
                // Another frame is active; if closeFrame returns false the switch is abandoned and
                // that frame stays.
                if (activeFrame != null && !dmController.closeFrame(activeFrame, true)) {
                    return;
                }
                if (DhcpServerApp.this.server == null) {
                    final var created = new GetSetItem() {
                        public ConfigForm2 panel = null;
                        public SNMP_Session session = null;
                        
                        public void attach(final DmControllerView dmController) {
                            try {
                                this.session = dmController.getHolder().getValue().getSession();
                                this.panel = new DhcpServerConfigPanel(this, this.session, dmController);
                                // Only when the panel is also a DhcpPoolDialog is a general group
                                // form built from the same session and shown.
                                if (this.panel instanceof DhcpPoolDialog) {
                                    final MultiFormPanel form = ((DhcpPoolDialog)this.panel).createGeneralGroup(this.session);
                                    ((DhcpPoolDialog)this.panel).showPoolForms(form);
                                }
                                HelpLauncher.setHelpId(this.panel.getPanel(), "DHCP_Server");
                            } catch (Throwable t) {
                                // Any failure, checked or not, leaves attach unchanged, so refresh
                                // aborts before caching the frame and the next refresh retries.
                                throw sneakyThrow(t);
                            }
                        }
                        
                        public ConfigPanel getState() {
                            return this.panel;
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
                            // The unchecked cast lets a checked Throwable escape without a throws
                            // clause; the method never returns normally.
                            throw (T) thrown;
                        }
                    };
                    created.attach(dmController);
                    // Cached only after attach succeeds.
                    DhcpServerApp.this.server = created;
                }
                dmController.showFrameAsync(DhcpServerApp.this.server, false);
                // After the frame is shown, the active mode is cleared and the view is redrawn.
                dmController.getModeManager().setActive(null);
                dmController.refreshView();
            }
        });
    }
}
