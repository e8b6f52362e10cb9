package unnamed;

import java.awt.Component;
import java.util.HashSet;
import java.util.Map;

import javax.swing.tree.TreeModel;

import lucent.launch.LParameters;

/**
 * What the applications, forms and menu items see of the device manager:
 * the device, the selection, the frames shown in the workspace and the
 * services the controller registered.
 */
public interface DmControllerView {

    /** the mode (application) the manager is in */
    public ActionState getModeManager();

    public void refreshView();

    /** the frame shown in the workspace, or null */
    public GetSetItem getActiveFrame();

    public boolean canClose(GetSetItem frame);

    public boolean closeFrame(GetSetItem frame, boolean prompt);

    public void showFrameAsync(GetSetItem frame, boolean prompt);

    public HashSet getOpenFrames();

    public void onPanelHidden(Object panel);

    /** the device (chassis) element */
    public BaseValueHolder getRootElement();

    public default BaseValueHolder getHolder() { return getRootElement(); }

    public default BaseValueHolder getDeviceElement() { return getRootElement(); }

    public default BaseValueHolder getRootNode() { return getRootElement(); }

    public Component getChassisPanel();

    public SelectionModel getSelection();

    public ImageProvider getDefaultView();

    /** where configuration changes of the device are announced */
    public default ValueCache getEventRegistry() { return getRootElement().getValue().getSession().getValueCache(); }

    /** the services registered by class (Configuration, ConfigFormDialog, WANModel, ...) */
    public Map getFrameMap();

    public default Map getStates() { return getFrameMap(); }

    public default Map getModelRegistry() { return getFrameMap(); }

    public default Object getService(Class key) { return getFrameMap().get(key); }

    public default ConfigLookup getLookup(Class key) { return (ConfigLookup) getFrameMap().get(key); }

    public default ConfigLookup lookupConfig(Class key) { return getLookup(key); }

    public LParameters getParameters();

    public void onTreeChanged(Binding binding);

    public void addWanEventListener(WanEventListener listener);

    public TreeModel getTreeModel();

    public Object getCachedStatus(Object element);
}
