/*
 * Tracks overlapping activities by key: it shows the latest message in a status display and turns
 * on a busy glass pane while any blocking activity is open. showActivity adds or updates an entry
 * and clearActivity removes it. keys and messages are parallel vectors and are always changed
 * together at the same index. Busy is switched on when the first blocking key appears and off when
 * none remain.
 */
package jaltatia.util;

import jaltatia.javalog.LogManager;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import lucent.util.ViewUtils;

import unnamed.StringHandler;

public class ActivityFeedback {

	public ActivityFeedback(StringHandler statusDisplay) {
		keys = new Vector();
		messages = new Vector();
		blockingKeys = new Vector();
		components = new HashMap();
		this.statusDisplay = statusDisplay;
	}

	public synchronized void showActivity(Object key, String message, boolean canBusy, Component component) {

		if (component != null) {
			components.put(key, component);
		}

		if (!keys.contains(key)) {
			keys.addElement(key);
			messages.addElement(message);
			if (canBusy) {
				blockingKeys.add(key);
			}
		}
		else {
			messages.setElementAt(message, keys.indexOf(key));
		}

		if (canBusy) {
			// Busy is switched on only when the blocking set has exactly one key; showing that
			// same key again also reaches this point.
			if (blockingKeys.size() == 1) {
				setBusy(component, true);
			}
		}

		statusDisplay.onInfo(message);
	}

	public synchronized void clearActivity(Object key, String message, boolean success) {
		int index = keys.indexOf(key);
		if (index != -1) {
			keys.removeElementAt(index);
			messages.removeElementAt(index);
			blockingKeys.remove(key);
		}

		Component component = (Component) components.get(key);
		// Busy is switched off whenever no blocking keys remain, even if this key was unknown or
		// never blocking.
		if (blockingKeys.isEmpty()) {
			setBusy(component, false);
		}
		components.remove(key);

		// Shows the message of the most recently added remaining activity; only when none are left
		// is the passed message used, as a warning on success and an error otherwise.
		if (!keys.isEmpty()) {
			message = (String) messages.get(messages.size() - 1);
			statusDisplay.onInfo(message);
		}
		else {
			if (success) {
				statusDisplay.onWarning(message);
			}
			else {
				statusDisplay.onError(message);
			}
		}
	}
	
	/**
	 * The glass pane is found once, from the first component passed, and reused for every later
	 * component.
	 */
	public void setBusy(Component component, boolean flag) {
		if (glassPane == null) {
			try {
				glassPane = ViewUtils.a(component).getGlassPane();
			} catch (Exception ex) {
				LogManager.getDefaultLog().error
				("Failed in: ActivityFeedback.setHourGlassEnabled ", ex);
			}
			if (glassPane == null) {
				LogManager.getDefaultLog().error
				("NO glasspane for component " + component);
				return;
			}
		}
		glassPane.setVisible(flag);
		
		try {
			ViewUtils.a(component, flag);
		} 
		catch (Exception ex) {
			LogManager.getDefaultLog().error("Could not set hour glass for component " + 
					component + " to " + flag, ex);
			glassPane.setVisible(false);
		}

	}

	public Vector keys;
	public Vector messages;
	public Vector blockingKeys;
	public Map components;
	public StringHandler statusDisplay;
	public Component glassPane;
}
