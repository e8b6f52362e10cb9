/*
 * A named, ordered group of toolbar items whose list getItems hands out live.
 */
package unnamed;

import java.awt.Component;
import java.util.List;
import java.util.Vector;

public abstract class ItemGroup
{
	public String name;
	public Vector items = new Vector();

	public ItemGroup(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public List getItems()
	{
		return items;
	}

	public void addItem2(ToolbarItem item)
	{
		items.add(item);
	}

	/**
	 * Null tells the toolbar to add each item's own component.
	 */
	public Component getComponent()
	{
		return null;
	}
}
