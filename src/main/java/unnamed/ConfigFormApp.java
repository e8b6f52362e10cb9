/*
 * Opens a configuration form dialog for one element of a device view. initialize stores the
 * element and view, gets a dialog from the lookup the view holds for the ConfigFormDialog class,
 * and only when that succeeds registers a change listener and sets a help id chosen by the
 * element's kind. The listener disposes the dialog on any config change. refresh unregisters the
 * listener, and onEvent closes this frame once a new binding target no longer contains the
 * element.
 */
package unnamed;

import jaltatia.dm.config.form.app.ConfigFormDialog;
import jaltatia.dm.element.Module;
import jaltatia.dm.element.Port;
import jaltatia.dm.lag.LAG_Element;
import jaltatia.javalog.Log;
import jaltatia.javalog.LogManager;

import java.util.Vector;

public class ConfigFormApp implements GetSetItem {

    private static final Log log = LogManager.getLogger("jaltatia.dm.config.form.app.ConfigFormApp");

    public NamedElement element = null;
    public DmControllerView deviceContext = null;
    public ConfigFormDialog dialog = null;
    /**
     * Ignores its arguments and disposes the dialog, so it must only be registered once dialog is
     * set.
     */
    public ConfigChangeListener changeListener = new ConfigChangeListener() {

        public void onConfigChanged(Vector methodsRan, String method,
                                    Object disabled) {
            dialog.dispose();
        }
    };

    public ConfigFormApp() {

    }

    /**
     * Returns false, with nothing registered, when the view has no lookup for the dialog class;
     * the element and view are stored either way.
     */
    public boolean initialize(NamedElement s, DmControllerView deviceVML) {

        if (log.isDebugEnabled()) {
            log.debug("init of ConfigFormApp, element is " + s);
        }

        element = s;
        deviceContext = deviceVML;
        dialog = createDialog(element, deviceVML);

        if (dialog == null) {
            return false;
        }

        // Registered only after the dialog exists, because the listener's handler disposes it.
        deviceVML.getEventRegistry().addListener(changeListener);

        HelpLauncher.setHelpId(dialog.getPanel(), getTitleFor(s));

        return true;
    }

    /**
     * Gets the lookup keyed by the ConfigFormDialog class and builds the dialog from the element;
     * returns null when the view has no such lookup.
     */
    public ConfigFormDialog createDialog(NamedElement s, DmControllerView v) {

        ConfigLookup cl = v.getLookup(class$jaltatia$dm$config$form$app$ConfigFormDialog == null
                              ? (class$jaltatia$dm$config$form$app$ConfigFormDialog = classForName(
                "jaltatia.dm.config.form.app.ConfigFormDialog"))
                              : class$jaltatia$dm$config$form$app$ConfigFormDialog);

        return (cl == null)
            ? null
            : (ConfigFormDialog) cl.compute(s);
    }

    /**
     * The device element is tested first, so the device itself gets "Device_Information" even if
     * it is also a Module. LAG is tested before Port, and an element matching none of these gets
     * "". deviceContext must already be set.
     */
    public String getTitleFor(NamedElement s) {
        return (s.equals(deviceContext.getDeviceElement()))
            ? "Device_Information"
            : (s instanceof Module)
            ? "Module_Configuration"
            : (s instanceof LAG_Element)
            ? "LAG_Configuration"
            : (s instanceof Port)
            ? "Port_Configuration"
            : "";
    }

    public NamedElement getElement() {

        return element;
    }

    public NamedElement getHolder() {

        return element;
    }

    public ConfigPanel getState() {

        return dialog;
    }

    public boolean isOn() {

        return true;
    }

    public boolean isEnabled() {

        return false;
    }

    /**
     * Only removes the change listener; it needs deviceContext from initialize.
     */
    public void refresh() {
        deviceContext.getEventRegistry().removeListener(changeListener);
    }

    /**
     * A binding to the same element is ignored. Any other target is cast to ContainerNode, so it
     * must be one, and the frame closes when the element is not among its descendants.
     */
    public void onEvent(Binding evt) {

        if (evt.target == element) {

            return;
        }

        // close when the new target no longer contains this element
        if (!TreeUtils.hasDescendant((ContainerNode) evt.target,
                                     element)) {

            this.deviceContext.closeFrame(this, false);
        }
    }

    public PropertyView getStatusView() {

        return null;
    }

    /**
     * Cache of the dialog class, filled on the first createDialog call.
     */
    public static Class class$jaltatia$dm$config$form$app$ConfigFormDialog;

    public static Class classForName(String className) {

        try {

            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {

            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
