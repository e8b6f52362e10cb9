/*
 * Rebuilds the port panel from the items set that VlanConfig.scheduleRefresh stores just before
 * scheduling this task. Each item the filter accepts as a card becomes an index and port id, which
 * are looked up on the network's first device. Ports that are found and visible go to the port
 * panel, and the wait cursor shows only while the config reports itself locked.
 */
package unnamed;

import java.util.HashSet;
import java.util.Vector;

public class RefreshTask implements Runnable {

    public HashSet items;
    private final VlanConfig main;

    public RefreshTask(VlanConfig main) {
        this.main = main;
        items = null;
    }
    
    public void run() {
        if (main.isLocked()) {
            GenUtil.setWaitCursor(main.getView().getMainPanel());
        }
        Device device = main.getNetwork().firstDevice();
        Vector members = new Vector();
        for (Object it : items) {            
            if (!(main.getFilter().isCard(it) && main.getFilter().accepts(it))) {
                continue;
            }

            int index = main.getFilter().getIndex(it);
            int id = main.getFilter().getPortId(it);
            VlanPort port = device.getPorts().findPort(index, id);
            if (port != null) {
                if (!port.isHidden()) {
                    members.add(port);
                }
            }
        }
        main.getView().getPortPanel().setPorts(members);
        if (main.isLocked()) {
            GenUtil.setDefaultCursor(main.getView().getMainPanel());
        }
    }
    
 
}
