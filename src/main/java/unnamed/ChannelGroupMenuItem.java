package unnamed;

import jaltatia.g350dm.element.wan.kernel.ChannelGroup;

import javax.swing.JMenuItem;

/**
 * Simple subclass that assigns the object context to the specified group.
 * 
 */
public class ChannelGroupMenuItem extends JMenuItem {

    // ---------------------------------------------------------------------------------------------
    public ChannelGroup channelGroup;

    private final FrameRelayPopupHandler owner;

    /**
     * Construct the instance.
     * 
     * @param owner
     *            The popup handler that owns this menu item.
     * @param cg
     *            The channel group assigned as context.
     */
    public ChannelGroupMenuItem(FrameRelayPopupHandler owner, ChannelGroup cg) {
        // The label comes from the group's description, so a null group fails here before any
        // field is assigned.
        super(cg.getDescription());
        this.owner = owner;
        this.channelGroup = null;
        channelGroup = cg;
    }

    /**
     * @return Returns the channelGroup.
     */
    public ChannelGroup getChannelGroup() {
        // This returns the group given at construction; itemListener reads it to decide which
        // group to select.
        return channelGroup;
    }
}
