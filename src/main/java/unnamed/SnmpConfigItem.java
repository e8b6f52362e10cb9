/*
 * Configuration whose named properties are read from or written to a device over an SNMP session.
 * collectOids gathers the set or get oids of each named SnmpProperty into one composite. The
 * perform and load methods send that composite through the session, with enabled as the write
 * flag.
 */
package unnamed;

import jaltatia.config.Configuration;
import jaltatia.snmp.SNMP_Session;

import java.util.Vector;

public abstract class SnmpConfigItem extends Configuration {
	public SNMP_Session session;
	public boolean enabled = true;
	
	public void setSession(SNMP_Session session) {
		this.session = session;
	}
	
	public SNMP_Session getSession() {
		return this.session;
	}
	
	public void addItem(Property item) {
		addComponent(item);
	}

	public Object getBounds() {
		return newState();
	}

	public SnmpProperty getItem(String name) {
		try {
			return (SnmpProperty)getComponent(name);
		} catch (Exception e) {
			return null;
		}
	}
	
	public OidSet collectOids(byte mode, Vector names) {
		CompositeOids oids = new CompositeOids();
		
		for (int i = 0; i < names.size(); i++) {
			Property term = getComponent((String)names.elementAt(i));
			// Names that are missing or are not SnmpProperty are skipped; if none yields oids, the
			// result is null, so callers check for null before sending.
			if (!(term instanceof SnmpProperty)) continue;
			
			OidSet newOids = null;
			if (mode == OidSet.MODE_OIDS) {
				newOids = ((SnmpProperty)term).getSetOids();
			} else {
				newOids = ((SnmpProperty)term).getGetOids();
			}
			if (newOids != null) oids.add(newOids);
		}
		if (oids.isEmpty2()) return null;

		return oids;
	}
	
	public OidSet primaryOids(Vector names) {
		return collectOids(OidSet.MODE_DEPENDENCIES, names);
	}
	
	public OidSet dependencyOids(Vector names) {
		return collectOids(OidSet.MODE_OIDS, names);
	}
	
	public void loadFrom(ExceptionHandler handler) throws Exception {
		this.refreshComponents();
		super.loadFrom(handler);
		// Runs after the inherited load, using the selected names.
		performDependencies(getSelectedNames(), handler);
	}
	
	public void performDependencies(Vector names, ExceptionHandler handler) throws Exception {
		OidSet oids = dependencyOids(names);
		if (oids != null) oids.performPrimary(session, enabled, handler);
	}
	
	public void loadNames(Vector names, ExceptionHandler handler) throws Exception {
		OidSet oids = primaryOids(names);
		if (oids != null) oids.performDependencies(getSession(), enabled, handler);
	}

}
