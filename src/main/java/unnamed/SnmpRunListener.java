/*
 * Callbacks VlanNetwork fires when each SNMP run starts and ends.
 */
package unnamed;

public interface SnmpRunListener {

	void onStart();

	void onEnd();
}
