/*
 * Drives a toolbar of tri-state property items for the configurations currently selected. A
 * selection change reverts pending edits, marks every item insensitive and schedules applyChanges
 * 500 ms later; applyChanges runs SnmpExecutor.performAuto and recomputes each item's state.
 * Pressing an item writes its property into every selected configuration. Apply sends the changed
 * groups and then reverts the local edits, while cancel only reverts. The pending and updating
 * flags are shared with the SNMP and config-change callbacks.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;
import jaltatia.util.ActivityFeedback;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.plaf.metal.MetalToolBarUI;

import lucent.util.ViewUtils;

public class GetSetToolbar implements SelectionListener, ConfigChangeListener, SnmpHandler
{
	private final static Log LOG = LogManager.getLogger("jaltatia.dm.getset.GetSetManager");
	/**
	 * Maps each selected object to its Configuration; ConfigLookup caches the results, so repeated
	 * loops over configs reuse one lookup per object.
	 */
	public ConfigLookup configLookup = null;
	public ItemGroup[] groups = null;
	/**
	 * The name of every group in order, passed to performAuto.
	 */
	public Vector itemNames = null;

	/**
	 * Maps group name <code>String->ItemGroup instance</code>
	 */
	public Map groupsByName = null;

	public JToolBar toolBar = null;
	public List configs = new Vector();

	/**
	 * Schedules refreshTask; while a task is pending, item presses are ignored.
	 */
	public Delayer delayTimer = null;
	public Runnable refreshTask = null;
	public Runnable updateTask = null;

	public JButton applyButton = null;
	public JButton cancelButton = null;
	public ActivityFeedback feedback = null;
	/**
	 * Set when applyChanges fails, so later SNMP responses and config changes retry through
	 * refreshAfterDelay instead of recomputing states at once.
	 */
	public boolean pending = false;
	/**
	 * True while SNMP work runs, so onConfigChanged ignores the resulting events; it starts true
	 * and is cleared only at the end of applyChanges or applyAll.
	 */
	public boolean updating = true;

	public void initialize(ItemGroup[] groups, ConfigLookup httab)
	{
		initializeWithFeedback(groups, httab, null);
	}

	public void initializeWithFeedback
		(ItemGroup[] groups,
		 ConfigLookup httab,
		 ActivityFeedback feedback)
	{
		this.feedback = feedback;
		this.groups = groups;
		itemNames = new Vector();

		configLookup = httab;
		// This fallback maps every object to null, so loops that check for null skip it and
		// getChangedProperties yields an empty set.
		if (configLookup == null)
		{
			configLookup = new ConfigLookup()
			{
				public Object compute(Object obj)
				{
					return null;
				}
			};
		}

		applyButton = new JButton("apply")
		{
			public Dimension getMaximumSize()
			{
				Dimension d = super.getMaximumSize();
				d.height = 29;
				return d;
			}
		};
		cancelButton = new JButton("cancel")
		{
			public Dimension getMaximumSize()
			{
				Dimension d = super.getMaximumSize();
				d.height = 29;
				return d;
			}
		};
		delayTimer = new Delayer();

		refreshTask = new Runnable()
		{
			public void run()
			{
				applyChanges();
			}
		};

		updateTask = new Runnable()
		{
			public void run()
			{
				resetItems();
			}
		};

		// buildToolBar reads only groups, so groupsByName can be filled afterwards, but it must
		// exist before any button press looks up a group.
		buildToolBar();
		groupsByName = new Hashtable();
		for (int i = 0; i < groups.length; i++)
		{
			groupsByName.put(groups[i].getName(), groups[i]);
			itemNames.add(groups[i].getName());
		}
	}

	public void buildToolBar()
	{
		toolBar = new JToolBar();
		// Empty dragTo and floatAt keep the toolbar from being dragged or floated.
		toolBar.setUI(new MetalToolBarUI()
		{
			public void dragTo(Point p, Point p2)
			{
			}

			public void floatAt(Point p, Point p2)
			{
			}
		});
		toolBar.setFloatable(false);
		HelpLauncher.setHelpId(toolBar, getToolbarName());
		ActionListener l = new ActionListener()
		{
			public void actionPerformed(ActionEvent ev)
			{
				onButtonPressed(ev);
			}
		};
		for (int i = 0; i < groups.length; i++)
		{
			// A group with its own component shows that component instead of its items'
			// components; the items still receive the press listener and start insensitive (state
			// 1).
			Component customComp = groups[i].getComponent();
			if (customComp != null)
			{
				toolBar.add(customComp);
			}
			List l2 = groups[i].getItems();
			for (int j = 0; j < l2.size(); j++)
			{
				ToolbarItem hti = (ToolbarItem) l2.get(j);
				hti.addListener(l);
				hti.setState((byte) 1);
				if (customComp == null)
				{
					toolBar.add(hti.getComponent());
				}
			}
			toolBar.addSeparator();
		}
		SwingUtilities.invokeLater(updateTask);

		// configure apply/cancel buttons
		ActionListener applyCancel = new ActionListener()
		{
			public void actionPerformed(ActionEvent ev)
			{
				AbstractButton button = (AbstractButton) ev.getSource();
				// The buttons are told apart by their text, so any button other than apply
				// reverts.
				if (button.getText().equals("apply"))
				{
					applyAll();
				}
				else
				{
					revertAndUpdate();
				}
			}
		};
		applyButton.addActionListener(applyCancel);
		cancelButton.addActionListener(applyCancel);
		// init sensitivity of buttons
		toolBar.add(applyButton);
		toolBar.add(cancelButton);
		hideButtons();

		ViewUtils.refreshAll();
	}

	public void resetItems()
	{
		for (int i = 0; i < groups.length; i++)
		{
			List items = groups[i].getItems();
			for (int j = 0; j < items.size(); j++)
			{
				ToolbarItem hti = (ToolbarItem) items.get(j);
				hti.refresh();
			}
		}
	}

	public String getToolbarName()
	{
		return "Using_the_Get_Set_Toolbar";
	}

	/**
	 * applies the item's property to every selected configuration
	 * and updates the buttons.
	 */
	public void onButtonPressed(ActionEvent event)
	{
		// While a delayed refresh is pending, the press is dropped and the item is refreshed so
		// its view returns to its stored state.
		ToolbarItem item = (ToolbarItem) event.getSource();
		if (delayTimer.hasPendingTask())
		{
			if (LOG.isDebugEnabled())
			{
				LOG.debug("on delay - ignoring button press");
			}
			item.refresh();
			return;
		}

		List l = configs;
		((ItemGroup) groupsByName.get(item.getProperty().getName())).getItems();

		/*
		* for each of the selected objects
		*
		*/
		for (int i = 0; i < l.size(); i++)
		{
			Configuration cp = (Configuration) configLookup.get(l.get(i));
			cp.applyProperty(item.getProperty());
		}

		/*
		* update the items
		*/
		updateButtons();
	}

	/**
	 * we don't handle requests
	 */
	public void handleRequest(SNMP_Session session, SnmpRequest req)
	{
		// we don't care about requests
	}

	/**
	 * we wait at least 0.5 seconds after the last response
	 * before resynchronizing the buttons
	 */
	public void handleResponse(SNMP_Session session, SnmpRequest req, SnmpException exception)
	{
		// Responses matter only after a failed applyChanges; each one schedules another delayed
		// refresh.
		if (pending)
		{
			refreshAfterDelay(configs);
		}
	}

	/**
	 * we don't handle errors
	 */
	public void handleError(SNMP_Session session, SnmpRequest req, SnmpException exception)
	{
	}

	public JToolBar getToolBar()
	{
		return toolBar;
	}

	public void showButtons()
	{
		applyButton.setVisible(true);
		cancelButton.setVisible(true);
	}

	public void hideButtons()
	{
		applyButton.setVisible(false);
		cancelButton.setVisible(false);
	}

	public void markInsensitive()
	{
		for (int i = 0; i < groups.length; i++)
		{
			List items = groups[i].getItems();
			for (int j = 0; j < items.size(); j++)
			{
				ToolbarItem tbi = (ToolbarItem) items.get(j);
				tbi.setState((byte) 1);
			}
		}
		SwingUtilities.invokeLater(updateTask);
	}

	public boolean hasChanges()
	{
		// Returns true at the first group property found modified in any selected configuration;
		// lookups that yield null are skipped.
		if (configs == null)
		{
			return false;
		}
		for (int i = 0; i < groups.length; i++)
		{
			String groupName = groups[i].getName();
			List l = configs;
			for (int j = 0; j < l.size(); j++)
			{
				Configuration cp = (Configuration) configLookup.get(l.get(j));
				if (cp != null)
				{
					Property cp2 = cp.getComponent(groupName);
					if ((cp2 != null) && (cp2.isModified()))
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	public void onConfigChanged(final Vector temp, String propName, Object old)
	{
		// Events raised by this toolbar's own SNMP work are ignored; other changes recompute
		// states now, or after a delay when the last apply failed.
		if (updating) return;
		if (!pending)
		{
			updateButtons();
		}
		else
		{
			refreshAfterDelay(configs);
		}
	}

	public boolean canChange(SelectionModel selectionModel)
	{
		if (hasChanges())
		{
			// Asks only when edits exist; any answer except yes, including closing the dialog,
			// keeps the current selection.
			int choice = JOptionPane.showConfirmDialog
				(ViewUtils.getDialogParent(toolBar), "The changes that you have made in the Get/Set Toolbar will be lost.\nDo you want to continue?", "", JOptionPane.YES_NO_OPTION);
			switch (choice)
			{
				case JOptionPane.YES_OPTION:
					return true;
				default:
					return false;
			}
		}
		return true;
	}

	public void onChange(SelectionModel selectionModel)
	{
		// Reverting must come before configs is replaced, because revertAll clears edits on the
		// configurations held in configs.
		revertAndUpdate();

		configs = selectionModel.getItems();
		refreshAfterDelay(configs);
	}

	/**
	 * set insensitive and queue applying changes
	 */
	public void refreshAfterDelay(List temp)
	{
		// Items go insensitive at once; with a null or empty selection nothing is scheduled, so
		// they stay insensitive.
		markInsensitive();
		if ((temp != null) && (!temp.isEmpty()))
		{
			delayTimer.schedule(refreshTask, 500);
		}
	}

	public void applyChanges()
	{
		Set checkedProps = getChangedProperties();
		// Cleared before the work, so only a failure below sets it again.
		pending = false;
		if (checkedProps == null)
		{
			LOG.error("configs are null!");
			return;
		}

		if (feedback != null)
		{
			feedback.showActivity(this, "Busy", false, getToolBar());
		}
		try
		{
			updating = true;
			SnmpExecutor.performAuto(checkedProps, itemNames, true, false, null);

			updateButtons();
			updateButtons();
		}
		catch (Exception e)
		{
			// On failure the items stay insensitive, and pending makes the next SNMP response or
			// config change retry.
			markInsensitive();
			pending = true;
			LOG.error("", e);
		}
		updating = false;
		if (feedback != null)
		{
			feedback.clearActivity(this, pending ? "Communication failed" : "Idle", pending);
		}
	}

	public void updateButtons()
	{
		// An empty selection leaves nothing to compare, so item states and apply/cancel visibility
		// stay as they are.
		if ((configs == null) || (configs.isEmpty())) return;
		for (int i = 0; i < groups.length; i++)
		{
			updateGroup(groups[i]);
		}
		if (hasChanges())
		{
			showButtons();
		}
		else
		{
			hideButtons();
		}
	}

	public void updateGroup(ItemGroup group)
	{
		List items = group.getItems();
		for (int j = 0; j < items.size(); j++)
		{
			ToolbarItem tbi = (ToolbarItem) items.get(j);
			NamedValue property = tbi.getProperty();

			// allOff is cleared when a configuration is available, lacks the property, or holds it
			// read-only. Both flags are cleared when a configuration is missing, rejects the
			// property or reports it unchanged. allOn is also cleared when a configuration's value
			// differs from the item's, with null counting as different from non-null. Example: two
			// configurations that accept and change the property with equal values give on (4); if
			// one value differs and neither is available, the item is off (3); otherwise it is
			// insensitive (1).
			boolean allOn = true;
			boolean allOff = true;
			NamedValue temp = new NamedValue(property.getName());

			List l = configs;
			for (int k = 0; k < l.size(); k++)
			{
				Configuration cp = (Configuration) configLookup.get(l.get(k));
				// a selected config that is unavailable for writing or lacks the property rules out "off"
				if ((cp != null) && ((cp.isAvailable())
					|| (!cp.hasComponent(property.getName()))
					|| (cp.getComponent(property.getName()).isReadOnly())))
				{
					allOff = false;
				}
				if ((cp == null) || (!cp.acceptsProperty(property)) || (!cp.isPropertyChanged(property.getName())))
				{
					// one of them does not accept the property, so it's insensitive
					allOn = false;
					allOff = false;
				}
				if (cp != null)
				{
					cp.fillProperty(temp);
					Object one = property.getValue();
					Object other = temp.getValue();
					if ((one == null) && (other != null))
					{
						allOn = false;
					}
					else
					{
						if ((one != null) && (other == null))
						{
							allOn = false;
						}
						else if ((other != null) && !other.equals(one))
						{
							allOn = false;
						}
					}
				}
			}

			if (allOn)
			{
				tbi.setState((byte) 4);
			}
			else if (allOff)
			{
				tbi.setState((byte) 3);
			}
			else
			{
				tbi.setState((byte) 1);
			}
		}
		SwingUtilities.invokeLater(updateTask);
	}

	public void applyAll()
	{
		/* applies all changed properties of the selected configurations
		 */
		ViewUtils.runTask(new Runnable()
		{
			public void run()
			{
				// Null means an empty selection, so nothing is sent and updating keeps its value.
				Set checkedMedia = getChangedProperties();
				if (checkedMedia == null) return;
				try
				{
					updating = true;
					// Only groups with local edits are sent; on success the edits are cleared so
					// the items show the stored values.
					SnmpExecutor.performSimple(checkedMedia, collectChangedNames(), false, null);
					revertAll();
				}
				catch (Exception ex)
				{
					// The error dialog appears only while the toolbar is displayable; the
					// exception is logged either way.
					if (toolBar.isDisplayable())
					{
						JOptionPane.showMessageDialog(ViewUtils.getDialogParent(toolBar),
							"At least one property could not be changed.");
					}
					getLogger().error("", ex);
				}
				updateButtons();
				updating = false;
			}
		}, toolBar);

	}

	public Vector collectChangedNames()
	{
		Vector names = new Vector();
		for (int i = 0; i < groups.length; i++)
		{
			String groupName = groups[i].getName();
			List l = configs;
			for (int j = 0; j < l.size(); j++)
			{
				Configuration MediumProperty = (Configuration) configLookup.get(l.get(j));
				if (MediumProperty == null)
				{
					continue;
				}
				Property cp2 = MediumProperty.getComponent(groupName);
				// The break stops at the first configuration with an edit, so each group name is
				// added at most once.
				if ((cp2 != null) && (cp2.isModified()) && (!names.contains(groupName)))
				{
					names.add(groupName);
					break;
				}
			}
		}
		return names;
	}

	public void revertAll()
	{
		for (int i = 0; i < groups.length; i++)
		{
			String groupName = groups[i].getName();

			List l = configs;
			for (int j = 0; j < l.size(); j++)
			{
				Configuration MediumProperty = (Configuration) configLookup.get(l.get(j));
				if (MediumProperty == null)
				{
					continue;
				}
				Property cp = MediumProperty.getComponent(groupName);
				if (cp != null)
				{
					// Drops both the user's value and the cached actual value, so the next read
					// recomputes it.
					cp.clearValue();
					cp.resetActualValue();
				}
			}
		}
	}

	public Set getChangedProperties()
	{
		// Null signals an empty selection; a non-empty selection with no SNMP configurations
		// yields an empty set.
		if ((configs == null) || (configs.isEmpty())) return null;
		Set checkedProps = new java.util.HashSet();
		List l = configs;
		for (int j = 0; j < l.size(); j++)
		{
			Object medium = configLookup.get(l.get(j));
			if (medium instanceof SnmpConfigItem)
			{
				checkedProps.add(medium);
			}
		}
		return checkedProps;
	}

	public void revertAndUpdate()
	{
		revertAll();
		updateButtons();
	}

	public static Log getLogger()
	{
		return LOG;
	}
}
