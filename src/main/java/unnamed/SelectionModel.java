/*
 * Holds the selected items and notifies SelectionListeners when the list changes, with an optional
 * veto round first. getItems returns a copy, so callers cannot edit the selection in place.
 */
package unnamed;

import java.util.List;
import java.util.Vector;

public class SelectionModel {
	public List items = new Vector();
	public Vector listeners = new Vector();
	
	public List getItems() { return new Vector(items); }
	public void addListener(SelectionListener listener) { listeners.add(listener); }
	public void removeListener(SelectionListener listener) { listeners.remove(listener); }
	
	public boolean trySetItems(List items, boolean flag) {
		// Setting an equal list does nothing and reports success without calling listeners. When
		// flag is set, any listener whose canChange returns false cancels the change before
		// anything is stored.
		if (items.equals(this.items)) return true;
		
		if (flag) {
			for (Object listener : listeners) {
				if (!((SelectionListener)listener).canChange(this)) return false;
			}
		}
		
		this.items = new Vector(items);
		for (Object listener : listeners) {
			((SelectionListener)listener).onChange(this);
		}
		
		return true;
	}
	
	public boolean setItems(List items) {
		return trySetItems(items, true);
	}
	
	public List getSelected() { return getItems(); }
	public List getSelectedItems() { return getItems(); }
	public boolean setSelected(List items) { return setItems(items); }
	public boolean select(List items) { return setItems(items); }

	/** Tells the listeners again of the selection (its elements changed). */
	public void refresh() {
		// Iterates over a copy so that a listener may add or remove listeners while being
		// notified.
		for (Object listener : new Vector(listeners)) {
			((SelectionListener)listener).onChange(this);
		}
	}
	public void update() { refresh(); }

	public void clear() {
		setItems(new Vector());
	}
}
