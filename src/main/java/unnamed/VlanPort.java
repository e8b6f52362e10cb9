package unnamed;

import javax.swing.ImageIcon;

/**
 * A port as the VLAN tool shows it: its PVID, the VLANs it is statically bound to.
 */
public abstract class VlanPort implements Comparable {

    public abstract int getPvid();

    /** The VLAN whose frames leave the port untagged: its PVID. */
    public int getEgressVlanId() {
        return getPvid();
    }

    public abstract boolean isMemberOf(int vid);

    public abstract boolean isHidden();

    public abstract ImageIcon getIconForVlan(int vid);

    public VlanPort getVlanSettings() {
        return this;
    }

    public ImageIcon getIcon(int vid) {
        return getIconForVlan(vid);
    }
}
