package unnamed;

/**
 * PortTable is a set of Ports from device
 */
public class VlanDevicePortTable extends InternTable {

    public VlanDevice device = null;

    /**
     * Constructor set VlanDevice - need it to create port objects
     * @param device
     */
    public VlanDevicePortTable(VlanDevice device) {
        super();
        this.device = device;
    }

    /**
     * Get (or create if not exists) a port object
     */
    public VlanDevicePort getOrCreate(int slot, int port) {
        return (VlanDevicePort) intern(newEntry(slot, port));
    }

    /**
     * Get one port object from table
     */
    public VlanDevicePort find(int slot, int port) {
        return (VlanDevicePort) get(newEntry(slot, port));
    }

    public VlanDevicePort addPort(int slot, int port) {
        return getOrCreate(slot, port);
    }

    public VlanDevicePort findPort(int slot, int port) {
        return find(slot, port);
    }

    /**
     * Create a Port object
     */
    public VlanDevicePort newEntry(int slot, int port) {
        return new VlanDevicePort(device, slot, port);
    }
}
