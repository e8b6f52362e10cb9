/*
 * Builds and shows the chassis configuration dialog and also serves as its tabbed panel.
 * createDialog gives one SNMP session to four configuration items and loads eight tab forms from
 * them. It passes the forms to the constructor in a fixed tab order and shows the panel inside an
 * anonymous ChassisRowEditorModule. That dialog starts the status timer on each refresh and stops
 * it on cancel, and ChassisRowEditorModule.isDirty also stops it once edits exist; while running,
 * the timer notifies the VoIP status and MGP forms. The row editor reaches the PMI table through
 * getPmiForm, which depends on that tab order.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;
import jaltatia.dm.config.form.app.ConfigFormDialog;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.awt.Dimension;

import javax.swing.event.ChangeListener;

import lucent.util.StringLoader;

/**
 * Tabbed panel holding the eight chassis forms; panels[4] must remain the FieldTableForm because
 * getPmiForm casts it.
 */
public class ChassisFormModule extends TabbedConfigPanel {
	
	/**
	 * Shared logger, also handed out through getLogger to the pending-task callback that
	 * ChassisRowEditorModule installs.
	 */
	private static final Log			LOG = LogManager.getLogger("jaltatia.g350dm.config.module.ConfigFormChassisG250");
    private static final StringLoader	strings = StringLoader.getInstance();
	  
    /**
     * Tab title returned by getTitle; assigned once in the constructor.
     */
    public String name = null;
    
    /**
     * One timer per panel; the constructor configures it, but it runs only between
     * startStatusTimer and stopStatusTimer.
     */
    public PeriodicTimer statusTimer = new PeriodicTimer();
    
    /**
     * Builds the dialog over a freshly created SnmpDeviceInfo, so callers holding only a session
     * and a title need not supply a device item.
     */
    public static ConfigFormDialog createDialog(SNMP_Session session, String title) {
        return createDialog(new SnmpDeviceInfo(false), session, title);
    }

    /** The chassis dialog over the given device information (a G250's, or a G350's: ChassisDialogFactory). */
    public static ConfigFormDialog createDialog(SnmpDeviceInfo configItem, SNMP_Session session, String title) {
        // All four configuration items share this session: the forms read and write through their
        // items, and ChassisRowEditorModule.applyChanges takes the session from the General form's
        // item for commit and reset.
        configItem.setSession(session);

        // Backs the PMI table tab (propertyModel), the tab whose rows the row editor inserts,
        // deletes and reverts.
        SnmpConfigItem propertyItem = new SnmpConfigProperties();
        propertyItem.setSession(session);
        
        // Backs the MGP tab; the G350PortFieldSet created next backs the tab held in dsModel.
        SnmpConfigItem devPortItem = new G350FieldSet();
        devPortItem.setSession(session);
        
        SnmpConfigItem g350portItem = new G350PortFieldSet();
        g350portItem.setSession(session);
        
        // General tab: identity, DS mode, PMI and status fields, all read from the first
        // configuration passed to loadConfiguration.
        ConfigForm form = new FieldPanelForm() {
            public String getTitle() {
                return DlciConfigTab.getStrings().getString("General");
            }

            // Only this tab overrides getPanelSize.
            public Dimension getPanelSize() {
                return new Dimension(600, 20);
            };

            // ChassisRowEditorModule.applyChanges reads the ICC VLAN, Next DS mode and Next PMI
            // Interface components from this form's first configuration, so this form must stay at
            // tab 0 over the same item.
            public FormField[] createFields(Configuration[] configs) {
            	
            	// Fields appear in array order; the two "Next" settings use combo boxes, the rest
            	// use text fields, and only ICC VLAN carries ValueConverter.INTEGER.
            	FormField[] formFields = new FormField[]{
                        new FormField(DlciConfigTab.getStrings().getString("System Name"),
                                      configs[0].getComponent(SystemStrings.systemNameLabel),
                                      new LabeledTextField()),
                        new FormField(DeviceFieldLabels.mgIdentifier,
                                      configs[0].getComponent(MediaGatewayLabels.gatewayNumber), 
                                      new LabeledTextField()),
                        new FormField(DeviceFieldLabels.fwVersion,
                                      configs[0].getComponent(MediaGatewayLabels.fwVersion), 
                                      new LabeledTextField()),
                        new FormField("Contact",
                                      configs[0].getComponent(SystemStrings.systemContactLabel),
                                      new LabeledTextField()),
                        new FormField("Physical Location",
                                      configs[0].getComponent(SystemStrings.systemLocationLabel),
                                      new LabeledTextField()),
                        new FormField(DlciConfigTab.getStrings().getString("System Description"),
                                      configs[0].getComponent(SystemStrings.systemDescriptionLabel),
                                      new LabeledTextField()),
                        new FormField(DlciConfigTab.getStrings().getString("Number Of Modules"),
                                      configs[0].getComponent(SystemStrings.numberOfModulesLabel),
                                      new LabeledTextField()),
                        new FormField(DlciConfigTab.getStrings().getString("VLAN MAC Address"),
                                      configs[0].getComponent(MediaGatewayLabels.vlanMacAddress),
                                      new LabeledTextField()),
                        new FormField(DlciConfigTab.getStrings().getString("Current DS mode"),
                                      configs[0].getComponent(MediaGatewayLabels.currentDsMode),
                                      new LabeledTextField()),
                        new FormField(DlciConfigTab.getStrings().getString("Next DS mode"),
                                      configs[0].getComponent(MediaGatewayLabels.nextDsMode),
                                      new LabeledComboBox()),
                        new FormField(DlciConfigTab.getStrings().getString("Current PMI Interface"),
                                      configs[0].getComponent(MediaGatewayLabels.currentPmiInterface),
                                      new LabeledTextField()),
                        new FormField(DlciConfigTab.getStrings().getString("Current PMI IP Address"),
                                      configs[0].getComponent(MediaGatewayLabels.currentPmiIpAddress),
                                      new LabeledTextField()),
                        new FormField(DlciConfigTab.getStrings().getString("Current PMI Subnet Mask"),
                                      configs[0].getComponent(MediaGatewayLabels.currentSubnetMask),
                                      new LabeledTextField()),
                        new FormField(DlciConfigTab.getStrings().getString("Next PMI Interface"),
                                      configs[0].getComponent(MediaGatewayLabels.nextPmiInterface),
                                      new LabeledComboBox()),
                        new FormField(DlciConfigTab.getStrings().getString("Next PMI IP Address"),
                                      configs[0].getComponent(MediaGatewayLabels.nextPmiIpAddress),
                                      new LabeledTextField()),
                        new FormField(DlciConfigTab.getStrings().getString("Default Gateway"),
                                      configs[0].getComponent(MediaGatewayLabels.currentDefaultGateway),
                                      new LabeledTextField()),
                                      
                        new FormField("ICC VLAN",
                                      configs[0].getComponent(AdminSecurityLabels.vlanNumber),
                                      ValueConverter.INTEGER,
                                      new LabeledTextField()),
                        new FormField("Operational Status",
                                      configs[0].getComponent(StatusConstants.operationalStatus),
                                      new LabeledTextField()),
                        new HardwareFaultCountProperty(StatusConstants.faultMessages,
                                                      configs[0].getComponent(StatusConstants.faultMessages))
                                      };
            	
                return formFields;
            }
        };
        
    	// Advanced tab: every numeric field, the aging time and the four LLDP timers, carries
    	// ValueConverter.INTEGER, and LLDP Mode is a combo box.
    	FieldPanelForm advancedForm = 
            new FieldPanelForm() {
                public String getTitle() {
                    return "Advanced";
                }

                public FormField[] createFields(Configuration[] configs) {
                	
                	FormField[] formFields = new FormField[]{
                            new FormField(DeviceStrings.agingTimeSec,
                                          configs[0].getComponent(SystemStrings.agingTimeLabel),
                                          ValueConverter.INTEGER,
                                          new LabeledTextField()),
                            new FormField("LLDP Mode",
                                          configs[0].getComponent(LldpStrings.lldpMode),
                                          new LabeledComboBox()),                           
                            new FormField("LLDP Tx Interval (sec)",
                                          configs[0].getComponent(LldpStrings.lldpTxInterval),
                                          ValueConverter.INTEGER,
                                          new LabeledTextField()),
                            new FormField("LLDP Tx Hold Multiplier",
                                          configs[0].getComponent(LldpStrings.lldpTxHoldMultiplier),
                                          ValueConverter.INTEGER,

                                          new LabeledTextField()),
                            new FormField("LLDP Tx Delay (sec)",
                                          configs[0].getComponent(LldpStrings.lldpTxDelay),
                                          ValueConverter.INTEGER,

                                          new LabeledTextField()),
                            new FormField("LLDP Re-Init Delay (sec)",
                                          configs[0].getComponent(LldpStrings.lldpReInitDelay),
                                          ValueConverter.INTEGER,

                                          new LabeledTextField())
                                          };
                	
                    return formFields;
                }
            };
            
	// 802.1x tab: the mode and the transmitted VLAN-ID choice are combo boxes, and the five
	// supplicant counts are integer text fields.
	FieldPanelForm dot1xform = new FieldPanelForm() {
            public String getTitle() {
                return "802.1x";
            }

            public FormField[] createFields(Configuration[] configs) {
            	
            	FormField[] formFields = new FormField[]{
                    new FormField("IEEE-802.1X Mode",
                                  configs[0].getComponent(Dot1xLabels.ieee8021xMode),
                                  new LabeledComboBox()),
                    new FormField("Num of Supplicants per Port",
                                  configs[0].getComponent(ModuleTypeLabels.dot1xSwitchPortMaxSupplicants),                                  
                                  ValueConverter.INTEGER, new LabeledTextField()),
                    new FormField("802.1x LLDP Transmitted VLAN-IDs",
                                  configs[0].getComponent(ModuleTypeLabels.dot1xSwitchLldpTxVlanName),
                                  new LabeledComboBox()),
                    new FormField("Max Number of Supplicants",
                                  configs[0].getComponent(ModuleTypeLabels.dot1xGroupSystemMaxSupplicants),                                  
                                  ValueConverter.INTEGER, new LabeledTextField()),
                    new FormField("Current Number of Supplicants",
                                  configs[0].getComponent(ModuleTypeLabels.dot1xGroupCurrentSupplicants),                                  
                                  ValueConverter.INTEGER, new LabeledTextField()),
                    new FormField("Authenticated Supplicants",
                                  configs[0].getComponent(ModuleTypeLabels.dot1xGroupAuthenticatedSupplicants),                                  
                                  ValueConverter.INTEGER, new LabeledTextField()),
                    new FormField("Authenticating Supplicants",
                                  configs[0].getComponent(ModuleTypeLabels.dot1xGroupAuthenticatingSupplicants),                                  
                                  ValueConverter.INTEGER, new LabeledTextField())
                };
                return formFields;
            }
        };
        
        // PoE tab: the same four fields as the module PoE form in SnmpFormFactory, plus a
        // FaultCountProperty over the generic fault messages.
        FieldPanelForm poeform = new FieldPanelForm() {
            public String getTitle() {
                return ModuleFieldLabels.poe;
            }

            public FormField[] createFields(Configuration[] configs) {
            	
            	FormField[] formFields = new FormField[]{
            	        new FormField(ModuleFieldLabels.totalPoeAvailable,
                                      configs[0].getComponent(ModuleTypeLabels.mainPsePower),
                                      new LabeledTextField()),
                        new FormField(ModuleFieldLabels.totalPoeDrawn,
                                      configs[0].getComponent(ModuleTypeLabels.mainPseConsumptionPower),
                                      new LabeledTextField()),
                        new FormField(ModuleFieldLabels.poeUsageThreshold,
                                      configs[0].getComponent(ModuleTypeLabels.mainPseUsageThreshold),
                                      ValueConverter.INTEGER, new LabeledTextField()),
                        new FormField(ModuleFieldLabels.poeNotifications,
                                      configs[0].getComponent(ModuleTypeLabels.poeNotificationControlEnable),
                                      new LabeledComboBox()),
                        new FaultCountProperty(ModuleFieldLabels.faultMessages,
                                               configs[0].getComponent(ModuleTypeLabels.faultMessagesGenGroup))
                };
                return formFields;
            }
        };
        
            // These four models are not field panels; each is loaded from its own item below, and
            // the VoIP status form also receives the session directly.
            FieldTableForm propertyModel = new FieldTableForm();
            MgpConfigForm  mgpModel      = new MgpConfigForm();
            
            ConfigFormTable dsModel       = new ConfigFormTable();
            
            VoIPStatusForm voipStatusModel = new VoIPStatusForm(session);

        // Each load has its own try block, so a failure in one form is logged and the remaining
        // forms still load; the dialog is built and shown either way.
        try {
        	form.loadConfiguration(configItem);
        } catch (Exception e) {
            LOG.error("Failed in: createInstance ", e);
        }
        
        try {
        	advancedForm.loadConfiguration(configItem);
        } catch (Exception e) {
            LOG.error("Failed in: createInstance ", e);
        }
        
        try {
        	dot1xform.loadConfiguration(configItem);
        } catch (Exception e) {
            LOG.error("Failed in: createInstance ", e);
        }
        
        try {
        	poeform.loadConfiguration(configItem);
        } catch (Exception e) {
            LOG.error("Failed in: createInstance ", e);
        }
        
        try {
        	propertyModel.loadConfiguration(propertyItem);
        } catch (Exception e) {
            LOG.error("Failed in: createInstance ", e);
        }
        
        try {
        	mgpModel.loadConfiguration(devPortItem);
        } catch (Exception e) {
            LOG.error("Failed in: createInstance ", e);
        }

        try {
        	dsModel.loadConfiguration(g350portItem);
        } catch (Exception e) {
            LOG.error("Failed in: createInstance ", e);
        }
        
        try {
        	voipStatusModel.loadConfiguration(configItem);
        } catch (Exception e) {
            LOG.error("Failed in: createInstance ", e);
        }
        
        // Argument order fixes the tab order: getPmiForm relies on propertyModel being fifth
        // (index 4), and applyChanges relies on form being first.
        ChassisFormModule panels = new ChassisFormModule("Device", form, advancedForm, dot1xform, poeform, propertyModel, mgpModel, dsModel, voipStatusModel);
        // Anonymous dialog bound to this panel, so that dialog refreshes and cancels drive the
        // status timer.
        ConfigDialog dialog = new ChassisRowEditorModule(){
        	
        	// Captures the panel in a final field; the overrides below reach the timer through it.
        	private final ChassisFormModule main = panels;
        	
        	// override refresh
            public void refresh() {
            	// restart the status timer
            	main.startStatusTimer();
                // Restarting here undoes the stop that ChassisRowEditorModule.isDirty issues when
                // edits appear; the inherited refresh then runs after the timer is started.
                super.refresh();
            }
            
            // override onCancel
            public void onCancel() {
            	main.stopStatusTimer();
            }
        };
        
        dialog.setTitle(title);
        // show builds the row editor, which calls getPmiForm on this panel, so the panel must
        // already hold all eight forms by this point.
        dialog.show(panels);
        

        return dialog;

    }
    
    /**
     * Wraps the forms in tab order, tags four of them with help ids, and prepares the status timer
     * without starting it.
     */
    public ChassisFormModule(String name,
                             ConfigForm form,
                             FieldPanelForm dlciTab,
                             FieldPanelForm dot1xform,
                             FieldPanelForm poeform,
                             FieldTableForm propertyModule,
                             MgpConfigForm mgpModel,
                             ConfigFormTable dsModule,
                             VoIPStatusForm voipStatusModel) {
    	
        // Positions in this array are the panel indexes used elsewhere: index 0 is read by
        // ChassisRowEditorModule.applyChanges and index 4 by getPmiForm.
        super(new ConfigFormModel2[] {
        		form,  
        		dlciTab, 
        		dot1xform,
        		poeform,
        		propertyModule,
        		mgpModel,
        		dsModule,
        		voipStatusModel
        		
                 });
        
        // Help ids are set only on the last four tabs' panels; the four field-panel tabs get none
        // here.
        HelpLauncher.setHelpId((propertyModule).getPanel(), "Module_Configuration_Chawk_MGCConfig");
        HelpLauncher.setHelpId((mgpModel).getPanel(), "Module_Configuration_Chawk_MGConfig");
        
        HelpLauncher.setHelpId((dsModule).getPanel(), "Module_Configuration_Chawk_VoIPResources");
        HelpLauncher.setHelpId((voipStatusModel).getPanel(), "Module_Configuration_Chawk_VoIPStatus");
        
        // The delay is passed to PeriodicTimer as 20000; the two listeners added next are the
        // forms the timer notifies.
        statusTimer.setDelay(20000L);
        statusTimer.addListener(voipStatusModel);
        statusTimer.addListener(mgpModel);
        // Passes Thread.MIN_PRIORITY (1), which is below the default Thread.NORM_PRIORITY (5).
        statusTimer.setPriority(Thread.MIN_PRIORITY);
        
        this.name = name;
    }
    
    /**
     * Called from the dialog's refresh override; a debug line is logged after the start.
     */
    public void startStatusTimer(){
    	statusTimer.start();
    	
    	if (LOG.isDebugEnabled()) {
            LOG.debug("NetTabbedFormModuleG250.m_statusTimer.start()");
        }
    }
	
	/**
	 * Called on cancel and by ChassisRowEditorModule.isDirty once edits exist, which stops polling
	 * while unsaved input remains.
	 */
	public void stopStatusTimer(){
    	statusTimer.stop();
    	
    	if (LOG.isDebugEnabled()) {
            LOG.debug("NetTabbedFormModuleG250.m_statusTimer.stop()");
        }
    }
    
    /**
     * Returns the name passed to the constructor, which is "Device" when the panel is built by
     * createDialog.
     */
    public String getTitle() {
        return name;
    }
    
    /**
     * Returns the pmi form used by this tabbed form.
     * 
     * @param visibleOnly
     *            determines whether the pmi form should be returned only if its
     *            tab is selected.
     * 
     * @return the pmi form
     */
    public FieldTableForm getPmiForm(boolean visibleOnly) {
        // With visibleOnly set, a null result tells the row editor that the PMI tab is not
        // selected; its canAdd, canDeleteRows and canRevert then return false.
        if (visibleOnly) {
            // Compares against the tabbed pane's selection, so the selected tab index must match
            // the panels index 4.
            if (this.tabbedPane.getSelectedIndex() == 4) {
                return (FieldTableForm) this.panels[4];
            }
            return null;
        }
        // Without the visibility check the form is always returned; the row editor uses this path
        // to build its table model and to count rows for the limit of 4.
        return (FieldTableForm) this.panels[4];
    }
    
    /**
     * Lets ChassisRowEditorModule refresh its buttons on every tab switch, because its row actions
     * depend on which tab is selected.
     */
    public void addChangeListener3(ChangeListener listener){
    	super.tabbedPane.addChangeListener(listener);
    }
    
    /**
     * Returns the logger used by this dm module
     * 
     * @return the logger
     */
    public static Log getLogger() {
        // Static, so the row editor's anonymous predicate can log without holding a panel
        // instance.
        return LOG;
    }
}
