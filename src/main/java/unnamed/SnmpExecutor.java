/*
 * Runs SNMP operations over many config items at once. Items are grouped by session, each group's
 * oids for the given names are merged into one composite, and that composite is sent on its
 * session in dependency or oid mode. The public entry points only fix the mode, timeout and error
 * policy before delegating to performOperationWithErrorPolicy.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class SnmpExecutor {
	private static final Log log = LogManager.getLogger("jaltatia.config.snmp.ConfigSNMP_Executor");
	
	public static OidSet collectOids(Set items, byte mode, Vector itemNames) {
		CompositeOids oids = new CompositeOids();
		
		Object o;
		Iterator iter = items.iterator();
		while(iter.hasNext()) {
			o = null;
			SnmpConfigItem item = null;
			// Elements that are not SnmpConfigItem are logged and skipped; items that return null
			// are dropped by CompositeOids.add.
			try {
				item = (SnmpConfigItem)iter.next();
			} catch (Exception e) {
				log.error("Failed in: " + "getOids" + " ",
						e);
					continue;
			}

			oids.add(item.collectOids(mode, itemNames));
		}
		
		// An empty composite is returned rather than null; performing it finds no oids and sends
		// nothing.
		return oids;
	}
	
	public static void performOperation(Set items, Vector names, byte mode, int timeout, boolean writeSnmp, ExceptionHandler handler) throws Exception {
		performOperationWithErrorPolicy(items, names, mode, timeout, writeSnmp, writeSnmp, handler);
	}

	public static void performOperationWithErrorPolicy(Set items, Vector names, byte mode, int timeout, boolean writeSnmp, boolean continueOnError, ExceptionHandler handler) throws Exception {
		SessionGrouping byDevice = new SessionGrouping() {
			public Object keyOf(Object element) {
				return ((SnmpConfigItem)element).getSession();
			}
		};
		// Items that share a session are merged, so each session's oids are sent together.
		byDevice.addAll(items);
		
		Iterator iter2 = byDevice.keys().iterator();
		while(iter2.hasNext()) {
			SNMP_Session session = (SNMP_Session)iter2.next();
			Set deviceItems = byDevice.getGroup(session);
			OidSet oids;
			try {
				oids = collectOids(deviceItems, mode, names);
				
				if (mode == OidSet.MODE_DEPENDENCIES) {
					oids.performDependenciesAt(session, timeout, writeSnmp, handler);
				} else {
					oids.performPrimaryAt(session, timeout, writeSnmp, handler);
				}
			} catch (Exception e) {
				// Without continueOnError, the first failing session stops the loop and later
				// sessions are not processed. With it, the error is logged, passed to the handler
				// if there is one, and the next session runs.
				if (!continueOnError) throw e;
				log.error("Failed perform doSnmpAll!",
					e);
				if (handler != null)
					handler.onError(e);
			}
		}
	}
	
	public static void performAuto(Set items, Vector names, boolean writeSnmp, boolean continueOnError, ExceptionHandler handler) throws Exception {
		performOperationWithErrorPolicy(items, names, OidSet.MODE_DEPENDENCIES, -1, writeSnmp, continueOnError, handler);
	}
	
	public static void performIndexed(Set items, Vector names, int timeout, boolean writeSnmp, boolean continueOnError, ExceptionHandler handler) throws Exception {
		performOperationWithErrorPolicy(items, names, OidSet.MODE_OIDS, timeout, writeSnmp, continueOnError, handler);
	}
	
	public static void performSimple(Set items, Vector names, boolean writeSnmp, ExceptionHandler handler) throws Exception {
		performOperation(items, names, OidSet.MODE_OIDS, -1, writeSnmp, handler);
	}
	
	public static void performWithFlags(Set items, Vector names, boolean writeSnmp, boolean continueOnError, ExceptionHandler handler) throws Exception {
		performOperationWithErrorPolicy(items, names, OidSet.MODE_OIDS, -1, writeSnmp, continueOnError, handler);
	}
}
