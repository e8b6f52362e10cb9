/*
 * Builds the same two-tab General and PoE panel as SnmpFormFactory.createSnmpForm, with identical
 * fields, but takes a WanSnmpSource. WanSnmpSource adds no components over ModuleSnmpSource, so
 * ModuleSnmpSource.createComponent serves every field. Each form is loaded in its own try block,
 * so a failure is printed and the other form still loads. Extending SnmpFormFactory also makes its
 * static createSnmpForm reachable through this class.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

public class WanFormFactory extends SnmpFormFactory
{
    	/**
    	 * Accepts the narrower WanSnmpSource type; the returned panel has an empty title.
    	 */
    	public static TabbedConfigPanel createWanForm(WanSnmpSource agent)
    	{
            ConfigForm generalForm = 
                new FieldPanelForm() {
                    public String getTitle() {
                        return ModuleFieldLabels.general;
                    }

                    // Operational Status asks for StatusConstants.propagateStatus, the id reported
                    // by the ConfigFieldValue that ModuleSnmpSource.setSource adds.
                    public FormField[] createFields(Configuration[] configs) {
                    	
                    	FormField[] formFields = new FormField[]{
                                new FormField(ModuleFieldLabels.slotId,
                                              configs[0].getComponent(ChassisFieldLabels.moduleNumber),
                                              new LabeledTextField()),
                                new FormField(ModuleFieldLabels.moduleDescription,
                                              configs[0].getComponent(ChassisFieldLabels.moduleDescription),
                                              new LabeledTextField()),
                                new FormField(ModuleFieldLabels.configurationSymbol,
                                              configs[0].getComponent(ChassisFieldLabels.configurationSymbol),
                                              new LabeledTextField()),
                                new FormField(ModuleFieldLabels.operationalStatus,
                                              configs[0].getComponent(StatusConstants.propagateStatus),
                                              new LabeledTextField()),
                                new FaultCountProperty(ModuleFieldLabels.faultMessages,
                                        configs[0].getComponent(StatusConstants.faultMessages))
                        };
                    	
                        return formFields;
                    }
                };
                
                ConfigForm poeform = 
                new FieldPanelForm() {
                    public String getTitle() {
                        return ModuleFieldLabels.poe;
                    }

                    // The usage-threshold field carries ValueConverter.INTEGER, and the row it
                    // binds checks values against bounds 1 and 99.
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
                                              new LabeledComboBox())
                    			};
                    
                        return formFields;
                    }
                };
                
                // General loads before PoE; a failed load still leaves that form in the panel
                // built below.
                try {
                    generalForm.loadConfiguration(agent);
                } catch (Exception e) {
                     e.printStackTrace();
                }

                try {
                	poeform.loadConfiguration(agent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Array order fixes the tab order: General is tab 0 and PoE is tab 1.
                TabbedConfigPanel simpleForm = new  TabbedConfigPanel(new ConfigFormModel2[] {
                        generalForm,  
                        poeform}) {
                    public String getTitle() {
                        return "";
                    }
                };
                	return simpleForm;

        }
}
