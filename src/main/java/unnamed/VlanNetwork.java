/*
 * Holds the VLAN data model (the VLAN map, the device table and the membership queries) and runs
 * SNMP refreshes across all devices. A run goes through tryStart, runSnmp and finishRun. tryStart
 * sets the running flag that disables every UI action, and runSnmp issues one request phase at a
 * time over the devices, waiting on an AsyncSnmpBlocker between phases. finishRun clears the flag,
 * rebuilds the VLAN map from names and device data, notifies listeners and the owner, and reports
 * errors. Per-device change and learned flags decide which devices the incremental phases contact.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.awt.Color;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import lucent.util.ViewUtils;

public class VlanNetwork {
	private static final Log log = LogManager.getLogger("jaltatia.vlan.db.VM_Network");

	// UI
	static public ImageIcon rootIcon = new ImageIcon(ViewUtils.getResource("vlan_tree_root.gif"));

	// Data Model
	public VlanMembership membership;
	public VlanMap vlanMap;
	public DeviceTable devices;
	public VlanConfig owner;

	// SNMP 
	public boolean running;
	/**
	 * Holds SnmpRunListener instances; elements of any other type would fail the cast in fireStart
	 * and fireEnd.
	 */
	public Vector listeners;

	/**
	 * Both stay -1 until computeIndexRange sees a device; VlanConfig enables VLAN creation only
	 * when maxIndex is positive.
	 */
	public int minIndex;
	public int maxIndex;

	public VlanNetwork(VlanConfig owner) {
		running = false;
		minIndex = -1;
		maxIndex = -1;
		listeners = new Vector();
		membership = createMembership();
		vlanMap = createVlanMap();
		devices = new DeviceTable();
		this.owner = owner;
	}

	public ImageIcon getIcon() {
		return rootIcon;
	}

	public String toString() {
		return "All VLANs";
	}

	public VlanMap getVlanMap() {
		return vlanMap;
	}

	public DeviceTable getDevices() {
		return devices;
	}

	public VlanMembership getMembership() {
		return membership;
	}

	public VlanMap createVlanMap() {
		return new VlanMap(this);
	}

	public VlanMembership createMembership() {
		return new VlanMembership(this);
	}

	public void resetDevices() {
		Enumeration devs = devices.elements();
		while (devs.hasMoreElements()) {
			VlanDevice device = (VlanDevice) devs.nextElement();
			device.reset();
		}
	}

	// Pauses briefly once more than a few devices have been contacted
	public void throttle(int i) {
		// The counter starts at 0, so the first three devices (0, 1, 2) go without delay and each
		// later one waits 20 ms; an interrupt is ignored.
		long interval = 20;
		if (i > 2) {
			try {
				Thread.sleep(interval);
			} catch (Exception e) {
			}
		}
	}

	// ----------------------------------------------
	// Device Snmp
	// ----------------------------------------------

	public void queryAll(AsyncSnmpBlocker blocker) throws VmSnmpException {
		int nd = 0;
		Enumeration devs = devices.elements();
		while (devs.hasMoreElements()) {
			VlanDevice device = (VlanDevice) devs.nextElement();
			throttle(nd++);
			device.learnSysObjectId(blocker);
		}
	}

	public void sendAll(AsyncSnmpBlocker blocker) throws VmSnmpException {
		int nd = 0;
		Enumeration devs = devices.elements();
		while (devs.hasMoreElements()) {
			VlanDevice device = (VlanDevice) devs.nextElement();
			// Devices with no sysObjectId are skipped here, in writeAll and in the first three
			// incremental phases; this includes devices clearDeviceState cleared after errors.
			if (device.getSysObjectId() != null) {
				throttle(nd++);
				device.learnVlans(blocker);
			}
		}
	}

	public void writeDevice(VlanDevice device, AsyncSnmpBlocker blocker) throws VmSnmpException {
		PortContainer portFilter = owner.getFilter();
		// Without a filter the device learns all its ports. With one, its port table is rebuilt
		// from the filter's accepted cards, each added by index and port id, and only LAGs are
		// learned, with the flag false.
		if (portFilter == null) {
			//unfiltered device
			device.learnPorts(blocker);
		} else {
			//filtered device
			device.getPorts().clear();
			for (Iterator iter = portFilter.iterator2(); iter.hasNext();) {
				Object portObj = iter.next();
				if (portFilter.isCard(portObj) && portFilter.accepts(portObj)) {
					int slot = portFilter.getIndex(portObj);
					int portName = portFilter.getPortId(portObj);
					device.getPorts().addPort(slot, portName);
				}
			}
			boolean loadMgps = false;
			device.learnLags(blocker, loadMgps);
		}
	}

	public void writeAll(AsyncSnmpBlocker blocker) throws VmSnmpException {

		int nd = 0;
		Enumeration devs = devices.elements();
		while (devs.hasMoreElements()) {
			VlanDevice device = (VlanDevice) devs.nextElement();
			if (device.getSysObjectId() != null) {
				throttle(nd++);
				writeDevice(device, blocker);
			}
		}
	}

	public boolean readVlans(AsyncSnmpBlocker blocker) throws VmSnmpException {

		int nd = 0;
		boolean fired = false;
		Enumeration devs = devices.elements();

		while (devs.hasMoreElements()) {
			VlanDevice device = (VlanDevice) devs.nextElement();
			// Only devices with a sysObjectId and VLAN changes are purged and rewritten; fired
			// tells runSnmp whether any request went out and a wait is needed.
			if ((device.getSysObjectId() == null) || (!device.hasChangedVlans())) {
				continue;
			}
			device.purgeVlans(blocker);
			device.writeVlans(blocker);
			fired = true;
			throttle(nd++);
		}

		return fired;
	}

	public boolean readPvidSettings(AsyncSnmpBlocker blocker) throws VmSnmpException {

		int nd = 0;
		boolean fired = false;
		Enumeration devs = devices.elements();

		while (devs.hasMoreElements()) {
			VlanDevice device = (VlanDevice) devs.nextElement();
			// The same pattern applies to devices whose ports changed: post-processing comes
			// before the port configuration write.
			if ((device.getSysObjectId() == null) || (!device.hasChangedPorts())) {
				continue;
			}
			device.postProcess(blocker);
			device.writePortConfig(blocker);
			fired = true;
			throttle(nd++);
		}

		return fired;
	}

	public boolean readPortSettings(AsyncSnmpBlocker blocker) throws VmSnmpException {

		int nd = 0;
		boolean fired = false;
		Enumeration devs = devices.elements();

		while (devs.hasMoreElements()) {
			VlanDevice device = (VlanDevice) devs.nextElement();
			// Picks devices flagged learned, which confirmPvidReset sets for devices whose change
			// flag was on when the reset was accepted.
			if ((device.getSysObjectId() == null) || (!device.isLearned())) {
				continue;
			}
			device.afterLearn(blocker);
			fired = true;
			throttle(nd++);
		}

		return fired;
	}

	public boolean syncAll(AsyncSnmpBlocker blocker) throws VmSnmpException {

		int nd = 0;
		boolean fired = false;
		Enumeration devs = devices.elements();

		while (devs.hasMoreElements()) {
			VlanDevice device = (VlanDevice) devs.nextElement();
			boolean launched = false;

			// A device with VLAN changes calls learnVlans when it has state changes and
			// learnVlanConfig otherwise; port changes add a LAG relearn. The throttle counter only
			// advances for devices that got a request.
			if (device.hasChangedVlans()) {
				if (device.hasStateChanges()) {
					device.learnVlans(blocker);
				} else {
					device.learnVlanConfig(blocker, true);
				}
				launched = true;
			}
			if (device.hasChangedPorts()) {
				device.learnLags(blocker, true);
				launched = true;
			}
			if (launched) {
				fired = true;
				throttle(nd++);
			}
		}
		return fired;
	}

	public boolean hasPendingChanges() {
		Enumeration devs = devices.elements();
		while (devs.hasMoreElements()) {
			Device device = (VlanDevice) devs.nextElement();
			if (device.hasChangedVlans()) {
				return true;
			}
			if (device.hasChangedPorts()) {
				return true;
			}
		}
		return false;
	}

	public void reloadCache() {
		// The map is emptied first, so every Vlan is recreated, and instances held from before the
		// run are no longer the ones stored.
		vlanMap.clear();
		loadVlanNames();
		loadPortNames();
	}

	public void loadVlanNames() {
		// Create empty Vlans from the global name table
		Hashtable names = Vlan.getNameTable();
		if (names != null) {
			Enumeration keys = names.keys();
			while (keys.hasMoreElements()) {
				Object key = keys.nextElement();
				Object value = names.get(key);
				int id;
				try {
					// A key that is not an integer stops the loop, so names not yet enumerated are
					// skipped for this reload.
					id = Integer.parseInt(key.toString());
				} catch (Exception e) {
					break;
				}
				Vlan vlan = vlanMap.getOrCreateVlan(id);
				vlan.setName(value.toString());
			}
		}
	}

	public void loadPortNames() {
		// Populate vlan names from the device members
		Enumeration devices = getDevices().elements();
		while (devices.hasMoreElements()) {
			VlanDevice device = (VlanDevice) devices.nextElement();
			Enumeration members = device.getVlans().elements();
			while (members.hasMoreElements()) {
				MemberState member = (MemberState) members.nextElement();
				// Creates the Vlan if the name table did not; a missing device name is stored as
				// an empty string.
				Vlan vlan = vlanMap.getOrCreateVlan(member.getVlanId());
				String name = member.getVlanInfo().getName();
				vlan.setDeviceName((name == null) ? "" : name);
			}
		}
	}

	public void clearVlanPorts(Vlan vlan) {
		// Clear out the existing memberships of the Vlan
		vlan.clearMembers();
		// Inform the member ports
		HashSet ports = membership.getMembershipsOf(vlan);
		Iterator it = ports.iterator();
		while (it.hasNext()) {
			MemberState m = (MemberState) it.next();
			// Each device port carrying the VLAN is marked not loaded after the VLAN's members are
			// cleared.
			m.getPort().setLoaded(false);
		}
	}

	public boolean hasConflict(Vlan vlan) {
		// Determine if a conflict exists
		HashSet ports = membership.getMembershipsOf(vlan);
		// Returns at the first conflicting device. A conflict is either two empty names, or, for a
		// predefined VLAN, a non-empty name that differs from the device's, or otherwise names
		// NameValidator finds incompatible. Name mismatches count only on devices that support
		// VLANs.
		Iterator it = ports.iterator();
		while (it.hasNext()) {
			MemberState m = (MemberState) it.next();
			String vlanName = vlan.getName();
			String portVlanName = m.getVlanInfo().getName();
			if (NameValidator.isEmpty(vlanName) && NameValidator.isEmpty(portVlanName)) {
				return true;
			}
			if (vlan.isPredefined()) {
				if (!NameValidator.isEmpty(vlanName) && !vlanName.equals(portVlanName)) {
					Device mayDevice = m.getDevice();
					if (mayDevice.supportsVlans()) {
						return true;
					}
				}
			} else {
				if (NameValidator.isCompatible(vlanName, portVlanName)) {
					// names are compatible
				} else {
					Device mayDevice = m.getDevice();
					if (mayDevice.supportsVlans()) {
						return true;
					}
				}
			}
		}
		// no conflict found
		return false;
	}

	public int getMinIndex() {
		return minIndex;
	}

	public int getMaxIndex() {
		return maxIndex;
	}

	public void computeIndexRange() {
		// Seeded from the first device, then widened: for example, devices spanning 1-1000 and
		// 2-4094 give 1 and 4094. With no devices both stay -1.
		minIndex = -1;
		maxIndex = -1;

		int nd = 0;
		Enumeration devs = devices.elements();
		while (devs.hasMoreElements()) {
			VlanDevice device = (VlanDevice) devs.nextElement();
			if (nd == 0) {
				minIndex = device.getMinVlanId();
				maxIndex = device.getMaxVlanId();
			}
			minIndex = Math.min(minIndex, device.getMinVlanId());
			maxIndex = Math.max(maxIndex, device.getMaxVlanId());
			nd++;
		}
	}

	public VlanDevice firstDevice() {
		// Hashtable enumeration order is unspecified, so with several devices any of them may be
		// returned; null when there are none.
		Enumeration devs = devices.elements();
		if (devs.hasMoreElements()) {
			return (VlanDevice) devs.nextElement();
		}
		return null;
	}

	public VlanMap getVlans() {
		return vlanMap;
	}

	public int getMinVlanId() {
		return getMinIndex();
	}

	public int getMaxVlanId() {
		return getMaxIndex();
	}

	public VlanDevice getSingleDevice() {
		return firstDevice();
	}

	// the Sync dialog lists the VLANs whose names conflict
	public boolean includesVlan(Vlan vlan) {
		return hasConflict(vlan);
	}

	public boolean isRunning() {
		return running;
	}

	public void runSnmpAsync(final boolean full, final ExceptionHandler handler) {
		// The anonymous Runnable can only use final locals, so the result travels back through
		// this one-element array.
		final AsyncSnmpBlocker[] resultHolder = new AsyncSnmpBlocker[1];

		// ensure start condition before running snmp
		if (!tryStart()) {
			return;
		}

		owner.getView().setForeground(Color.gray);

		final Runnable task = new Runnable() {
			public void run() {
				resultHolder[0] = runSnmp(full, handler);
			}
		};
		// runSnmp is run through ViewUtils.runAndWait with the main panel; finishRun then reads
		// the blocker from resultHolder.
		ViewUtils.runAndWait(task, owner.getView().getMainPanel());

		finishRun(resultHolder[0]);

		owner.getView().setForeground(Color.black);
	}

	public void runSnmpSync(boolean full, ExceptionHandler handler) {

		if (!tryStart()) {
			return;
		}

		owner.getView().updateButtonStates();

		AsyncSnmpBlocker blocker = runSnmp(full, handler);
		// Unlike the async variant, runSnmp runs on the calling thread and the view colour is left
		// unchanged; only the buttons are updated first.
		finishRun(blocker);
	}

	public boolean tryStart() {
		// Refuses when a run is already active or no devices exist, still refreshing the view; the
		// flag is set only here and cleared in finishRun.
		if (running || (getDevices().size() == 0)) {
			owner.getView().refresh();
			return false;
		}
		running = true;
		fireStart();
		if (log.isDebugEnabled()) log.debug("startSnmp doSnmp - start");
		return true;
	}

	public AsyncSnmpBlocker runSnmp(boolean full, ExceptionHandler handler) {

		AsyncSnmpBlocker blocker = new AsyncSnmpBlocker(handler);

		try {
			if (full) {
				queryAll(blocker);
				blocker.awaitUnblocked();
				sendAll(blocker);
				blocker.awaitUnblocked();
				writeAll(blocker);
				blocker.awaitUnblocked();

				computeIndexRange();
				// Clear out the devices that reported errors
				clearDeviceState(blocker);
			} else {
				// Incremental path: only devices with changes are contacted.
				boolean vlanSettingsChanged = readVlans(blocker);
				// Each wait happens only if the phase sent something, and the sync phase runs only
				// after VLAN or PVID writes.
				if (vlanSettingsChanged) {
					blocker.awaitUnblocked();
				}
				boolean pvidSettingsChanged = readPvidSettings(blocker);
				if (pvidSettingsChanged) {
					blocker.awaitUnblocked();
				}
				boolean portSettingsChanged = readPortSettings(blocker);
				if (portSettingsChanged) {
					blocker.awaitUnblocked();
				}
				if (vlanSettingsChanged || pvidSettingsChanged) {
					boolean lagSettingsChanged = syncAll(blocker);
					if (lagSettingsChanged) {
						blocker.awaitUnblocked();
					}
				}
			}
		} catch (VmSnmpException sx) {
			// An exception ends the remaining phases, but the blocker is still returned so that
			// finishRun clears the running flag and reports errors.
			log.error("VM_Network.runSnmp ", sx);
		}

		return blocker;
	}

	public void finishRun(AsyncSnmpBlocker blocker) {

		// Cleared before the cache reload and callbacks, so listeners and the view already see the
		// run as finished.
		running = false;

		reloadCache();

		// Communicate outwards
		fireEnd();
		owner.getView().refresh();
		owner.fireEnd();

		owner.showError(blocker);
		if (log.isDebugEnabled()) log.debug("finishSnmp doSnmp - finish");
	}

	public void clearDeviceState(AsyncSnmpBlocker blocker) {
		ErrorBundle errors = (ErrorBundle) blocker.getBundle();
		if (errors == null) {
			return;
		}
		Vector vec = errors.getExceptions();
		Object source = null;
		for (int i = 0; i < vec.size(); i++) {
			VmSnmpException e = (VmSnmpException) vec.elementAt(i);
			// Only exceptions with a source address and an error status clear a device. The
			// address is matched against device names, and a device whose sysObjectId is nulled is
			// skipped by later phases.
			if ((e.getSourceAddress() != null) && (e.hasErrorStatus())) {
				Device device = devices.findDeviceByName(e.getSourceAddress());
				if (device != null) {
					device.getVlans().clear();
					device.getPorts().clear();
					device.setSysObjectId((String) null);
				}
			}
		}
	}

	public void resetChanges() {
		Enumeration devs = devices.elements();
		while (devs.hasMoreElements()) {
			Device device = (VlanDevice) devs.nextElement();
			// Every device loses its learned flag, and its change flag is set exactly when it
			// supports LAGs.
			device.setLearned(false);
			device.setChanged(device.supportsLags());
		}
	}

	public boolean confirmPvidReset() {

		boolean pvidWillChange = false;
		Enumeration devs = devices.elements();
		while (devs.hasMoreElements()) {
			VlanDevice device = (VlanDevice) devs.nextElement();
			if (device.isChanged()) {
				pvidWillChange = true;
				break;
			}
		}
		if (!pvidWillChange) {
			// no reset required
			return false;
		}

		String msg = "Changes to the PVID for G700 MGPs will not take effect until the devices are reset.\n" + "Do you want to reset now?";
		int result = JOptionPane.showConfirmDialog(owner.getView().getMainPanel(), msg, owner.getDialogTitle(), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		// Declining clears every change flag and returns false, so VlanConfig.applyAndRefresh
		// skips its second run.
		if (result != JOptionPane.YES_OPTION) {
			// decline reset
			devs = devices.elements();
			while (devs.hasMoreElements()) {
				VlanDevice device = (VlanDevice) devs.nextElement();
				device.setChanged(false);
			}
			return false;
		}

		// reset submitted. set devices to learned state.
		devs = devices.elements();
		while (devs.hasMoreElements()) {
			VlanDevice device = (VlanDevice) devs.nextElement();
			// Accepting turns each changed device into a learned one, which readPortSettings picks
			// up in the next incremental run.
			device.setLearned(device.isChanged());
			device.setChanged(false);
		}

		return true;
	}
	//SnmpRunListener
	// ---------------

	public void fireStart() {
		for (int i = 0; i < listeners.size(); i++) {
			SnmpRunListener runs = (SnmpRunListener) listeners.elementAt(i);
			runs.onStart();
		}
	}

	public void fireEnd() {
		for (int i = 0; i < listeners.size(); i++) {
			SnmpRunListener runs = (SnmpRunListener) listeners.elementAt(i);
			runs.onEnd();
		}
	}
}
