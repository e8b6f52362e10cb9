/*
 * A toolbar entry bound to one named value. It builds its own component, keeps a numeric state set
 * by the toolbar, and passes user triggers to its listeners as ActionEvents whose source is the
 * item itself.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public abstract class ToolbarItem implements ActionListener
{
	public String id;
	public NamedValue property;
	public Component component;
	public String label = null;

	/**
	 * As toString reads them: 1 insensitive, 2 undetermined, 3 off, 4 on; the constructor sets 0.
	 */
	public byte state;

	/**
	 * a list of Listeners that are informed if the meaning of this item is triggered
	 */
	public Vector listeners = new Vector();

	public ToolbarItem(String id, String label, NamedValue prop)
	{
		property = prop;
		this.label = label;
		this.id = id;
		state = 0;
		// createComponent and refresh are subclass overrides called from this constructor, so they
		// run before the subclass's own fields are initialized.
		component = createComponent();
		refresh();
	}

	public String getId()
	{
		return id;
	}

	public NamedValue getProperty()
	{
		return property;
	}

	public Component getComponent()
	{
		return component;
	}

	public void setState(byte newState)
	{
		state = newState;
	}

	/**
	 * @param listener the listener to be informed when the item is triggered by the user
	 */
	public void addListener(ActionListener listener)
	{
		if (listener != null)
		{
			listeners.add(listener);
		}
		// activate runs when the list holds exactly one listener after the call, which is the case
		// on the first registration.
		if (listeners.size() == 1)
		{
			activate();
		}
	}

	public void fireAction()
	{
		// The command string is the property name; GetSetToolbar casts the source back to
		// ToolbarItem.
		ActionEvent event =
			new ActionEvent(this, 0,
				getProperty().getName());
		for (int i = 0; i < listeners.size(); i++)
		{
			((ActionListener) listeners.get(i)).actionPerformed(event);
		}
	}

	public String toString()
	{
		String stateString;
		if (state == 1)
		{
			stateString = "insensitive";
		}
		else if (state == 3)
		{
			stateString = "off";
		}
		else if (state == 4)
		{
			stateString = "on";
		}
		else if (state == 2)
		{
			stateString = "undetermined";
		}
		else
		{
			stateString = "unknown";
		}
		return "Item " + getProperty().getName() + " "
			+ getProperty().getValue() + " " + stateString;
	}


	/**
	 * refresh view
	 */
	abstract public void refresh();

	public abstract void activate();

	public abstract Component createComponent();
}
