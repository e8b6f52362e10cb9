package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

public class GeneralTabsForm
{
	public static ConfigFormModel2 create(SnmpConfigItem source, String name)
	{
		ConfigForm general = new FieldPanelForm()
								  {
									  public String getTitle()
									  {
										  return "General";
									  }

									  public FormField[] createFields(final Configuration[] configs)
									  {
										  return new FormField[] {
												  /* 0: */ new FormField(PortLabels3.portName,configs[0].getComponent(PortLabels.portName),new LabeledTextField()),
												  /* 1: */ new FormField(PortLabels3.portType,configs[0].getComponent(PortLabels.portType),new LabeledTextField()),
												  /* 2: */ new FormField(PortLabels3.portFunctionality,configs[0].getComponent(PortLabels.portFunctionality),new LabeledTextField()),
												  /* 3: */ new FormField(PortLabels3.administrativeStatus,configs[0].getComponent(AdminSecurityLabels.adminStatus),new LabeledComboBox()),
												  /* 4: */ new FormField(PortLabels3.taggingMode,configs[0].getComponent(PortLabels.vlanMode),new LabeledComboBox()),
												  /* 5: */ new FormField(PortLabels3.vlanId,configs[0].getComponent(AdminSecurityLabels.vlanNumber),ValueConverter.INTEGER,new DualLabelPanel()),
												  /* 6: */ new FormField(PortLabels3.portPriorityLevel,configs[0].getComponent(PortLabels.priorityLevel),new LabeledComboBox()),
												  /* 7: */ new FormField(PortLabels3.autoNegotiationMode,configs[0].getComponent(PortLabels.autoNegotiation),new LabeledComboBox()),
												  /* 8: */ new FormField(PortLabels3.autoNegotiationStatus,configs[0].getComponent(PortLabels.autoNegStatus),new LabeledTextField()),
												  /* 9: */ new FormField(PortLabels3.duplexMode,configs[0].getComponent(PortLabels.duplexMode),new LabeledComboBox()),
												  /* 10: */ new FormField(PortLabels3.speedMode,configs[0].getComponent(PortLabels.portSpeed),new LabeledComboBox()),
												  /* 11: */ new FormField(PortLabels3.flowControlMode,configs[0].getComponent(PortLabels.flowControl),new LabeledComboBox()),
												  /* 12: */ new FormField(PortLabels3.operationalStatus,configs[0].getComponent(StatusConstants.operationalStatus),new LabeledTextField()),
												  /* 13: */ new FaultCountProperty(PortLabels3.faultMessages,configs[0].getComponent(StatusConstants.faultMessages))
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
												  /* 0: */ new FormField(PortLabels3.portClassification,configs[0].getComponent(PortLabels.portClassification),new LabeledComboBox())
											   };
									   }
								   };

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
