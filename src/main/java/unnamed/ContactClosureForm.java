package unnamed;

import jaltatia.config.Configuration;
import jaltatia.config.form.ConfigForm;

import java.awt.Insets;

import javax.swing.JPanel;

/**
*  Displays the Contact Closure Form
*   List
*       1. Description
*       2. Port Type
*       -- Contact Closure #1 ---
*       3.  Administrative State
*       4.  Pulse Duration
*       5.  Current State
*       -- Contact Closure #2 ---
*       6.  Administrative State
*       7.  Pulse Duration
*       8.  Current State
*/
public class ContactClosureForm extends FieldPanelForm
{
	/**
	* Create a Contact Closure Form
	**/
	public static ConfigFormModel2 create(ContactSource source)
	{
		// Loading failures are only printed. The form is returned either way, possibly without
		// loaded values.
		ConfigForm instance = new ContactClosureForm();
		try {
			instance.loadConfiguration(source);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return instance;
	}

	/**
	* Return as the title of the Contact Closure Form
	**/
	public String getTitle()
	{
		return "Contact Closure";
	}


	/**
	*  Create the component fields for the "Contact Closure Form"
	*	List
	*       1. Description
	*       2. Port Type
	*       -- Contact Closure #1 ---
	*       3.  Administrative State
	*       4.  Pulse Duration
	*       5.  Current State
	*       -- Contact Closure #2 ---
	*       6.  Administrative State
	*       7.  Pulse Duration
	*       8.  Current State
	**/
	public FormField[] createFields(final Configuration[] configs)
	{
		// Fields 2-4 and 5-7 share the same labels and differ only in their component ids.
		// createPanel separates them under the "Contact 1" and "Contact 2" titles.
		return new FormField[] {
				/* 0: */ new FormField("Description", configs[0].getComponent(PortLabels.portDescription), new LabeledTextField()),
				/* 1: */ new FormField("Port Type", configs[0].getComponent(PortLabels.portType), new LabeledTextField()),
				/* 2: */ new FormField(DeviceFieldLabels.adminState, configs[0].getComponent(MediaGatewayLabels.contactClosureAdminState1), new LabeledComboBox()),
				/* 3: */ new FormField(DeviceFieldLabels.pulseDuration, configs[0].getComponent(MediaGatewayLabels.contactClosurePulseDuration1), ValueConverter.INTEGER, new LabeledTextField()),
				/* 4: */ new FormField(DeviceFieldLabels.currentState, configs[0].getComponent(MediaGatewayLabels.contactClosureStatus1), new LabeledTextField()),
				/* 5: */ new FormField(DeviceFieldLabels.adminState, configs[0].getComponent(MediaGatewayLabels.contactClosureAdminState2), new LabeledComboBox()),
				/* 6: */ new FormField(DeviceFieldLabels.pulseDuration, configs[0].getComponent(MediaGatewayLabels.contactClosurePulseDuration2), ValueConverter.INTEGER, new LabeledTextField()),
				/* 7: */ new FormField(DeviceFieldLabels.currentState, configs[0].getComponent(MediaGatewayLabels.contactClosureStatus2), new LabeledTextField())
		};
	}

	/**
	*  Create as a "blank" Panel the layout for the Contact Closure fields.
	**/
	public JPanel createPanel(FormField[] fields)
	{
		// One Insets object is returned on every getInsets call, giving a 5 pixel margin on each
		// side.
		final Insets margins = new Insets(5, 5, 5, 5);
		javax.swing.JPanel panel = new JPanel()
					   {
						   public Insets getInsets()
						   {
							   return margins;
						   }
					   };
		// Fields are looked up by component id in configurations[0], not taken from the fields
		// argument. Each id used here must also be created in createFields.
		FormField[] first = {getField(configurations[0], PortLabels.portDescription),
							 getField(configurations[0], PortLabels.portType)};
		FormField[] second = {getField(configurations[0], MediaGatewayLabels.contactClosureAdminState1),
							  getField(configurations[0], MediaGatewayLabels.contactClosurePulseDuration1),
							  getField(configurations[0], MediaGatewayLabels.contactClosureStatus1)};
		FormField[] third = {getField(configurations[0], MediaGatewayLabels.contactClosureAdminState2),
							 getField(configurations[0], MediaGatewayLabels.contactClosurePulseDuration2),
							 getField(configurations[0], MediaGatewayLabels.contactClosureStatus2)};

		// create all of the panels and assemble the window

		JPanel firstPanel = layoutFields(panel, first, getPanelSize());

		// Built with a null parent so they can be added to firstPanel below.
		JPanel secondPanel = layoutTitledFields(null, second, getPanelSize(), "Contact 1");
		JPanel thirdPanel = layoutTitledFields(null, third, getPanelSize(), "Contact 2");
		// build up in the main window
		firstPanel.add(secondPanel);
		firstPanel.add(thirdPanel);

		// The returned panel is the scroll-pane wrapper, not the inset panel created above.
		panel = wrapInScrollPane(firstPanel, new Insets(0, 0, 0, 0));

		return panel;
	}
}
