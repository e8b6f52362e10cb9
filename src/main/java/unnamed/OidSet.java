/*
 * Abstract node in a chain of SNMP variable bindings: each set exposes its own VarBinds and an
 * optional set it depends on. performMode walks that chain depth first and sends the dependencies'
 * requests before its own. In dependency mode it builds a GET of all oids; in oid mode it builds a
 * SET of only the values that differ from the session's value cache. The perform wrappers only fix
 * the mode and default the timeout to -1.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

public abstract class OidSet {
	public static byte MODE_OIDS = 0;
	public static byte MODE_DEPENDENCIES = 1;
	
	public abstract HashSet getOids();
	public abstract OidSet getDependsOn();

	public HashSet toSet() {
		return getOids();
	}
	
	public String toString() {
		return new StringBuffer() //
				.append("Oids: ") //
				.append(getOids()) //
				.append(", dependsOn: ") //
				.append(getDependsOn()) //
				.toString();
	}
	
	public void performPrimary(SNMP_Session session, boolean writeSnmp, ExceptionHandler handler) throws Exception {
		performPrimaryAt(session, -1, writeSnmp, handler);
	}
	
	public void performPrimaryAt(SNMP_Session session, int timeout, boolean writeSnmp, ExceptionHandler handler) throws Exception {
		performMode(session, MODE_OIDS, timeout, writeSnmp, handler);
	}
	
	public void performDependencies(SNMP_Session session, boolean writeSnmp, ExceptionHandler handler) throws Exception {
		performDependenciesAt(session, -1, writeSnmp, handler);
	}
	
	public void performDependenciesAt(SNMP_Session session, int timeout, boolean writeSnmp, ExceptionHandler handler) throws Exception {
		performMode(session, MODE_DEPENDENCIES, timeout, writeSnmp, handler);
	}
	
	public void performMode(SNMP_Session session, byte mode, int timeout, boolean writeSnmp, ExceptionHandler handler) throws Exception {
		// The dependency is handled first, so for a chain where A depends on B and B depends on C,
		// the requests go out C, then B, then A.
		OidSet dependencyOids = getDependsOn();
		
		if (dependencyOids != null)
			dependencyOids.performMode(session, mode, timeout, writeSnmp, handler);

		HashSet oids = getOids();
		if (oids == null || oids.isEmpty()) return;
		
		SnmpRequest snmpRequest;
		if (mode == MODE_DEPENDENCIES) {
			snmpRequest = SnmpRequest.createGet(new Vector(oids));
		} else {
			// Only VarBinds whose value differs from the cached one are written; if all match, the
			// empty check below sends nothing.
			snmpRequest = SnmpRequest.createSet(changedOids(session, oids));
		}
		
		if (snmpRequest.getVarBinds().isEmpty()) return; // don't send an empty request
	
		snmpRequest.setTimeout(timeout);
		snmpRequest.setWriteSnmp(writeSnmp);
		
		session.sendAndWait(snmpRequest, handler);
	}
	
	// keeps only the oids whose value differs from the one the session already holds
	public Vector changedOids(SNMP_Session session, HashSet oids) {
		Vector changedOids = new Vector();
		VarBind cur, old;
		Iterator iterator = oids.iterator();
		while(iterator.hasNext()) {
			cur = (VarBind)iterator.next();
			old = session.getValueCache().lookup(cur);
			
			if (!valuesEqual(old, cur)) changedOids.add(cur);
		}
		return changedOids;
	}
	
	public boolean valuesEqual(VarBind a, VarBind b) {
		if (a == b) return true;
		// Null VarBinds and null values follow one rule: both null counts as equal and one null
		// does not. Values are compared only after a.equals(b) holds; for example, values 5 and 5
		// are equal, while 5 and null are not.
		if ((a == null && b != null) || (a != null && b == null)) return false;
		
		if (!a.equals(b)) return false;
		
		Object av = a.getValue();
		Object bv = b.getValue();
		if ((av == null && bv != null) || (av != null && bv == null)) return false;
		if (av == null) return true;
		
		return av.equals(bv);
	}
	
	public static OidSet of(final HashSet oids, final OidSet dependsOn) {
		return new OidSet() {
			public HashSet getOids() { return oids; }
			public OidSet getDependsOn() { return dependsOn; }
		};
	}
	
	public static OidSet ofOid(final VarBind oid, final OidSet dependsOn) {
		final HashSet oids = new HashSet(1);
		oids.add(oid);
		
		return new OidSet() {
			public HashSet getOids() { return oids; }
			public OidSet getDependsOn() { return dependsOn; }
		};
	}

	
}
