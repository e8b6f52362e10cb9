package unnamed;

/**
 * A port of a VLAN device (slot/port): PVID, VLAN mode ("duplex" column), binding mode ("speed"
 * column), label and link aggregation group.
 */
public class VlanDevicePort extends Port {
    public VlanDevice device;
    public int slot;
    public int port;
    public int lagId = 0;
    public boolean present = false;
    public DeviceValue<Integer> pvid = new DeviceValue<Integer>();
    public DeviceValue<String> duplex = new DeviceValue<String>();
    public DeviceValue<String> speed = new DeviceValue<String>();
    public DeviceValue<String> label = new DeviceValue<String>();

    public VlanDevicePort(VlanDevice device, int slot, int port) {
        this.device = device;
        this.slot = slot;
        this.port = port;
        pvid.setFromDevice(new Integer(1));
    }

    public DeviceValue<Integer> pvid() {
        return pvid;
    }

    public DeviceValue<String> duplex() {
        return duplex;
    }

    public DeviceValue<String> speed() {
        return speed;
    }

    public DeviceValue<String> label() {
        return label;
    }

    public int getSlot() {
        return slot;
    }

    public int getPort() {
        return port;
    }

    public int getId() {
        return port;
    }

    public int getIndex() {
        return slot;
    }

    public VlanDevice getDevice() {
        return device;
    }

    public int getLagId() {
        return lagId;
    }

    public void setLagId(int id) {
        lagId = id;
    }

    /** Marks the port as the logical port of a link aggregation group. */
    public void setPresent(boolean b) {
        present = b;
    }

    public boolean isLag() {
        return present;
    }

    public boolean isInLag(int id) {
        return !isLag() && lagId == id;
    }

    /** Members of a LAG are configured through the LAG's port. */
    public boolean isHidden() {
        return !isLag() && lagId > 0;
    }

    public boolean isChanged() {
        return pvid.isModified() || duplex.isModified() || speed.isModified();
    }

    public void reset() {
        pvid.discard();
        duplex.discard();
        speed.discard();
    }

    public int getPvid() {
        return pvid.getValue().intValue();
    }

    /** The port's bit in the VLAN port masks: its switch ifIndex. */
    public int getBit() {
        return (slot - 1) * 128 + port;
    }

    public boolean isMemberOf(int vid) {
        MemberState ms = device.getVlans().find(vid);
        return ms != null && ms.hasPort(getBit());
    }

    public boolean equals(Object o) {
        return o instanceof VlanDevicePort && ((VlanDevicePort) o).slot == slot && ((VlanDevicePort) o).port == port && ((VlanDevicePort) o).device == device;
    }

    public int hashCode() {
        return slot * 1000 + port;
    }

    public int compareTo(Object o) {
        VlanDevicePort p = (VlanDevicePort) o;
        return slot != p.slot ? slot - p.slot : port - p.port;
    }

    public String toString() {
        String s = label.getValue();
        return s != null ? s : slot + "/" + port;
    }
}
