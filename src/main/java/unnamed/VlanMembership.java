/*
 * Answers membership queries over the network's devices: which devices carry a VLAN, which visible
 * ports belong to it, and how many ports use it. getMembershipsOf collects the per-device
 * MemberState objects for a VLAN. The overlap and count methods then scan each member's device
 * ports and skip hidden ones.
 */
package unnamed;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class VlanMembership {

	public VlanNetwork network;

	public VlanMembership(VlanNetwork network) {
		this.network = network;
	}

	public Vector getVlans() {
		Vector vlans = new Vector(network.getVlanMap().values());
		Collections.sort(vlans);
		return vlans;
	}

	public HashSet getOverlaps(MemberState member) {
		HashSet ports = new HashSet();
		int vlan = member.getVlanId();
		Device device = member.getDevice();
		Enumeration poll = device.getPorts().elements();
		while (poll.hasMoreElements()) {

			VlanPort poller = (VlanPort) poll.nextElement();
			// A port qualifies by PVID alone: a visible port with PVID 20 is in VLAN 20's set even
			// when isMemberOf(20) is false, and hidden ports never qualify.
			if (((poller.getVlanSettings().getPvid() == vlan) || poller.isMemberOf(vlan)) && (!poller.isHidden())) {
				ports.add(poller);
			}

		}
		return ports;
	}

	public HashSet getMembershipsOf(Vlan vlan) {
		HashSet members = new HashSet();
		int vid = vlan.getId();
		Enumeration devs = network.getDevices().elements();
		while (devs.hasMoreElements()) {
			VlanDevice device = (VlanDevice) devs.nextElement();
			MemberState member = device.getVlans().getMember(vid);
			if (member != null) {
				members.add(member);
			}
		}
		return members;
	}

	public HashSet getMembers(Vlan vlan) {
		return getMembershipsOf(vlan);
	}

	public Set getAllOverlaps(Vlan vlan) {
		// Ports are unioned across all devices carrying the VLAN, and the HashSet drops
		// duplicates.
		HashSet ports = new HashSet();
		HashSet members = getMembershipsOf(vlan);
		Iterator it = members.iterator();
		while (it.hasNext()) {
			MemberState member = (MemberState) it.next();
			HashSet overlaps = getOverlaps(member);
			ports.addAll(overlaps);
		}
		return ports;
	}

	public Vector getSortedOverlaps(Vlan vlan) {
		Vector ports = new Vector(getAllOverlaps(vlan));
		Collections.sort(ports);
		return ports;
	}

	public int countMatches(MemberState member, boolean tagged, boolean egress, boolean overlap) {
		int count = 0;
		int vid = member.getVlanId();
		Device dev = member.getDevice();
		Enumeration poll = dev.getPorts().elements();
		while (poll.hasMoreElements()) {
			VlanPort poller = (VlanPort) poll.nextElement();
			// The flags are OR-ed: tagged matches on PVID, egress on egress VLAN, overlap on
			// membership, and with all three false the count is 0. isEditable passes (true, true,
			// false), so one visible port with PVID 10 counts 1 for VLAN 10.
			if ((tagged && poller.getVlanSettings().getPvid() == vid) ||
					(egress && poller.getVlanSettings().getEgressVlanId() == vid) || (overlap && poller.isMemberOf(vid))) {

				if (!poller.isHidden()) {
					count++;
				}
			}
		}
		return count;
	}

	public int countMatchesFor(Vlan testVlan, boolean tagged, boolean egress, boolean overlap) {
		int count = 0;
		HashSet members = getMembershipsOf(testVlan);
		Iterator it = members.iterator();
		while (it.hasNext()) {
			MemberState member = (MemberState) it.next();
			count += countMatches(member, tagged, egress, overlap);
		}
		return count;
	}
}
