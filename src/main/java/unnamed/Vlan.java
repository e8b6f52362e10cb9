package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.ImageIcon;

import lucent.util.ViewUtils;

/**
 * A VLAN of the network: its id, the name of the Master VLAN List (global VLAN) and the name the
 * devices hold (device VLAN). The Master VLAN List is a network-wide id to name table; it exists
 * only where a list server is configured (the RMIAddress parameter), from which it is read.
 */
public class Vlan implements Comparable {
    private static final Log LOG = LogManager.getLogger("jaltatia.vlan.Vlan");
    public static final ImageIcon globalIcon = new ImageIcon(ViewUtils.a("vlan_global.gif"));
    public static final ImageIcon deviceIcon = new ImageIcon(ViewUtils.a("vlan_device.gif"));

    // the Master VLAN List, null when there is none
    public static Hashtable nameTable = null;
    public static String listAddress = null;
    public static boolean treeEnabled = true;

    public int id;
    public VlanNetwork network;
    public String name = null;
    public String deviceName = null;

    public Vlan(int id, VlanNetwork network) {
        this.id = id;
        this.network = network;
    }

    public static void configure(String address, boolean tree) {
        listAddress = address;
        treeEnabled = tree;
        nameTable = address == null ? null : readNameTable(address);
    }

    /** The Master VLAN List of the list server at the address, or null when it can't be read. */
    public static Hashtable readNameTable(String address) {
        try {
            return ((MasterVlanList) RegistryUtil.lookup("//" + address + "/" + MasterVlanList.NAME)).getNameTable();
        } catch (Exception e) {
            LOG.error("Master VLAN List not read from " + address, e);
            return null;
        }
    }

    public static Hashtable getNameTable() {
        return nameTable;
    }

    public static boolean masterListExists() {
        return nameTable != null;
    }

    public static boolean isSyncAvailable() {
        return treeEnabled && masterListExists();
    }

    public int getId() {
        return id;
    }

    public int getVlanId() {
        return id;
    }

    public String getName() {
        return name != null ? name : deviceName;
    }

    public void setName(String s) {
        name = s;
    }

    public void setDeviceName(String s) {
        deviceName = s;
    }

    public String getTitle() {
        return getName() == null ? "V" + id : getName();
    }

    /** In the Master VLAN List. */
    public boolean isPredefined() {
        return nameTable != null && nameTable.containsKey("" + id);
    }

    public boolean isMaster() {
        return isPredefined();
    }

    /** The Master VLAN List can't be changed when there is none. */
    public boolean isLocked() {
        return !masterListExists();
    }

    /** Whether no other VLAN of the Master VLAN List has the name. */
    public boolean canUseName(String s) {
        if (nameTable == null) {
            return false;
        }
        for (Iterator it = nameTable.keySet().iterator(); it.hasNext();) {
            Object key = it.next();
            if (!key.equals("" + id) && s.equalsIgnoreCase(nameTable.get(key).toString())) {
                return false;
            }
        }
        return true;
    }

    /** Enters the name in the Master VLAN List, if it can be used there. */
    public boolean acceptsName(String s) {
        if (!canUseName(s)) {
            return false;
        }
        nameTable.put("" + id, s);
        return true;
    }

    /** Marks the VLAN for deletion on each device that holds it. */
    public void clearMembers() {
        HashSet members = network.getMembership().getMembershipsOf(this);
        for (Iterator it = members.iterator(); it.hasNext();) {
            ((MemberState) it.next()).state().setNew(false);
        }
    }

    public ImageIcon getTypeIcon() {
        return isPredefined() ? globalIcon : deviceIcon;
    }

    public boolean equals(Object o) {
        return o instanceof Vlan && ((Vlan) o).id == id;
    }

    public int hashCode() {
        return id;
    }

    public int compareTo(Object o) {
        return id - ((Vlan) o).id;
    }

    public String toString() {
        return id + " " + getTitle();
    }
}
