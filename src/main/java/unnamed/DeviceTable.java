/*
 * Holds each VLAN device as a self-mapped Hashtable entry and finds a device by scanning for a
 * name equal to the one given.
 */
package unnamed;

import java.util.Enumeration;

public class DeviceTable extends InternTable {

    public void addDevice(VlanDevice dev) {
        put(dev, dev);
    }

    public VlanDevice findDeviceByName(String name) {
        VlanDevice found = null;
        Enumeration devs = elements();
        while (devs.hasMoreElements()) {
            VlanDevice dev = (VlanDevice) devs.nextElement();
            // When names repeat, the first match in Hashtable order wins.
            if (dev.getName().equals(name)) {
                return dev;
            }
        }
        return null;
    }
}
