/*
 * Opens a configuration form for one element. init asks the controller's form service to compute a
 * ConfigFormModel2 for the element. If one exists, it registers a change listener, builds a
 * ConfigFormDialog2 and sets a help id chosen by the element's kind. Config change events clear
 * the form's value and update its buttons. refresh removes that listener again. onBinding closes
 * this frame when a bound target is neither the element nor an ancestor of it.
 */
package unnamed;

import jaltatia.dm.element.Module;
import jaltatia.dm.element.Port;
import jaltatia.dm.lag.LAG_Element;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Vector;

public class ConfigFormApp implements GetSetItem {

    private static final Log LOG = LogManager.getLogger("jaltatia.dm.config.app.ConfigFormApp");

    /**
     * Returns false, registering nothing, when the service yields no form.
     */
    public boolean init(NamedElement element, DmControllerView controller) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("init of ConfigFormApp, element is " + element);
        }
        this.element = element;
        this.controller = controller;
        form = (ConfigFormModel2) controller.getService(configFormClass == null
                ? (configFormClass = class$("jaltatia.config.form.ConfigForm"))
                : configFormClass).compute(element);
        if (form != null) {
            controller.getEventRegistry().addListener(listener);
            panel = createDialog(form);
            HelpLauncher.setHelpId(panel.getPanel(), titleFor(element));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks the root element first, then Module, LAG_Element and Port. Any other element gets an
     * empty help id.
     */
    public String titleFor(NamedElement element) {
        if (element.equals(controller.getRootElement())) {
            return "Device_Information";
        }
        if (element instanceof Module) {
            return "Module_Configuration";
        }
        if (element instanceof LAG_Element) {
            return "LAG_Configuration";
        }
        return element instanceof Port ? "Port_Configuration" : "";
    }

    /**
     * The dialog is initialized from the form field. Any throwable, including the checked
     * Exception the constructor declares, is passed on unwrapped by rethrow.
     */
    public ConfigPanel createDialog(final ConfigFormModel2 model) {
        try {
            ConfigFormDialog2 dialog = new ConfigFormDialog2(this);
            dialog.init(form);
            return dialog;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public NamedElement getElement() {
        return element;
    }

    public ConfigPanel getState() {
        return panel;
    }

    public boolean isOn() {
        return true;
    }

    public boolean isEnabled() {
        return false;
    }

    public void refresh() {
        controller.getEventRegistry().removeListener(listener);
    }

    /**
     * When the target is this element, nothing happens. Otherwise the target must be a
     * CompositeStatusItem for the cast, and the frame closes unless the element lies beneath it.
     */
    public void onBinding(Binding l) {
        if (l.target == element) {
            return;
        }
        if (!TreeUtils.hasDescendant((CompositeStatusItem) l.target, element)) {
            controller.closeFrame(this, false);
        }
    }

    public PropertyView getStatusView() {
        return null;
    }

    public static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public NamedElement element = null;
    public DmControllerView controller = null;
    public ConfigPanel panel = null;
    public ConfigFormModel2 form = null;
    /**
     * init and refresh add and remove this same instance on the event registry.
     */
    public ConfigChangeListener listener = new ConfigChangeListener() {

        public void onConfigChanged(Vector names, String tag, Object value) {
            form.setValue((Object) null);
            if (panel instanceof ConfigForm2) {
                ((ConfigForm2) panel).updateButtons();
            }
        }
    };
    public static Class configFormClass;
}
