/*
 * Keeps its fields in a table keyed by property id. By default it shows one port-identifier text
 * field, read from the first configuration and titled with the name given to create.
 */
package unnamed;

import jaltatia.config.Configuration;

import java.util.Hashtable;

public class ItemTableForm extends FieldPanelForm
{
	public String name = null;
	public Hashtable items = new Hashtable();

	public static ConfigFormModel2 create(TableSource source, String nm)
	{
		ItemTableForm instance = new ItemTableForm();
		instance.name = nm;
		try
		{
			instance.loadConfiguration(source);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return instance;
	}

	public String getTitle()
	{
		return name;
	}

	public FormField getItem(String itemId)
	{
		return (FormField)items.get(itemId);
	}

	public void addItem(FormField item)
	{
		items.put(item.getItem().getId(), item);
	}

	public void addDefaultItem(Configuration config)
	{
		addItem(new FormField(DeviceFieldLabels.portIdentifier,config.getComponent(MediaGatewayLabels.portIdentifier),new LabeledTextField()));
	}

	/**
	 * Looks the field up by MediaGatewayLabels.portIdentifier, so it is found only if that
	 * property's getId returns the same key. Adding again replaces the earlier entry for that id.
	 */
	public FormField[] createFields(final Configuration[] configs)
	{
		addDefaultItem(configs[0]);
		return new FormField[] {getItem(MediaGatewayLabels.portIdentifier)};
	}
}
