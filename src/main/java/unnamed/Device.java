package unnamed;

import java.util.Enumeration;
import java.util.HashSet;

import javax.swing.ImageIcon;

import lucent.util.ViewUtils;

/**
 * A Device holds the vlans and ports of a network device.
 * Devices are compared on their address key.
 */
abstract public class Device implements Comparable {

     //icon for device
    public static final ImageIcon deviceIcon = new ImageIcon(ViewUtils.a("device_modules.gif"));
    //icon for device whose model is unknown
    public static final ImageIcon deviceGrayIcon = new ImageIcon(ViewUtils.a("device_modules_gray.gif"));
    //icon for module
    public static final ImageIcon moduleIcon = new ImageIcon(ViewUtils.a("module.gif"));

    /**
     * Static, so every device shares one modules list; it is set once by initDeviceConfig and
     * stays null until then.
     */
    public static ModulesListManager deviceConfig = null;

    // contained information

    /**
     * VlanTable containing this devices vlans
     */
    public VlanTable vlans = null;
    //Port tabel containing all ports
    public VlanDevicePortTable ports = null;

    // device data

    /**
     * Device name: ip address
     */
    public String name;
    /**
     * Device key computed from the address
     */
    public int address;
    public String lastError = null;
    /**
     * SNMP sysObjectId attribute, it identify device type
     */
    public String sysObjectId = null;
    //default device model in case it cannot be infered as usual (from SNMP + config file)
    public String defaultModel = null;

    public boolean learned = false;
    //device changed (new vlans, vlan port maks etc)
    public boolean changed = false;

    //=======constructors==============

    public Device(Object sess) {
        name = AddressUtil.sessionAddress(sess);
        // The key comes from the session address, so two devices opened on the same ip compare
        // equal.
        address = addressKey(name);
    }

    // public methods

    /**
     * 2 devices are equal if they have same device id (ip address)
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof Device)) {
            return false;
        }
        // Equality uses only the packed address key, so name, tables and state play no part; null
        // or a non-Device gives false.
        return address == ((Device) obj).address;
    }

    /**
     * 2 devices are ordered by device id (ip address)
     */
    public int compareTo(Object obj) {
        // Any non-Device argument sorts this device first.
        return !(obj instanceof Device) ? -1 : address - ((Device) obj).address;
    }

    public String getName() {
        return name;
    }//getName

    // internal data access

    /**
     * Each device has a VlanTable containing valns
     */
    public VlanTable getVlans() { // vlans on this device
        return vlans;
    }

    /**
     * Each device has a PortTable, containing all ports from device  (including lags)
     */
    public VlanDevicePortTable getPorts() { // ports on this device
        return ports;
    }

    public String toString() {
        return name;
    }

    // implementation

    public int hashCode() {
        return name.hashCode();
    }

    public boolean isValidVlanId(int vid) {
        return vid >= getMinVlanId() && vid <= getMaxVlanId();
    }

    public boolean supportsVlans() {
        return true;
    }

    public String getLastError() {
        return lastError;
    }
    
    //abstract methods
    
    abstract public int getMinVlanId();

    abstract public int getMaxVlanId();
    
    abstract public int getFreeVlanCount();

    abstract public String getModel(String id);

     /**
     * Return icon that represent this device,
     * gray if model is unknown
     */
    public ImageIcon getIcon() {
        // The icon stays gray until learnSysObjectId has stored a value.
        if (getSysObjectId() != null) {
            return deviceIcon;
        }
        return deviceGrayIcon;
    }

    /**
     * Return only model name i.e P330
     */
    public String getModelName() {
        // Falls back to defaultModel when sysObjectId is not learned; that may still be null when
        // it reaches getModel.
        String key = getSysObjectId() != null ? getSysObjectId() : getDefaultModel();
        return getModel(key);
    }

    /**
     * Get device sysObjectId
     */
    public String getSysObjectId() {
        return sysObjectId;
    }

    /**
     * Set device sysObjectId
     */
    public void setSysObjectId(String oid) {
        sysObjectId = oid;
    }

    public String getDefaultModel() {
        return defaultModel;
    }

    /**
     * Get an integer representing IP address, for compare
     */
    public static int addressKey(String ip) {
        return AddressUtil.ipToInt(ip);
    }

     /**
     * device changed (new vlans, vlan port maks etc)
     */
    public boolean hasChangedVlans() {

        // Requires vlans to be set, which VlanDevice does in its constructor; an empty table gives
        // false.
        for (Enumeration en = vlans.elements(); en.hasMoreElements();) {
            MemberState ms = (MemberState) en.nextElement();
            if (ms.isChanged()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike hasChangedVlans, this looks only at create and delete marks, not at name or port mask
     * edits.
     */
    public boolean hasStateChanges() {

        for (Enumeration en = vlans.elements(); en.hasMoreElements();) {
            MemberState ms = (MemberState) en.nextElement();
            if (ms.state().isModified()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasChangedPorts() {

        for (Enumeration en = ports.elements(); en.hasMoreElements();) {
            VlanDevicePort port = (VlanDevicePort) en.nextElement();
            if (port.isChanged()) {
                return true;
            }
        }
        return false;
    }

     /**
     * Marks a VLAN to be created on write, returns null if
     * can not be added (by VLAN limits, device or MIB).
     */
    public MemberState createVlan(int vlanId, String vlanName) {

        // Cleared first so a successful call leaves lastError null; each failure sets one message
        // and returns before any later check.
        lastError = null;
        MemberState ms = vlans.find(vlanId);
        if (ms != null) {
            lastError = "VLAN " + vlanId + " already exists on " + toString();
            return null; // already exists
        }
        if (vlanId < getMinVlanId()) {
            lastError = "A new VLAN " + vlanId + " cannot be created on " + toString() + " because the VLAN ID is too small.";
            return null;
        }
        if (vlanId > getMaxVlanId()) {
            lastError = "A new VLAN " + vlanId + " cannot be created on " + toString() + " because the VLAN ID is too big.";
            return null;
        }
        // Free count is capacity minus configured VLANs; before the limits are learned both are 0,
        // so creation is refused.
        if (getFreeVlanCount() <= 0) {
            lastError = "A new VLAN cannot be created on "
                    + toString()
                    + " because the VLAN capacity on the device has been reached.";
            return null;
        }

        //finaly create the vlan
        ms = getVlans().getOrCreate(vlanId);
        // The VLAN is only marked as new here; nothing reaches the device until writeVlans sends
        // the new marks.
        ms.state().setNew(true);
        ms.name().setValue(vlanName);
        return ms;
    }//createVlan

    /**
     * Discards vlans whose state is modified but which are not new.
     */
    public void purgeVlans(final AsyncSnmpBlocker blocker) {
        // A VLAN that is modified but not new is a pending delete; discarding it drops that
        // pending change.
        Enumeration en = vlans.elements();
        while (en.hasMoreElements()) {
            MemberState member = (MemberState) en.nextElement();
            if (member.state().isModified() && !member.state().isNew()) {
                member.discard();
                member.state().setNew(false); //forget
            }
        }//while
    }//purgeVlans

    /**
     * Hook for extra work after writing device data
     */
    public void postProcess(final AsyncSnmpBlocker blocker) {
    }//postProcess

    /**
     * For a given lag return its members
     * @param port The lag owner
     * @return stored ports
     */
    public HashSet getLagMembers(VlanDevicePort port) {

        // Non-lag ports give null, not an empty set; a lag with no matching ports gives an empty
        // set.
        if (!port.isLag()) {
            return null;
        }
        HashSet members = new HashSet();
        int lagid = port.getLagId();
        for (Enumeration en = ports.elements(); en.hasMoreElements();) {
            VlanDevicePort p = (VlanDevicePort) en.nextElement();
            if (p.isInLag(lagid)) {
                members.add(p);
            }
        }
        return members;
    }//getLagMembers




    /**
     * Ports are reset and pending VLAN edits discarded, and the device must then be learned again.
     */
    public void reset() {

        for (Enumeration en = ports.elements(); en.hasMoreElements();) {
            VlanDevicePort port = (VlanDevicePort) en.nextElement();
            port.reset();
        }

        for (Enumeration en = vlans.elements(); en.hasMoreElements();) {
            MemberState ms = (MemberState) en.nextElement();
            ms.discard();
        }
        learned = false;
    }//reset


     /**
     * Init the static devConfig with the file name
     * @param configFile
     */
    public void initDeviceConfig(String configFile) {
        // Only the first non-null file name takes effect; later calls, from any device, leave the
        // shared config unchanged.
        if (deviceConfig == null && configFile != null) {
            deviceConfig = new ModulesListManager(configFile);
        }
    }//initDeviceConfig

    public VlanDevicePort getPort(int id, int index) {
        return ports.find(index, id);
    }

    public String getPortLabel(VlanDevicePort port) {
        return null;
    }

    public String getPortTooltip(VlanDevicePort port) {
        return null;
    }

    // ports

    public boolean supportsLags() {
        return false; // override if using lags
    }


     public void setLearned(boolean aLearned) {
        learned = aLearned;
    }

    public boolean isLearned() {
        return learned;
    }

     public void setChanged(boolean aChanged) {
        changed = aChanged;
    }

    public boolean isChanged() {
        return changed;
    }

    //pseudo vlan support, none by default
    public boolean hasPseudoVlan() {
        return false;
    }

    public int getPseudoVlanId() {
        return -1;
    }

    public String getPseudoName() {
        return null;
    }

    public final boolean isPseudoVlan(int vid) {

        // With hasPseudoVlan false this is always false, even for vid -1, the default pseudo id.
        if (hasPseudoVlan() && vid == getPseudoVlanId()) {
            return true;
        }
        return false;
    }
}//Device
