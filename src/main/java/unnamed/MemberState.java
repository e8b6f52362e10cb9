package unnamed;

/**
 * A VLAN as one device holds it: its name, its static egress port mask
 * (dot1qVlanStaticEgressPorts) and whether it is, or is to be, on the device.
 */
public class MemberState implements Comparable {

    /** Presence of the VLAN: on the device, and wanted there. */
    public static class State {
        public boolean onDevice = false;
        public boolean present = false;

        public void setOnDevice(boolean b) {
            onDevice = b;
            present = b;
        }

        public void setNew(boolean b) {
            present = b;
        }

        public boolean isNew() {
            return present && !onDevice;
        }

        public boolean isModified() {
            return present != onDevice;
        }
    }

    public int vid;
    public VlanDevice device;
    public State state = new State();
    public DeviceValue<String> name = new DeviceValue<String>();
    public DeviceValue<byte[]> portMask = new DeviceValue<byte[]>();
    public boolean loaded = true;

    public MemberState(int vid, VlanDevice device) {
        this.vid = vid;
        this.device = device;
    }

    public State state() {
        return state;
    }

    public DeviceValue<String> name() {
        return name;
    }

    public DeviceValue<byte[]> portMask() {
        return portMask;
    }

    public int getId() {
        return vid;
    }

    public int getVlanId() {
        return vid;
    }

    public VlanDevice getDevice() {
        return device;
    }

    public String getName() {
        return name.getValue();
    }

    public void setName(String s) {
        name.setValue(s);
    }

    // the VLAN's name holder, device entry and info are the member itself
    public MemberState getNameHolder() {
        return this;
    }

    public MemberState getDeviceVlan() {
        return this;
    }

    public MemberState getVlanInfo() {
        return this;
    }

    public MemberState getPort() {
        return this;
    }

    public void setLoaded(boolean b) {
        loaded = b;
    }

    public boolean isChanged() {
        return state.isModified() || name.isModified() || portMask.isModified();
    }

    /** Drops the changes of name and ports, and a creation not yet written. */
    public void discard() {
        name.discard();
        portMask.discard();
        if (state.isNew()) {
            state.present = false;
        }
    }

    /** Whether the port of the given bit (1 = first) is in the egress mask. */
    public boolean hasPort(int bit) {
        byte[] mask = portMask.getValue();
        int i = (bit - 1) / 8;
        return mask != null && bit > 0 && i < mask.length && (mask[i] & (0x80 >> ((bit - 1) % 8))) != 0;
    }

    public void setPort(int bit, boolean member) {
        byte[] old = portMask.getValue();
        byte[] mask = new byte[Math.max(old == null ? 0 : old.length, (bit + 7) / 8)];
        if (old != null) {
            System.arraycopy(old, 0, mask, 0, old.length);
        }
        int b = 0x80 >> ((bit - 1) % 8);
        mask[(bit - 1) / 8] = (byte) (member ? mask[(bit - 1) / 8] | b : mask[(bit - 1) / 8] & ~b);
        portMask.setValue(mask);
    }

    public boolean equals(Object o) {
        return o instanceof MemberState && ((MemberState) o).vid == vid && ((MemberState) o).device == device;
    }

    public int hashCode() {
        return vid;
    }

    public int compareTo(Object o) {
        return vid - ((MemberState) o).vid;
    }

    public String toString() {
        return device.toString();
    }
}
