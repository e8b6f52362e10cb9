package unnamed;

/**
 * PortTable is a set of Ports from device
 */
public class PortTable2 extends InternTable {

    public VlanDevice device = null;

    /**
     * Constructor set VlanDevice - need it to create port objects
     * @param device
     */
    public PortTable2(VlanDevice device) {
        super();
        this.device = device;
    }

    /**
     * Get (or create if not exists) a port object
     */
    public Port2 getOrCreate(int slot, int port) {
        return (Port2) intern(newEntry(slot, port));
    }

    /**
     * Get one port object from table
     */
    public Port2 find(int slot, int port) {
        return (Port2) get(newEntry(slot, port));
    }

    public Port2 addPort(int slot, int port) {
        return getOrCreate(slot, port);
    }

    public Port2 findPort(int slot, int port) {
        return find(slot, port);
    }

    /**
     * Create a Port object
     */
    public Port2 newEntry(int slot, int port) {
        return new Port2(device, slot, port);
    }
}
