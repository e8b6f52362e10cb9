/*
 * Groups several OidSet children into one set: getOids unions the children's oids and getDependsOn
 * wraps the children's non-null dependencies in a new composite. Both are recomputed on each call
 * rather than stored. The static helpers build a two-child composite or attach an extra dependency
 * to an existing set.
 */
package unnamed;

import java.util.HashSet;
import java.util.Vector;

public class CompositeOids extends OidSet {
	public Vector children = new Vector();
	
	public CompositeOids() {
	}
	
	public CompositeOids(Vector children) {
		addAll(children);
	}
	
	public CompositeOids(OidSet left, OidSet right) {
		add(left);
		add(right);
	}
	
	public void add(OidSet child) {
		// Null children are dropped, so the two-argument constructor accepts a missing side; for
		// example, combine(a, null) holds only a.
		if (child == null) return;
		children.addElement(child);
	}
	
	public void addAll(Vector children) {
		this.children.addAll(children);
	}

	public OidSet getDependsOn() {
		OidSet child;
		Vector dependsOn = new Vector();
		for (int i = 0; i < children.size(); i++) {
			child = (OidSet)children.elementAt(i);
			if (child.getDependsOn() != null)
				dependsOn.addElement(child.getDependsOn());
		}
		
		// Returning null rather than an empty composite lets performMode skip the dependency pass
		// entirely.
		if (dependsOn.isEmpty()) return null;
		
		return new CompositeOids(dependsOn);
	}

	public HashSet getOids() {
		
		HashSet oids = new HashSet();
		OidSet child;
		for (int i = 0; i < children.size(); i++) {
			child = (OidSet)children.elementAt(i);
			try {
			oids.addAll(child.getOids());
			} catch (Exception e) {
				// children whose oids cannot be retrieved are skipped
			}
		}
		
		return oids;
	}
	
	public boolean isEmpty2() {
		return children.isEmpty();
	}

	public static OidSet combine(OidSet left, OidSet right) {
		return new CompositeOids(left, right);
	}
	
	public static OidSet withDependency(final OidSet oids, final OidSet dependsOn) {
		return new OidSet() {
			public HashSet getOids() { return oids.getOids(); }
			public OidSet getDependsOn() {
				return new CompositeOids(oids.getDependsOn(), dependsOn);
			}
		};
	}

	
}
