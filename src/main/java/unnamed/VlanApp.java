/*
 * Item for the VLAN dialog. start builds a VlanConfigForm over the given VlanConfig and registers
 * a selection listener on the controller. While this item is the active frame, the listener
 * refuses selection changes when the VlanConfig reports no selection, and after each change it
 * schedules a refresh with the collected members. refresh resets the VlanConfig's selection. start
 * must run before refresh or collectVlanMembers, since both use fields it sets.
 */
package unnamed;

import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class VlanApp implements GetSetItem {
    private static final Log LOG;
    public VlanConfigForm dialog;
    public DmControllerView context;
    public VlanConfig window;
    
    public VlanApp() {
        this.dialog = null;
        this.context = null;
    }
    
    public void refresh() {
        if (VlanApp.LOG.isDebugEnabled()) {
            VlanApp.LOG.debug("VlanInternalApp.kill on kill !!!");
        }
        // Throws NullPointerException if start has not yet set window.
        this.window.resetSelection();
    }
    
    public void start(final DmControllerView context, final VlanConfig window) {
        this.context = context;
        this.window = window;
        (this.dialog = new VlanConfigForm()).setVlanConfig(this.window);
        HelpLauncher.setHelpId(this.dialog.getPanel(), this.getName());
        // Each call to start adds another listener; none is removed in this class.
        this.context.getSelection().addListener(new SelectionListener() {
            public boolean canChange(final SelectionModel selectionModel) {
                // When another frame is active, this form places no limit on selection changes.
                if (VlanApp.this.context.getActiveFrame() != VlanApp.this) {
                    return true;
                }
                return VlanApp.this.window.hasSelection();
            }
            
            public void onChange(final SelectionModel selectionModel) {
                if (VlanApp.this.context.getActiveFrame() == VlanApp.this) {
                    VlanApp.this.window.scheduleRefresh(VlanApp.this.collectVlanMembers());
                }
            }
        });
    }
    
    public PropertyView getStatusView() {
        return null;
    }
    
    public boolean isEnabled() {
        return false;
    }
    
    public boolean isOn() {
        return false;
    }
    
    public ConfigPanel getState() {
        return this.dialog;
    }
    
    public void onEvent(final Binding moduleEvent) {
    }
    
    public String getName() {
        return "The_Virtual_LANs_Dialog_Box";
    }
    
    /**
     * Unions selfAndDescendants of every selected item. Duplicates across items collapse in the
     * HashSet, and an empty selection gives an empty set.
     */
    public HashSet collectVlanMembers() {
        final List items = this.context.getSelection().getItems();
        final HashSet<TreeNode> set = new HashSet<TreeNode>();
        final Iterator<TreeNode> iterator = items.iterator();
        while (iterator.hasNext()) {
            set.addAll(TreeUtils.selfAndDescendants(iterator.next()));
        }
        return set;
    }
    
    static {
        LOG = LogManager.getLogger("jaltatia.vlan.dm.VlanInternalApp");
    }
}
