/*
 * Holds one VLAN's table row, with a selection flag and a display name. The name comes from the
 * VLAN itself, else from its member devices, else the default "V" plus the id. The suffix marks
 * which of these was used.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

public class VlanRow {
	public Boolean selected;
	public Vlan vlan;
	public String name;
	public String nameSuffix;
	public VlanConfig context;
	
	public VlanRow(VlanConfig context, Vlan vlan) {
		this.context = context;
		selected = Boolean.TRUE;
		this.vlan = vlan;
		nameSuffix = "";
		name = vlan.getName();
		if (!NameValidator.isBlank(name)) {
			return;
		}
		
		nameSuffix = " **";
		name = findConflictingName(context, vlan);
		if (!NameValidator.isBlank(name)) {
			return;
		}
		
		nameSuffix = " *";
		name = "V" + vlan.getId();
	}
	
	/**
	 * Returns the member devices' common name, ignoring case and skipping null names. If two names
	 * differ it returns null, and it also returns null when there are no members or all names are
	 * null. With "Voice" then "voice" it returns the last spelling seen, so the result depends on
	 * the set's iteration order.
	 */
	public String findConflictingName(VlanConfig context, Vlan vlan) {
		String conflictName = null;
		String firstName = null;
		
		HashSet members = this.context.getNetwork().getMembership().getMembers(vlan);
		
		Iterator mi = members.iterator();
		
		while (mi.hasNext()) {
			MemberState member = (MemberState)mi.next();
			conflictName = member.getNameHolder().getName();
			if (firstName == null) {
				firstName = conflictName;
			}
			
			if (conflictName == null || conflictName.equalsIgnoreCase(firstName)) {
				if (conflictName != null) {
					firstName = conflictName;
				}
				continue;
			}
			
			return null;
		}
		
		return firstName;
	}
	
}
