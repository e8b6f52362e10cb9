package unnamed;

/**
 * VlanTable stores a set of VLANs which are all defined in a given device
 */
public class VlanTable extends InternTable{
	
	public VlanDevice device;
		
	public VlanTable(VlanDevice device) {
		this.device = device;		
	}	

	/**
	 * Get (or create) one vlan from device
	 */
	public MemberState getOrCreate(int vid) {
		// Returns the stored entry for vid, adding a fresh one first when none exists.
		return (MemberState) intern(newEntry(vid));
	}//getOrCreate
	
	
	/**
	 * Get one vlan
	 */
	public MemberState find(int vid) {
		// The entry built here only serves as the lookup key; find never adds it, and an unknown
		// vid gives null.
		return (MemberState) get(newEntry(vid));
	}//find
	
	
	public MemberState getVlan(int vid) {
		return find(vid);
	}

	public MemberState getMember(int vid) {
		return find(vid);
	}

	public MemberState newEntry(int vid) {
		return new MemberState(vid, device);
	}//newEntry
	
}//VlanTable
