package unnamed;

import jaltatia.config.Configuration;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;
import jaltatia.snmp.SNMP_Session;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;

import lucent.launch.LParameters;
import lucent.launch.ProgressListener;
import lucent.util.ViewUtils;

/**
 * The device manager: connects to the device named by the launch
 * parameters, learns its chassis, and shows the workspace (tree, chassis
 * view, status line, menus and toolbars). Subclasses give the product's
 * services, models, views and menus through the create and load methods.
 */
public class DmController implements SetupStep, DmControllerView, PanelListener {
    private static final Log log = LogManager.getLogger("jaltatia.dm.app.DmController");

    public static final Oid sysObjectIdOid = new Oid(".1.3.6.1.2.1.1.2.0");

    /** sysObjectID of each known device, and the class of its chassis (the G250s' chosen) */
    public static String[][] chassisClasses = {
        { ".1.3.6.1.4.1.6889.1.45.103.2", "jaltatia.g350dm.element.ChassisG350" },
        { ".1.3.6.1.4.1.6889.1.45.103.3", "jaltatia.g350dm.element.ChassisG250_Analog" },
        { ".1.3.6.1.4.1.6889.1.45.103.4", "jaltatia.g350dm.element.ChassisG250_BRI" },
        { ".1.3.6.1.4.1.6889.1.45.103.5", "jaltatia.g350dm.element.ChassisG250_DCP" },
        { ".1.3.6.1.4.1.6889.1.45.103.6", "jaltatia.g350dm.element.ChassisG250_DS1" },
    };

    /** Holds the chassis view and the views subclasses add beside it. */
    public static class Desktop extends JPanel {
        public Desktop() {
            super(new BorderLayout());
        }

        public void addView(JComponent view) {
            add(view, BorderLayout.NORTH);
            revalidate();
        }
    }

    public ManagerApplet appSettings = null;
    public LParameters parameters = null;
    public HelpLauncher deviceLoader = null;
    public BaseValueHolder rootElement = null;
    public Map frameMap = new HashMap();
    public MainWorkspace workspace = null;
    public Desktop desktop = new Desktop();
    public SelectableCanvas zoomView = null;
    public SelectionModel selection = new SelectionModel();
    public ActionState modeManager = new ActionState();
    public MenuToolBarProvider toolbar = null;
    public CachedTreeModel treeModel = null;
    public ConfigTree tree = null;
    public StatusManager statusManager = null;
    public ImageProvider defaultView = null;
    public GetSetItem activeFrame = null;
    public ToolEventListener activeTool = null;
    public HashSet openFrames = new HashSet();
    public Vector wanListeners = new Vector();

    // --------------------------------------------------------
    // SetupStep
    // --------------------------------------------------------

    public boolean run2(ManagerApplet applet, LParameters params, ProgressListener listener, StringBuffer error) {
        try {
            if (rootElement == null) {
                appSettings = applet;
                parameters = params;
                deviceLoader = new HelpLauncher(params, applet.getHelpLocation());
                rootElement = learnDevice(SNMP_Session.createFromMap(params));
                relearn();
                buildWorkspace();
                onPreRelearn(); // the models the workspace registered learn the device, as on each refresh
                treeModel.clearCache(); // children the tree loaded before (a WAN port's channel groups)
            } else {
                onPreRelearn();
                relearn();
                onTreeChanged(new Binding(this, rootElement));
            }
            return true;
        } catch (Exception ex) {
            log.error("Failed in: run2", ex);
            error.append(ex.getMessage() != null ? ex.getMessage() : ex.toString());
            return false;
        }
    }

    /** Reads sysObjectID and makes the chassis of that device, attached to the session. */
    public BaseValueHolder learnDevice(SNMP_Session session) throws Exception {
        String sysObjectId = String.valueOf(session.get(sysObjectIdOid).getValue());
        for (int i = 0; i < chassisClasses.length; i++) {
            if (new Oid(chassisClasses[i][0]).equals(new Oid(sysObjectId))) {
                BaseValueHolder chassis = (BaseValueHolder) Class.forName(chassisClasses[i][1]).getDeclaredConstructor().newInstance();
                SessionHolder holder = new SessionHolder(session);
                chassis.getClass().getMethod("attach", new Class[] { SessionHolder.class }).invoke(chassis, new Object[] { holder });
                return chassis;
            }
        }
        throw new Exception("Unsupported device type: " + sysObjectId);
    }

    /** Learns the children of the device again: modules, ports, ... */
    public void relearn() throws Exception {
        TreeUtils.reloadAndDiff(rootElement, parameters, false);
        if (treeModel != null)
            treeModel.clearCache();
        refreshStatus();
    }

    /** Loads the status of the device and everything in it again. */
    public void refreshStatus() {
        if (statusManager == null)
            return;
        statusManager.setKeys(TreeUtils.selfAndDescendants(rootElement));
        statusManager.refresh();
    }

    public void buildWorkspace() {
        workspace = new MainWorkspace();
        zoomView = new SelectableCanvas();
        zoomView.setSelection(selection);
        zoomView.addListener(new SelectionHandler());
        desktop.add(new JScrollPane(zoomView), BorderLayout.CENTER);
        loadEnvVars(frameMap);
        statusManager = createElementTree();
        refreshStatus();
        defaultView = createTreeView(statusManager);
        treeModel = createTreeModel((ContainerNode) rootElement);
        tree = new ConfigTree(treeModel, selection);
        TreeCellRenderer renderer = createTreeRenderer();
        if (renderer != null)
            tree.setCellRenderer(renderer);
        workspace.setTreeView(tree);
        toolbar = createToolbar();
        toolbar.buildMenus(this);
        workspace.setMenuBar(toolbar.getMenuBar());
        workspace.setToolBar(toolbar.getToolBar());
        ItemGroup[] tools = createEmptyToolSet();
        if (tools.length > 0) {
            GetSetToolbar getSet = new GetSetToolbar();
            getSet.initialize(tools, lookupState(Configuration.class));
            selection.addListener(getSet);
            getEventRegistry().addListener(getSet);
            workspace.addBottomToolBar(getSet.getToolBar());
        }
        rootElement.getValue().getSession().addListener(workspace.getStatusLine());
        workspace.getStatusLine().showIdle();
        updateZoomItems();
        workspace.showFixedDialog(desktop, getTitle());
        refreshView();
    }

    /** Gives the chassis view the device and everything in it. */
    public void updateZoomItems() {
        Vector items = new Vector();
        items.add(rootElement);
        items.addAll(TreeUtils.descendants((ContainerNode) rootElement, null));
        zoomView.setItems(items);
        zoomView.invalidate();
        zoomView.revalidate();
    }

    public ViewFrame getView() {
        return workspace;
    }

    public void onShow() {
        Frame frame = ViewUtils.getFrame(workspace.getPanel());
        if (frame != null)
            frame.setTitle(getTitle());
        workspace.activeFrame.setTitle(getTitle());
    }

    public void onHide() {
    }

    public void reset() {
        if (rootElement != null)
            rootElement.getValue().getSession().removeListener(workspace.getStatusLine());
        rootElement = null;
        frameMap.clear();
        openFrames.clear();
        activeFrame = null;
    }

    // --------------------------------------------------------
    // hooks of the products
    // --------------------------------------------------------

    public String getTitle() {
        return rootElement.getName();
    }

    public void loadEnvVars(Map map) {
    }

    /** The status of the elements (none by default). */
    public StatusManager createElementTree() {
        return null;
    }

    /** How the tree and the chassis view draw the elements (null: each its own icon). */
    public ImageProvider createTreeView(StatusManager elementTree) {
        return null;
    }

    public MenuToolBarProvider createToolbar() {
        return new DefaultMenuToolBarProvider();
    }

    public ItemGroup[] createEmptyToolSet() {
        return new ItemGroup[0];
    }

    public CachedTreeModel createTreeModel(ContainerNode root) {
        return new CachedTreeModel(root);
    }

    public TreeCellRenderer createTreeRenderer() {
        return new TreeNodeRenderer(getDefaultView());
    }

    public void onPreRelearn() {
    }

    public void initializeVlan() {
    }

    // --------------------------------------------------------
    // DmControllerView
    // --------------------------------------------------------

    public ManagerApplet getAppSettings() {
        return appSettings;
    }

    public LParameters getParameters() {
        return parameters;
    }

    public BaseValueHolder getRootElement() {
        return rootElement;
    }

    public Map getFrameMap() {
        return frameMap;
    }

    public ConfigLookup lookupState(Class key) {
        return getLookup(key);
    }

    public Component getChassisPanel() {
        return workspace.getPanel();
    }

    public SelectionModel getSelection() {
        return selection;
    }

    public ActionState getModeManager() {
        return modeManager;
    }

    public SelectableCanvas getZoomView() {
        return zoomView;
    }

    public ImageProvider getDefaultView() {
        return defaultView;
    }

    public ImageProvider getView2() {
        return getDefaultView();
    }

    /** The view the chassis view draws with: the active frame's, else the default one. */
    public ImageProvider getEffectiveView() {
        PropertyView status = activeFrame == null ? null : activeFrame.getStatusView();
        if (status != null && status.getRenderer() != null)
            return status.getRenderer();
        return getDefaultView();
    }

    public TreeModel getTreeModel() {
        return treeModel;
    }

    public Object getCachedStatus(Object element) {
        return statusManager == null ? null : statusManager.getCachedStatus((NamedElement) element);
    }

    public void refreshView() {
        if (zoomView == null)
            return;
        PropertyView status = activeFrame == null ? null : activeFrame.getStatusView();
        ToolEventListener tool = status == null ? null : status.getEditor();
        if (tool != activeTool) {
            if (activeTool != null)
                zoomView.removeListener(activeTool);
            if (tool != null)
                zoomView.addListener(tool);
            activeTool = tool;
        }
        zoomView.setRenderer(getEffectiveView());
        if (toolbar != null)
            toolbar.refreshItems();
        zoomView.repaint2(true);
        tree.repaint();
    }

    public void onTreeChanged(final Binding binding) {
        for (int i = 0; i < wanListeners.size(); i++)
            ((WanEventListener) wanListeners.elementAt(i)).onEvent(binding);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                treeModel.clearCache();
                tree.refreshAsync();
                updateZoomItems();
                refreshView();
            }
        });
    }

    public void addWanEventListener(WanEventListener listener) {
        wanListeners.add(listener);
    }

    // --------------------------------------------------------
    // frames
    // --------------------------------------------------------

    public GetSetItem getActiveFrame() {
        return activeFrame;
    }

    public HashSet getOpenFrames() {
        return openFrames;
    }

    /** A frame may close when its panel agrees: isDirty() asks the user about unapplied changes itself. */
    public boolean canClose(GetSetItem frame) {
        ConfigPanel panel = frame.getState();
        return panel == null || panel.isDirty();
    }

    public boolean closeFrame(GetSetItem frame, boolean prompt) {
        if (frame == null)
            return true;
        if (prompt && !canClose(frame))
            return false;
        openFrames.remove(frame);
        frame.refresh();
        if (frame == activeFrame) {
            activeFrame = null;
            showInFixedArea(null);
            refreshView();
        }
        return true;
    }

    public void showFrameAsync(final GetSetItem frame, final boolean prompt) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (frame == activeFrame)
                    return;
                if (!closeFrame(activeFrame, prompt))
                    return;
                activeFrame = frame;
                openFrames.add(frame);
                ConfigPanel panel = frame.getState();
                if (panel != null)
                    panel.setListener(DmController.this);
                showInFixedArea(panel == null ? null : panel.getPanel());
                if (panel != null)
                    panel.refresh();
                refreshView();
            }
        });
    }

    /** Shows the panel of the active frame in the fixed dialog area, or the callout panel without one. */
    public void showInFixedArea(JComponent panel) {
        workspace.fixedArea.removeAll();
        workspace.fixedArea.add(panel != null ? panel : (JComponent) workspace.getCalloutPanel());
        workspace.fixedArea.validate();
        workspace.fixedArea.repaint();
    }

    public void onPanelHidden(Object panel) {
        if (activeFrame != null && activeFrame.getState() == panel)
            closeFrame(activeFrame, false);
    }

    /** The active frame's panel shows another page (a wizard's next step). */
    public void onPanelShown(ConfigPanel panel) {
        if (activeFrame != null && activeFrame.getState() == panel)
            showInFixedArea(panel.getPanel());
    }

    public void onPanelHidden(ConfigPanel panel) {
        onPanelHidden((Object) panel);
    }
}
