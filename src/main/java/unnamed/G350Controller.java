/*
 * Device controller for G350 and G250 chassis that supplies the models, views, tree and toolbar
 * pieces its base controller asks for. loadEnvVars fills the given map with a configuration
 * factory, a form-dialog factory, a redundancy model, a WAN model and a CAC handler, each keyed by
 * its Class object. It then attaches the frame-relay popup handler and sets up the optional VLAN
 * view. Later lookups such as getWanModel and onPreRelearn fetch entries by those same Class keys.
 * The static Class fields are resolved lazily through classFor and cached, so every key refers to
 * the same Class instance.
 */
package unnamed;

import jaltatia.dm.redundancy.RedundancyModel;
import jaltatia.g350dm.cac.DynCAChandler;
import jaltatia.g350dm.element.ChassisG350;
import jaltatia.g350dm.wan.WANModel;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Map;

import javax.swing.JComponent;
import javax.swing.tree.TreeCellRenderer;

public class G350Controller extends DmController {
    private static final Log log;
    public ViewBase controller3;
    public JComponent view;
    public static Class configurationClass;
    public static Class configFormDialogClass;
    public static Class redundancyModelClass;
    public static Class wanModelClass;
    public static Class dynCAChandlerClass;

    public void refreshView() {
        // The VLAN view is enabled only while the effective view is the VLAN controller's view.
        // view is non-null here only if initializeVlan assigned controller3 along with it.
        if (view != null)
            view.setEnabled(getEffectiveView() == controller3.getView());
        super.refreshView();
    }

    public ImageProvider getView2() {
        // Falls back to the base view when initializeVlan failed or was never run.
        if (controller3 != null)
            return controller3.getView();
        else
            return super.getView2();
    }

    public void initializeVlan() {
        try {
            controller3 = new VlanPortFactory();
            controller3.init(this);
            view = controller3.getComponent();
            super.desktop.addView(view);
        } catch (Throwable t) {
            // Both fields are reset together, so a failed setup leaves the controller in the same
            // state as one without VLAN support.
            controller3 = null;
            view = null;
            log.error("Failed in: initializeVlan ", t);
        }
    }

    public void loadEnvVars(Map m) {
        FactoryConfigurationG350DM configurationFactory = new FactoryConfigurationG350DM(this);
        // Each key is resolved on first use and cached in a static field; classFor turns a missing
        // class into NoClassDefFoundError rather than a checked exception.
        m.put(configurationClass != null ? configurationClass : (configurationClass = classFor("jaltatia.config.Configuration")), configurationFactory);
        FactoryConfigFormDialogG350DM configFormFactory = new FactoryConfigFormDialogG350DM(configurationFactory, this);
        m.put(configFormDialogClass != null ? configFormDialogClass : (configFormDialogClass = classFor("jaltatia.dm.config.form.app.ConfigFormDialog")), configFormFactory);
        RedundancyModel redundancyModel = createRedundancyModel();
        m.put(redundancyModelClass != null ? redundancyModelClass : (redundancyModelClass = classFor("jaltatia.dm.redundancy.RedundancyModel")), redundancyModel);
        WANModel wanModel = new WANModel(this);
        m.put(wanModelClass != null ? wanModelClass : (wanModelClass = classFor("jaltatia.g350dm.wan.WANModel")), wanModel);
        DynCAChandler cacHandler = new DynCAChandler(getRootElement().getValue().getSession());
        m.put(dynCAChandlerClass != null ? dynCAChandlerClass : (dynCAChandlerClass = classFor("jaltatia.g350dm.cac.DynCAChandler")), cacHandler);
        getZoomView().addPopupHandler(new FrameRelayPopupHandler(this));
        // The VLAN view is set up last, after all map entries exist, and a failure there is logged
        // without undoing them.
        initializeVlan();
    }

    public String getTitle() {
        BaseValueHolder element = getRootElement();
        SessionHolder session = element.getValue();
        String ipAddr = session.getSession().resolveAddress().toString();
        // Any root element that is not a ChassisG350 is titled as a G250. For example, a G350
        // chassis gives "G350-", then the version suffix, a space and the resolved address.
        String modelType = element instanceof ChassisG350 ? "G350-" : "G250-";
        return modelType + ChassisG350.getVersionSuffix(session) + " " + ipAddr;
    }

    public void onPreRelearn() {
        try {
            WANModel wanModel = (WANModel) getFrameMap().get(wanModelClass != null ? wanModelClass : (wanModelClass = classFor("jaltatia.g350dm.wan.WANModel")));
            // Serials are relearned before the refresh; the zoom view refreshes even when the
            // lookup or the learning throws.
            wanModel.learnSerials();
        } catch (Exception ex) {
            log.error("Failed in learnDataModels", ex);
        }
        getZoomView().refresh(true);
    }

    public StatusManager createElementTree() {
        return new StatusManager(lookupState(configurationClass != null ? configurationClass : (configurationClass = classFor("jaltatia.config.Configuration"))));
    }

    public ImageProvider createTreeView(StatusManager elementTree) {
        ImageProvider view = new StatusIconProvider(elementTree);
        return view;
    }

    public MenuToolBarProvider createToolbar() {
        return new ConfigFormModel();
    }

    public ItemGroup[] createEmptyToolSet() {
        // Eight combo groups, one for each editable port attribute shown in the toolbar.
        return (new ItemGroup[]{
            new AdminStatusCombo(), new VlanModeCombo(), new PriorityLevelCombo(), new AutoNegotiationCombo(),
            new DuplexModeCombo(), new PortSpeedCombo(), new FlowControlCombo(), new SpanningTreeStatusCombo()
        });
    }

    public RedundancyModel createRedundancyModel() {
        PortEditabilityFilter filter = new PortEditabilityFilter();
        // The redundancy model is a port editability filter bound to the session, the root element
        // and the configuration state.
        filter.init(rootElement.getValue().getSession(), getRootElement(), lookupState(configurationClass != null ? configurationClass : (configurationClass = classFor("jaltatia.config.Configuration"))));
        return filter;
    }

    public CachedTreeModel createTreeModel(ContainerNode root) {
        return new G350TreeModel(this, root);
    }

    public TreeCellRenderer createTreeRenderer() {
        return new G350TreeNodeRenderer(this, getDefaultView());
    }

    public WANModel getWanModel() {
        return (WANModel) frameMap.get(wanModelClass != null ? wanModelClass : (wanModelClass = classFor("jaltatia.g350dm.wan.WANModel")));
    }

    public static Class classFor(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            // Converting the checked exception to an Error lets the inline lazy lookups work
            // without try blocks.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    static {
        log = LogManager.getLogger("jaltatia.g350dm.app.DM_ControllerG350");
        configurationClass = null;
        configFormDialogClass = null;
        redundancyModelClass = null;
        wanModelClass = null;
        dynCAChandlerClass = null;
    }
}
