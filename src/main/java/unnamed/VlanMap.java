/*
 * Interns Vlan objects keyed by themselves; each lookup builds a fresh Vlan for the id, so
 * matching depends on Vlan's equals and hashCode.
 */
package unnamed;

public class VlanMap extends InternTable {

	public VlanNetwork network;

	public VlanMap(VlanNetwork network) {
		this.network = null;
		this.network = network;
	}

	public Vlan getOrCreateVlan(int id) {
		return (Vlan) intern(newVlan(id));
	}

	public Vlan findVlan(int id) {
		return (Vlan) get(newVlan(id));
	}

	public Vlan getVlan(int id) {
		return findVlan(id);
	}

	public Vlan createVlan(int id) {
		return getOrCreateVlan(id);
	}

	public Vlan newVlan(int id) {
		return new Vlan(id, network);
	}
}
