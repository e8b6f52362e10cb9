/*
 * Splits elements into hash sets keyed by what the abstract keyOf returns for each one. addItem
 * and addAll route every element through keyOf, and equal elements are stored once per group.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class SessionGrouping {
	public HashMap groups = new HashMap();
	
	public abstract Object keyOf(Object element);
	
	public Set keys() { return groups.keySet(); }
	public Set getGroup(Object key) { return (HashSet)groups.get(key); }
	public void addToGroup(Object element, Object key) {
		Set group = getGroup(key);
		if (group == null) {
			group = new HashSet();
			groups.put(keyOf(element), group);
		}
		group.add(element);
	}
	
	public void addItem(Object element) {
		addToGroup(element, keyOf(element));
	}
	
	public void addAll(Collection elements) {
		Iterator iter = elements.iterator();
		while(iter.hasNext()) {
			addItem(iter.next());
		}
	}
}
