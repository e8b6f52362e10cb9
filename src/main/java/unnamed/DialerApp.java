/*
 * Provides the "Dialer" menu action, which shows one dialer configuration item as the controller's
 * active frame. It uses the same early-return and close-current-frame rules as the other
 * single-frame actions. When the item is first attached, it reads the dialer settings from the
 * device's SNMP session. Then, in a task run through ViewUtils.runTask, it checks whether the
 * dialer entry exists at the default port index and tries to create it if not. A creation failure
 * is shown to the user, but the configuration panel is still built and initialized from the
 * settings read earlier.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

import lucent.util.ViewUtils;

public class DialerApp extends MenuButtonAction {
    /**
     * Null until the first refresh. After that it holds the single item reused for every later
     * showing.
     */
    public GetSetItem dialer;
    
    public DialerApp(final DmControllerView dmController) {
        super("Dialer", (String) null, (String) null, "Dialer", false);
        this.dialer = null;
        setModel(new AbstractSetting("Dialer") {
            public boolean isVisible() {
                return true;
            }
            
            public void refresh() {
                final GetSetItem activeFrame = dmController.getActiveFrame();
                if (DialerApp.this.dialer != null && activeFrame == DialerApp.this.dialer) {
                    return;
                }
                if (activeFrame != null && !dmController.closeFrame(activeFrame, true)) {
                    return;
                }
                if (DialerApp.this.dialer == null) {
                    final var created = new GetSetItem() {
                        // Set by the task only when creating the dialer entry fails. It stays null
                        // otherwise, including when the entry already exists.
                        public String message = null;
                        public ConfigForm2 panel = null;
                        
                        public void attach(final DmControllerView dmController) {
                            try {
                                // Read first; the panel below is built from these settings
                                // whatever the existence check and creation steps do.
                                final DialerConfigPage fromSnmpSession = DialerConfigPage.fromSnmpSession(dmController.getHolder().getValue().getSession());
                                // Creates the dialer entry on the device when it does not exist yet
                                ViewUtils.runTask(new Runnable() {
                                    public void run() {
                                        if (!probe(dmController.getHolder().getValue().getSession())) {
                                            message = create(dmController.getHolder().getValue().getSession());
                                        }
                                    }
                                }, dmController.getChassisPanel());
                                // Only a failed creation leaves a message. It is read right after
                                // runTask returns; the text is shown to the user and setup
                                // continues.
                                if (message != null) {
                                    ViewUtils.showMessage(dmController.getChassisPanel(), message, "Dialer", 0);
                                }
                                // The panel gets this item as its owner, plus the settings object
                                // and the controller, and is then initialized from the same
                                // settings.
                                panel = new DialerConfigApplyTask(this, fromSnmpSession, dmController);
                                panel.init(fromSnmpSession);
                                HelpLauncher.setHelpId(panel.getPanel(), "Dialer_Configuration");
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
                        
                        // Sends one SNMP Get for the dialer column at the default port index. The
                        // entry counts as missing only if the request fails with error index 2,
                        // 122 or 123. Success, or an SnmpException with any other error index,
                        // returns true; for example, an error index of 5 returns true and nothing
                        // is created.
                        private static boolean probe(final SNMP_Session snmp_Session) {
                            Vector<VarBind> list = new Vector<VarBind>();
                            final VarBind e = new VarBind(".1.3.6.1.4.1.81.31.3.1.1.2." + DialerConfigSettings.defaultPortIndex);
                            final SnmpRequest x = new SnmpRequest("Get");
                            list.add(e);
                            x.setVarBinds(list);
                            try {
                                // The returned value is ignored; only whether the Get throws
                                // matters.
                                snmp_Session.sendRequest(x).getResult();
                            }
                            catch (SnmpException ex) {
                                ex.printStackTrace();
                                if (ex.getErrorIndex() == 2 || ex.getErrorIndex() == 123 || ex.getErrorIndex() == 122) {
                                    return false;
                                }
                            }
                            return true;
                        }
                        
                        // Tries two SETs in order on the same column at the default port index,
                        // first with 5 and then with 1, each sent on its own. It returns null when
                        // both succeed. If either throws, it stops at once and returns the failure
                        // text, so a failed first set means the second is never sent.
                        private static String create(final SNMP_Session snmp_Session) {
                            String message = null;
                            final Vector<VarBind> list = new Vector<VarBind>();
                            final VarBind varBind = new VarBind(".1.3.6.1.4.1.81.31.3.1.1.3." + DialerConfigSettings.defaultPortIndex);
                            varBind.setValue(new Integer(5));
                            list.add(varBind);
                            try {
                                snmp_Session.set(varBind);
                            }
                            catch (SnmpException ex) {
                                message = "Unable to create Dialer.";
                                ex.printStackTrace();
                                return message;
                            }
                            final VarBind varBind2 = new VarBind(".1.3.6.1.4.1.81.31.3.1.1.3." + DialerConfigSettings.defaultPortIndex);
                            varBind2.setValue(new Integer(1));
                            list.add(varBind2);
                            try {
                                snmp_Session.set(varBind2);
                            }
                            catch (SnmpException ex2) {
                                message = "Unable to create Dialer.";
                                ex2.printStackTrace();
                                return message;
                            }
                            return message;
                        }
                        
                        // Rethrows checked exceptions without declaring them
                        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                            throw (T) thrown;
                        }
                    };
                    // Cached before attach runs, so an exception from attach still leaves this
                    // item in the field for the next refresh.
                    DialerApp.this.dialer = created;
                    created.attach(dmController);
                }
                dmController.showFrameAsync(DialerApp.this.dialer, false);
                dmController.getModeManager().setActive(null);
                dmController.refreshView();
            }
        });
    }
}
