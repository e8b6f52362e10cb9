package unnamed;

import javax.swing.ImageIcon;

import lucent.util.ViewUtils;

/**
 * A port in the VLAN tree: the icon tells whether the VLAN is its PVID or a static binding.
 */
public abstract class Port extends VlanPort {
    public static final ImageIcon pvidIcon = new ImageIcon(ViewUtils.a("vlan_pvid_port.gif"));
    public static final ImageIcon staticBindIcon = new ImageIcon(ViewUtils.a("vlan_static_port.gif"));

    /** The port number. */
    public abstract int getId();

    /** The slot. */
    public abstract int getIndex();

    public abstract VlanDevice getDevice();

    public ImageIcon getIconForVlan(int vid) {
        return getPvid() == vid ? pvidIcon : staticBindIcon;
    }
}
