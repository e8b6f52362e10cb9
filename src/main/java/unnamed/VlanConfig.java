/*
 * Coordinates the VLAN editor: it owns the network model, the panel, a Delayer with its
 * RefreshTask, and the listeners notified around SNMP runs. User actions arrive as integer codes;
 * runAction dispatches them to the panel or to a refresh, and isActionEnabled decides from the run
 * state, device count and selection which are available. Refreshes are handed to VlanNetwork as
 * full or incremental SNMP runs, after which the network calls back into fireEnd and showError. An
 * edit starts with prepareEdit, and editing is re-enabled when the VLAN tree regains focus.
 */
package unnamed;

import java.awt.Image;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Collections;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.tree.TreePath;

import lucent.util.ViewUtils;

public class VlanConfig {

    public String titleText;
    public String headerText;
    public String footerText;

    public VlanNetwork network;
    public Vector listeners;
    public VlanPanel view;
    public PortContainer filter;
    public Delayer scheduler;
    public RefreshTask refreshTask;

    public HelpLauncher listener = null;
    /**
     * Cleared by prepareEdit and set again when the VLAN tree gains focus; rename and delete stay
     * disabled while it is false.
     */
    public boolean enabled;

    static {
        ViewUtils.initialize();
    }
    

    public VlanConfig(String title) {
        // The network is created before the view, and refreshTask keeps a reference to this
        // instance; filter is still null here and is only set by the three-argument constructor.
        network = createNetwork();
        listeners = new Vector();
        view = createView();
        scheduler = new Delayer();
        refreshTask = new RefreshTask(this);
        enabled = true;
        Vlan.configure(title, isTreeEnabled());
        getView().updateButtonStates();
        // Gaining focus undoes prepareEdit, so rename and delete become available again and the
        // buttons are recomputed.
        getView().getVlanTree().addFocusListener(new FocusListener() {
                                                     public void focusGained(FocusEvent arg0) {
                                                         VlanConfig.this.setEnabled(true);
                                                         getView().updateButtonStates();                                                         
                                                     }

                                                     public void focusLost(FocusEvent arg0) {
                                                     }                                                     
                                                 });
    }

    public VlanConfig(VlanDevice device, String title) {
        this(title);
        network.getDevices().addDevice(device);
        getView().updateButtonStates();
    }  
    
    public VlanConfig(VlanDevice device, String title, PortContainer filter) {
        this(device, title);
        // Assigned only after the chained constructors finish, so getFilter returns null until
        // this line runs.
        this.filter = filter;
    }

    public VlanPanel createView() {
        return new VlanPanel(this);
    }

    public boolean isTreeEnabled() {
        return true;
    }
    
    public void refreshInBackground() {
        new Thread() {
                // Runs a full synchronous refresh on a new thread with no exception handler, so
                // the caller does not wait for it.
                public void run() {
                    VlanConfig.this.refreshSync((ExceptionHandler) null);
                }
            }.start();
    }

    public void refreshSync(ExceptionHandler handler) {
        // The true flag selects the full path of VlanNetwork.runSnmp, and the calling thread is
        // held until the run and finishRun are done.
        getNetwork().runSnmpSync(true, handler);
    }

    public void refreshAsync(ExceptionHandler handler) {
        getNetwork().runSnmpAsync(true, handler);
    }

    public void resetSelection() {
        selectItem((Object) null);
        getView().getEditForm().reset();
    }

    // no refresh runs into the VLAN form while it is edited
    public void prepareEdit() {
        // Disabling also blocks rename and delete until the tree regains focus.
        scheduler.cancel();
        setEnabled(false);
    }

    public Vector getVlans() {
        return getAllVlans();
    }

    public boolean hasSelection() {
        return getView().getPortPanel().hasSelection();        
    }

    public void refreshIncremental(ExceptionHandler handler) {
        // False selects the incremental path, which only contacts devices with pending changes or
        // a learned flag.
        getNetwork().runSnmpAsync(false, handler);
    }

    public boolean isLocked() {
        return false;
    }

    public Delayer getTimer() {
        return scheduler;
    }

    public PortContainer getFilter() {
        return filter;
    }
    
    public Vector getMembers(Object owner) {
        // The network root lists every VLAN, a VLAN lists the sorted visible ports that carry it,
        // and any other owner yields null.
        if (owner instanceof VlanNetwork) {
            return getNetwork().getMembership().getVlans();
        }
        if (owner instanceof Vlan) {
            Vlan v =  (Vlan) owner;
            return getNetwork().getMembership().getSortedOverlaps(v);
        }
        return null;
    }

    public VlanNetwork createNetwork() {
        return new VlanNetwork(this);
    }

    public VlanNetwork getNetwork() {
        return network;
    }

    public Image getPortImage(int x, int y) {
        Vlan v = view.getVlanTree().getSelectedVlan();
        VlanPort port = getPortAt(x, y);
        if (port != null) {
            return port.getIcon(v.getId()).getImage();
        }
        return null;
    }

    public void selectItem(Object item) {
        int id = -1;
        // Any non-null item must be a Vlan or the cast throws; null becomes id -1.
        if (item != null) {
            id = ((Vlan) item).getId();
        }
        getView().getVlanTree().selectVlan(id);
    }

    public boolean hasPendingChanges() {
        return getNetwork().hasPendingChanges();
    }

    public void resetDevices() {
        getNetwork().resetDevices();
    }

    public Object getSelectedVlan() {
        return view.getVlanTree().getSelectedVlan();
    }

    public Vector getAllVlans() {
        // Copies the map values so that sorting, which uses Vlan's natural ordering, leaves the
        // map untouched.
        Vector vlans = new Vector(getNetwork().getVlanMap().values());
        Collections.sort(vlans);
        return vlans;
    }

    public boolean hasSelectedVlan() {
        return view.getVlanTree().getSelectedVlan() != null;
    }

    public boolean hasPortAt(int x, int y) {
        return getPortAt(x, y) != null;
    }

    public void refreshView() {
        view.resetLayout();
    }

    public VlanPort getPortAt(int x, int y) {
        Vlan v = view.getVlanTree().getSelectedVlan();
        if (v != null) {
            return getView().getVlanTree().getPortAt(v, x, y);
        }
        return null;
    }

    public void fireStart() {
        for (int i = 0; i < listeners.size(); i++) {
            ((ViewCallback) listeners.elementAt(i)).onStart();
        }
    }

    public void fireEnd() {
        // Mirrors fireStart but calls onStop; VlanNetwork.finishRun invokes it after its own
        // listeners and the view refresh.
        for (int i = 0; i < listeners.size(); i++) {
            ((ViewCallback) listeners.elementAt(i)).onStop();
        }
    }

    public void addListener(ViewCallback vm) {
        listeners.addElement(vm);
    }

    public JPanel createPanel() {
        JPanel panel = view.getMainPanel();
        DialogUtils.initPanel(panel, false);
        return panel;
    }

    public VlanPanel getView() {
        return view;
    }

    public void scheduleRefresh(HashSet items) {
        // items is shared with the task and read only when it runs, so a later call made before
        // the delay expires replaces the set the task will see.
        refreshTask.items = items;
        scheduler.schedule(refreshTask, 500);
    }

    public void applyChanges() {
        runAction(ACTION_APPLY);
    }

    public void openDialog() {
        VlanSyncPanel m = new VlanSyncPanel(this);
        m.showSyncDialog();
    }

    public String describePort(VlanPort port) {
        return port.toString();
    }

    public boolean isEditable(Vlan vlan) {
        // A VLAN is locked when any visible port on a device carrying it uses it as PVID or egress
        // VLAN; for example, one port with PVID 10 locks VLAN 10. A predefined VLAN found on no
        // device is also locked.
        VlanMembership membership = getNetwork().getMembership();
        if (membership.countMatchesFor(vlan, true, true, false) > 0) {
            return false;
        }
        if (vlan.isPredefined() && (membership.getMembershipsOf(vlan).size() == 0)) {
            return false;
        }
        return true;
    }

    public boolean allSelectedEditable() {
        // No selection counts as editable; any selected node that is not a Vlan makes the whole
        // selection uneditable.
        TreePath[] paths = view.getVlanTree().getSelectionPaths();
        if (paths != null) {
            for (int i = 0; i < paths.length; i++) {
                Object o = paths[i].getLastPathComponent();
                if (!(o instanceof Vlan)) {
                    return false;
                }
                Vlan v = (Vlan) o;
                if (!isEditable(v)) {
                    return false;
                }
            }
        }
        return true;
    }

    public void applyAndRefresh() {
        // The first incremental run pushes pending VLAN and port changes; if the user accepts the
        // reset, confirmPvidReset marks changed devices as learned, and the second run lets
        // readPortSettings process them.
        refreshIncremental(createOperation());
        VlanNetwork network = getNetwork();
        if (network.confirmPvidReset()) {
            refreshIncremental(createOperation());
        }
    }

    public ErrorBundle createOperation() {
        return new ErrorBundle();
    }

    /**
     * Codes shared by runAction and isActionEnabled; any other value does nothing and is reported
     * as disabled.
     */
    public static final int ACTION_CREATE = 1;
    public static final int ACTION_RENAME = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_REFRESH = 4;
    public static final int ACTION_OPEN = 5;
    public static final int ACTION_APPLY = 6;

    public void runAction(int action) {
        switch (action) {
        case ACTION_CREATE:
            getView().newVlan();
            return;
        case ACTION_RENAME:
            getView().renameVlan();
            return;
        case ACTION_DELETE:
            getView().deleteVlans();
            return;
        case ACTION_REFRESH:
            refreshAsync(createOperation());
            return;
        case ACTION_OPEN:
            openDialog();
            return;
        case ACTION_APPLY:
            applyAndRefresh();
            return;
        default:
            return;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isActionEnabled(int action) {
        VlanNetwork network = getNetwork();
        boolean running = network.isRunning();
        boolean configured = getNetwork().getDevices().size() > 0;
        switch (action) {
        case ACTION_CREATE:
            // maxIndex stays -1 until a full run computes the range over at least one device, so
            // creation is disabled before the first refresh.
            return !running && (network.getMaxIndex() > 0);
        case ACTION_RENAME:
            return !running && isEnabled() && hasSelectedVlan();
        case ACTION_DELETE:
            return !running && isEnabled() && allSelectedEditable();
        case ACTION_REFRESH:
            return !running;
        case ACTION_OPEN:
            return !running && configured && Vlan.isSyncAvailable() && network.getVlanMap().size() > 0;
        case ACTION_APPLY:
            return !running && configured && network.hasPendingChanges();
        }
        return false;
    }

    public String describeError(VmSnmpException e) {
        // A failed exception shows its own message; otherwise a specific error is reported as a
        // timeout and anything else as a generic failure.
        if (e.isFailed()) {
            return e.getMessage();
        }
        if (e.hasSpecificError()) {
            return "SNMP Timeout";
        }
        return "Operation Failed";
    }

    public void showError(AsyncSnmpBlocker blocker) {
        ErrorBundle errors = (ErrorBundle) blocker.getBundle();
        if (errors == null) {
            return;
        }
        Vector vec = errors.getExceptions();
        VmSnmpException e = null;
        for (int i = 0; i < vec.size(); i++) {
            e = (VmSnmpException) vec.elementAt(i);
            // Stops at the first exception that failed or has no specific error, otherwise e ends
            // as the last one. For [timeout, failure] the failure is shown, and for [timeout,
            // timeout] the second timeout; an empty list leaves e null and shows nothing.
            if (e.isFailed() || !e.hasSpecificError()) {
                break;
            }
            // otherwise keep looking
        }
        if (e != null) {
            JOptionPane.showMessageDialog(getView().getMainPanel(), describeError(e), getTitle() + " - " + getDialogTitle(), JOptionPane.ERROR_MESSAGE);
        }
    }

    public String getTitle() {
        return "VLAN Configuration";
    }

    public String getDialogTitle() {
        return "VLAN Configuration";
    }

    public HelpLauncher getListener() {
        return listener;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getFooterText() {
        return footerText;
    }
}
