/*
 * Builds a two-tab panel for a port. The General tab has fourteen fields covering naming, status,
 * VLAN tagging, priority, auto-negotiation, duplex, speed and flow control, and the Advanced tab
 * holds the port classification alone. Both tabs are loaded from the same source and wrapped in a
 * TabbedConfigPanel titled with the given name.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

public class GeneralTabsForm
{
	public static ConfigFormModel2 create(SnmpConfigItem source, String name)
	{
		// Anonymous FieldPanelForm subclasses keep each tab's title and field list beside create,
		// so GeneralTabsForm itself holds no state.
		ConfigForm general = new FieldPanelForm()
								  {
									  public String getTitle()
									  {
										  return "General";
									  }

									  // Every field reads configs[0]. The VLAN id is parsed
									  // through ValueConverter.INTEGER and shown in a
									  // DualLabelPanel, unlike the text and combo fields around
									  // it. The last entry is a FaultCountProperty with no
									  // separate widget.
									  public FormField[] createFields(final Configuration[] configs)
									  {
										  return new FormField[] {
												  /* 0: */ new FormField(PortFieldLabels.portName,configs[0].getComponent(PortLabels.portName),new LabeledTextField()),
												  /* 1: */ new FormField(PortFieldLabels.portType,configs[0].getComponent(PortLabels.portType),new LabeledTextField()),
												  /* 2: */ new FormField(PortFieldLabels.portFunctionality,configs[0].getComponent(PortLabels.portFunctionality),new LabeledTextField()),
												  /* 3: */ new FormField(PortFieldLabels.administrativeStatus,configs[0].getComponent(AdminSecurityLabels.adminStatus),new LabeledComboBox()),
												  /* 4: */ new FormField(PortFieldLabels.taggingMode,configs[0].getComponent(PortLabels.vlanMode),new LabeledComboBox()),
												  /* 5: */ new FormField(PortFieldLabels.vlanId,configs[0].getComponent(AdminSecurityLabels.vlanNumber),ValueConverter.INTEGER,new DualLabelPanel()),
												  /* 6: */ new FormField(PortFieldLabels.portPriorityLevel,configs[0].getComponent(PortLabels.priorityLevel),new LabeledComboBox()),
												  /* 7: */ new FormField(PortFieldLabels.autoNegotiationMode,configs[0].getComponent(PortLabels.autoNegotiation),new LabeledComboBox()),
												  /* 8: */ new FormField(PortFieldLabels.autoNegotiationStatus,configs[0].getComponent(PortLabels.autoNegStatus),new LabeledTextField()),
												  /* 9: */ new FormField(PortFieldLabels.duplexMode,configs[0].getComponent(PortLabels.duplexMode),new LabeledComboBox()),
												  /* 10: */ new FormField(PortFieldLabels.speedMode,configs[0].getComponent(PortLabels.portSpeed),new LabeledComboBox()),
												  /* 11: */ new FormField(PortFieldLabels.flowControlMode,configs[0].getComponent(PortLabels.flowControl),new LabeledComboBox()),
												  /* 12: */ new FormField(PortFieldLabels.operationalStatus,configs[0].getComponent(StatusConstants.operationalStatus),new LabeledTextField()),
												  /* 13: */ new FaultCountProperty(PortFieldLabels.faultMessages,configs[0].getComponent(StatusConstants.faultMessages))
											  };
									  }
								  };
		ConfigForm advanced = new FieldPanelForm()
								   {
									   public String getTitle()
									   {
										   return "Advanced";
									   }

									   public FormField[] createFields(final Configuration[] configs)
									   {
										   return new FormField[] {
												  /* 0: */ new FormField(PortFieldLabels.portClassification,configs[0].getComponent(PortLabels.portClassification),new LabeledComboBox())
											   };
									   }
								   };

		// Each tab loads in its own try block, so a failure in the General tab is printed and the
		// Advanced tab still loads; either way both forms go into the panel.
		try
		{
			general.loadConfiguration(source);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			advanced.loadConfiguration(source);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Tabs are passed as general, then advanced. The anonymous subclass captures name so that
		// getTitle returns it.
		TabbedConfigPanel instance = new TabbedConfigPanel(new ConfigFormModel2[] {general, advanced})
									{
										private final String title = name;

										public String getTitle()
										{
											return title;
										}
									};
		return instance;
	}
}
