package unnamed;

import jaltatia.snmp.SNMP_Session;

/**
 * Resets the device after its configuration was committed: genGroupReset of the main board
 * (slot 10) set to reset(2).
 */
public class DeviceResetter {
	public static final String RESET_OID = ".1.3.6.1.4.1.81.8.1.1.8.10";
	public static final Integer RESET = new Integer(2);

	public void resetDevice(SNMP_Session session) {
		VarBind reset = new VarBind(RESET_OID);
		reset.setValue(RESET);
		try {
			session.set(reset);
		} catch (SnmpException e) {
			// the device restarts and may not answer the set
		}
	}
}
