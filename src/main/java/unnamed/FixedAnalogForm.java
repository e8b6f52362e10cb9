/*
 * Builds a three-field form for an analog port from the first configuration: the port identifier
 * as text, a combo box for the ETR mode and a text field for the ETR state.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

public class FixedAnalogForm extends FieldPanelForm
{
	/**
	 * Returns an anonymous subclass whose title is the given name, so the fixed "Fixed Analog"
	 * title applies only to forms built with new directly. A failed load is printed and the form
	 * is still returned.
	 */
	public static ConfigFormModel2 create(AnalogSource source, String name)
	{
		ConfigForm model = new FixedAnalogForm()
								{
									private final String title = name;

									public String getTitle()
									{
										return title;
									}
								};
		try
		{
			model.loadConfiguration(source);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return model;
	}

	public String getTitle()
	{
		return "Fixed Analog";
	}

	public FormField[] createFields(final Configuration[] configs)
	{
		return new FormField[] {
				       /* 0: */ new FormField(DeviceFieldLabels.portIdentifier,configs[0].getComponent(MediaGatewayLabels.portIdentifier),new LabeledTextField()),
				       /* 1: */ new FormField(DeviceFieldLabels.etrMode,configs[0].getComponent(MediaGatewayLabels.etrAdminState),new LabeledComboBox()),
				       /* 2: */ new FormField(DeviceFieldLabels.etrState,configs[0].getComponent(MediaGatewayLabels.etrStatus),new LabeledTextField())
			       };
	}
}
