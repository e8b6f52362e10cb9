/*
 * Builds configuration dialogs and form models for gateway elements. findForm chooses a form by
 * element class, mostly from the SNMP configuration object that configFactory computes for the
 * element, and gives null when that object or a matching branch is missing. createDialogFor then
 * picks the dialog. Chassis elements get dialogs built from their agent session, DS1 WAN ports get
 * a named dialog, WanChannelForm models get a dialog with row-editing buttons, and the rest go
 * through the base path, which initDialog finishes.
 */
package unnamed;

import jaltatia.dm.config.form.app.ConfigFormDialog;
import jaltatia.g350dm.element.ChassisG250_Base;
import jaltatia.g350dm.element.ChassisG350;
import jaltatia.g350dm.element.MM314;
import jaltatia.g350dm.element.MM314CR;
import jaltatia.g350dm.element.MM316;
import jaltatia.g350dm.element.MediaModuleG350;
import jaltatia.g350dm.element.ModuleG250_IntDS1;
import jaltatia.g350dm.element.Port10_100BaseTG250;
import jaltatia.g350dm.element.Port10_100BaseTPower;
import jaltatia.g350dm.element.Port10_100BaseTPowerG250;
import jaltatia.g350dm.element.PortMM;
import jaltatia.g350dm.element.PortMM_Trunk_V7;
import jaltatia.g350dm.element.Port_CC;
import jaltatia.g350dm.element.Port_Console;
import jaltatia.g350dm.element.Port_Giga;
import jaltatia.g350dm.element.Port_LAN;
import jaltatia.g350dm.element.Port_Router;
import jaltatia.g350dm.element.Port_USB;
import jaltatia.g350dm.element.wan.ModuleWAN;
import jaltatia.g350dm.element.wan.PortWAN_DS1;
import jaltatia.g350dm.element.wan.PortWAN_V35;
import jaltatia.g350dm.element.wan.kernel.ChannelGroup;
import jaltatia.g350dm.element.wan.kernel.PPPSession;
import jaltatia.g350dm.wan.WANModel;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lucent.util.ViewUtils;

public class FactoryConfigFormDialogG350DM extends FactoryConfigFormDialog {

    private final static Log LOG 	= LogManager.getLogger("jaltatia.g350dm.config.FactoryConfigFormDialogG350DM");

    /**
     * Computes the per-element SNMP configuration objects that findForm turns into forms; see
     * getConfigurationSNMP.
     */
    public ConfigLookup configFactory = null;
    /**
     * Controller view passed to ConfigFieldValue sources and to the PPP and frame relay forms.
     */
    public DmControllerView context = null;

    public FactoryConfigFormDialogG350DM(ConfigLookup configFactory, DmControllerView context) {
        this.configFactory = configFactory;
        this.context = context;
    }

    /**
     * Delegates to configFactory.compute and casts the result. A null result is logged as an error
     * and returned, and each findForm branch that uses it then returns null. A non-null result of
     * another type throws ClassCastException here.
     */
    public SnmpConfigItem getConfigurationSNMP(Object e) {
        SnmpConfigItem conf = (SnmpConfigItem)configFactory.compute(e);
		if (conf==null)
			LOG.error("FactoryConfigFormDialogG350DM.getConfigurationSNMP() failed geting configuration for "+e);
        return conf;
    }

    /**
     * The chassis branches ignore model. findForm has no chassis branch, so buildDialog arrives
     * here with a null model and still gets a dialog, which the base version would not give. Tests
     * run in order, so a DS1 WAN port is matched before its model is checked for WanChannelForm.
     */
    public ConfigFormDialog createDialogFor(final ConfigFormModel2 model, NamedElement e) {
        if (e instanceof ChassisG350) {
            ChassisG350 chassisG350 = (ChassisG350)e;
            return ChassisDialogFactory.createDialog(chassisG350.getAgent().getSession(), e.getName());
        } else if (e instanceof ChassisG250_Base) {
            ChassisG250_Base chassisG250_Base = (ChassisG250_Base) e;
            return ChassisFormModule.createDialog(chassisG250_Base.getAgent().getSession(), e.getName());
        } else if (e instanceof PortWAN_DS1) {
            // Titles the dialog with the port's full description rather than the element name, and
            // shows the model through the one-argument show rather than initDialog.
            NamedConfigFormDialog formDialog = new NamedConfigFormDialog( ((PortWAN_DS1) e).getFullDescription() );
            formDialog.show(model);
            return formDialog;
        } else if (model instanceof WanChannelForm) {
            // Dialog whose insert, delete and undo buttons are driven by a
            // TableOperationsCoordinator. The buttons are wired when show runs, not at
            // construction.
            ConfigDialog configDialog = new ConfigDialog() {
		        public JButton undoButton = new JButton("Undo");
		        public JButton deleteButton = new JButton("Delete");
		        public JButton insertButton = new JButton("Insert");
                public TableOperationsCoordinator operations = null;

                // Each call builds a new coordinator for the given form and registers another
                // change listener on it.
                public void show(ConfigFormModel2 model) {
                    super.show(model);
                    WanChannelForm channelForm = (WanChannelForm) model;

			        undoButton.setToolTipText("Undo");
			        deleteButton.setToolTipText("Delete Selected Row(s)");
			        insertButton.setToolTipText("Insert New Row");
                    undoButton.setOpaque(false);
                    deleteButton.setOpaque(false);
                    insertButton.setOpaque(false);

                    EditableTableModel tModel = channelForm.getDlciModel();
                    EditableTable tTable = channelForm.getFrameRelay();

			        // The coordinator starts from the form's DLCI model and frame relay table. Its
			        // overrides switch to the selected panel's table and model whenever that panel
			        // is a FrameRelayPanel, and refuse adds and deletes while any other panel is
			        // selected.
			        operations = new TableOperationsCoordinator(tModel, tTable)
			        {
                        // Set in the instance initializer below from the enclosing show's
                        // channelForm, so every override reads the form that was passed to that
                        // show call.
                        public WanChannelForm form = null;
				        public EditableTable getTable()
				        {
                            ConfigFormModel2 selPanel = form.getSelectedPanel();
                            if (selPanel instanceof FrameRelayPanel) {
                                return ((FrameRelayPanel) selPanel).getTable();
                            }
                            return super.getTable();
				        }

                        public EditableTableModel getModel()
				        {
                            ConfigFormModel2 selPanel = form.getSelectedPanel();
                            if (selPanel instanceof FrameRelayPanel) {
                                return ((FrameRelayPanel) selPanel).getModel();
                            }
                            return super.getModel();
				        }

                        public boolean canAdd(Vector data)
				        {
                            ConfigFormModel2 selPanel = form.getSelectedPanel();
                            if (!(selPanel instanceof FrameRelayPanel)) {
                                return false;
                            }
				            return super.canAdd(data);
				        }

                        public boolean canDeleteRows(Vector data)
                        {
                            ConfigFormModel2 selPanel = form.getSelectedPanel();
                            if (!(selPanel instanceof FrameRelayPanel)) {
                                return false;
                            }
				            return super.canDeleteRows(data);
				        }

                        public int insertRow(Vector vector)
				        {
                            return super.insertRow(vector);
				        }

                        {
                            form = channelForm;
                        }
			        };
			        operations.setRevertButton(undoButton);
			        operations.setRemoveButton(deleteButton);
			        operations.setAddButton(insertButton);

                    final ConfigDialog cd = this;
                    // Re-evaluates the buttons on every change event from the form; cd gives the
                    // listener a reference to this dialog.
                    channelForm.addChangeListener2( new ChangeListener()
                    {
                        private final ConfigDialog outer = cd;
                        public void stateChanged(ChangeEvent arg0)
                        {
                            outer.updateButtons();
                        }
                    });
			        // Sets the initial button state, since no change event has fired yet.
			        updateButtons();

                }

                // Lays out refresh, apply, delete and insert in that order.
                public JPanel createButtonPanel()
		        {
                    return ViewUtils.a(new JButton[] {
                        refreshButton, applyButton, deleteButton, insertButton
                    });
		        }

		        // Reloads whether or not the apply succeeded, then returns the apply result.
		        public boolean applyChanges()
		        {
                    boolean ok = super.applyChanges();
                    reload();
                    return ok;
		        }

		        // Apply is enabled only while isInputValid holds, and refresh is always enabled.
		        // operations stays null until show builds it, so a call made before that updates
		        // only these two buttons.
		        public void updateButtons()
		        {
                    applyButton.setEnabled(isInputValid());
			        refreshButton.setEnabled(true);
			        if(operations != null)
			            operations.updateButtons();
		        }
            };
            configDialog.show(model);
            return configDialog;
        } else {
            // Remaining cases take the base path, which gives null when findForm found no model
            // and otherwise a ConfigDialog set up by initDialog below.
            return super.createDialogFor(model, e);
        }
    }

    /**
     * FixedAnalogForm and G350WanPortForm models are shown with the flag set to true. Every other
     * model takes the base path, which passes false.
     */
    public void initDialog(ConfigDialog dialog, ConfigFormModel2 model, NamedElement e) {
		if( (model instanceof FixedAnalogForm)||(model instanceof G350WanPortForm)) {
			dialog.show(model, true);
			dialog.setTitle( e.getName());
		} else {
			super.initDialog(dialog, model, e);
		}
	}
    
	/**
	 * Branch order matters because instanceof also matches subclasses. Both G250 port classes come
	 * before Port10_100BaseTPower, which PortEditabilityFilter treats as a supertype of both.
	 * PortMM_Trunk_V7, which the configuration factory casts to PortMM, comes before PortMM.
	 */
	public ConfigFormModel2 findForm(final NamedElement element) {
        if (element instanceof Port10_100BaseTPowerG250) {
            SnmpConfigItem item = getConfigurationSNMP(element);
            if (item==null) 
				return null;
			else
				return PowerG250PortFormFactory.create(item);
        } else if(element instanceof Port10_100BaseTG250) {
            SnmpConfigItem item = getConfigurationSNMP(element);
            if (item==null) 
				return null;
			else
				return G250PortFormFactory.create(item);
        } else if (element instanceof Port10_100BaseTPower) {
            SnmpConfigItem item = getConfigurationSNMP(element);
            if (item==null) 
				return null;
			else
				return PowerPortFormFactory.create(item);
        } else if (element instanceof Port_Giga) {
            SnmpConfigItem item = getConfigurationSNMP(element);
            if (item==null) 
				return null;
			else
				return PortConfigPageFactory.buildPortConfig(item);
		} else if (element instanceof ModuleWAN) {
            // WAN modules skip configFactory. An LldpPortTable is built from the module's range
            // and bound to its agent session here. If setting the session fails, the exception is
            // only printed and the form is built anyway.
            SnmpConfigItem lldpTable = new LldpPortTable(ConfigurationFactory.rangeOf((ModuleWAN)element));
            SNMP_Session session = ((ModuleWAN)element).getAgent().getSession();
            try {
                lldpTable.setSession(session);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return WanModeDialogForm.create(lldpTable,(ModuleWAN) element);    	
		} else if (element instanceof MM314) {
            // Matches the ModuleSnmpSource that the configuration factory registers for MM314.
            ModuleSnmpSource source = (ModuleSnmpSource)getConfigurationSNMP(element);
            if (source==null)
                return null;
			else {
                // The source gets a ConfigFieldValue built from context and this element before
                // the form is created.
                source.setSource( new ConfigFieldValue(context,element));
                return SnmpFormFactory.createSnmpForm( source);
			}
		} else if (element instanceof MM316) {
            WanSnmpSource source = (WanSnmpSource)getConfigurationSNMP(element);
            if (source==null)
                return null;
			else {
                source.setSource( new ConfigFieldValue(context,element));
                return WanFormFactory.createWanForm( source);
			}
		} else if (element instanceof MM314CR) {
            ModuleSnmpSource source = (ModuleSnmpSource)getConfigurationSNMP(element);
            if (source==null)
                return null;
			else {
                source.setSource( new ConfigFieldValue(context,element));
                return SnmpFormFactory.createSnmpForm( source);
			}
		} else if (element instanceof MediaModuleG350 || element instanceof ModuleG250_IntDS1) {
            // Both classes share one configuration creator that builds an SnmpPortTree, so both
            // reach the same form.
            SnmpPortTree pTree = (SnmpPortTree)getConfigurationSNMP( element);
            if (pTree ==null)
                return null;
			else {
                pTree.addComponent( new ConfigFieldValue(context, element));
                return PortStatusForm.create( pTree, element.getName());
			}
		} else if (element instanceof Port_CC) {
            ContactSource source = (ContactSource)getConfigurationSNMP( element);
			if (source==null) 
				return null;
			else 
				return ContactClosureForm.create(source);
		} else if (element instanceof PortMM_Trunk_V7) {
            AnalogSource source = (AnalogSource)getConfigurationSNMP( element);
			if (source==null) 
				return null;
			else 
				return FixedAnalogForm.create( source, element.getName());
        } else if (element instanceof PortMM) {
            TableSource source = (TableSource)getConfigurationSNMP( element);
			if (source==null) 
				return null;
			else 
				return ItemTableForm.create( source, element.getName());
        } else if (element instanceof Port_LAN) {
            SnmpConfigItem item = getConfigurationSNMP(element);
            if (item==null) 
				return null;
			else
				return GeneralTabsForm.create(item, element.getDescription());
        } else if (element instanceof PortWAN_DS1) {
            // The serial model comes from the WANModel singleton and is read before the
            // configuration, even when the configuration turns out to be missing.
            SerialManager serialModel = getWanModel().getSerialModel();
            SnmpConfigItem item = getConfigurationSNMP(element);
            if (item==null)
				return null;
			else {
                // Passes an empty string as the second argument. createDialogFor titles this
                // port's dialog with its full description.
                G350WanPortForm form = G350WanPortForm.create(item, "", serialModel);
		        return form;
			}
		} else if (element instanceof PortWAN_V35) {
			PortWAN_V35 usp = (PortWAN_V35) element;
			// The port id indexes the serial sessions. With no session above the port, the error
			// is logged and no form is built.
			int uspIndex = usp.getId();
			AbstractPort serial = getWanModel().getSerialModel().sessionByIndex( uspIndex);
			if( serial==null) {
				LOG.error( "Can't find Serail Interface above this USP port");
				return null;
			}
			int dlci = serial.getPortId();
			SerialManager model = serial.getDeviceModel();
			// The session type picks the form. PPP sessions get a session form, frame relay gets a
			// channel form keyed by port index and DLCI, and any other type gets null.
			if( serial instanceof PPPSession)
				return PppSessionForm.create(
					(PPPSession)serial, usp, model, context);
			else if( serial instanceof FrameRelay)
				return WanChannelForm.createUspForm( uspIndex, dlci
					, model, context, usp);
			else
				return null;
        } else if (element instanceof ChannelGroup) {
            ChannelGroup channelGroup = (ChannelGroup) element;
            if (LOG.isDebugEnabled()) LOG.debug("found channelGroup "+channelGroup);

            // As with V35 ports, the type of the group's port picks a PPP or frame relay form.
            // Other port types are only logged at debug level and give null.
            if (channelGroup.getPort() instanceof PPPSession) {
                if (LOG.isDebugEnabled())
                    LOG.debug("ppp session " + channelGroup.getPort().getDescription());
                if (LOG.isDebugEnabled())
                    LOG.debug("creating tabbed form");
                return ChannelGroupFormBase.createChannelGroupForm((PPPSession) channelGroup.getPort(),context);
            } else if (channelGroup.getPort() instanceof FrameRelay) {
                return WanChannelForm.createChannelGroupForm(channelGroup.getNumber(), channelGroup.getPort().getPortId(),
                                                       channelGroup.getPort().getDeviceModel(), context);
            } else if (LOG.isDebugEnabled())
                    LOG.debug("channelGroup.getSerial() instanceof FrameRelay" + channelGroup.getPort());
            return null;
        } else if (element instanceof Port_Router)
        {
            SnmpConfigItem item = getConfigurationSNMP(element);
            if (item == null) return null;
            return G350WanEtherPortForm.createPortForm(item, element.getName());
        }
        else if (element instanceof Port_USB)
        {
            ModemPortConfig object = (ModemPortConfig)getConfigurationSNMP(element);
            if (object == null)
                return null;
            return ModemPortForm.createModemForm(object);
        } else if (element instanceof Port_Console)
        {
            ConsolePortConfig object = (ConsolePortConfig)getConfigurationSNMP(element);
            if (object == null)
                return null;
            return ConsolePortForm.createConsoleForm(object);
        }
		// Any element class not matched above, chassis included, ends here, so buildDialog gets
		// null unless createDialogFor handles that class itself.
		return null;
    }

    /**
     * Shared WANModel instance that supplies the serial model for the DS1 and V35 branches.
     */
    public WANModel getWanModel(){
		return WANModel.getInstance();
	}
}
