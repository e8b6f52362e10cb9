/*
 * A menu item that switches the controller to a VLAN frame given at construction. The frame is
 * shown only after the active frame agrees to close, and the current mode is cleared first.
 */
package unnamed;

/**
 * A menu item for creating the VLAN dialog
 */
public class VlanMenuItem extends MenuButtonAction {

    public DmControllerView port = null;
    public GetSetItem vlanGroup = null;

    public VlanMenuItem(DmControllerView port, GetSetItem vlanApp) {
        super("VLANs", "vlan_appli.gif", "vlan_appli.gif", "VLAN Configuration", false);
        
        this.port = port;
        this.vlanGroup = vlanApp;
        
        super.setModel(createAction());
    }
    
    public ItemHandle createAction() {
        return new AbstractSetting("VLANs", false, true) {
            public void refresh() {
                // Nothing happens when the VLAN frame is already active.
                if (port.getActiveFrame() == vlanGroup)
                    return;
                
                // If the user refuses to close the active frame, the mode and the displayed frame
                // stay as they were.
                if (port.closeFrame(port.getActiveFrame(), true)) {
                    port.getModeManager().setCurrent((AbstractSetting) null);
                    port.showFrameAsync(vlanGroup, true);
                }
            }
        };
    }
}
