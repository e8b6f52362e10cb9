/*
 * Base for an SNMP-backed page. init stores the controller, takes the SNMP session from the
 * holder's value and looks up a configuration service from the controller. It then calls setup and
 * buildView, in that order. setup asks the subclass for a PortMirrorWizardPage and initializes it
 * as a WizardNavigator. buildView wraps that page in a PropertyView with a cell icon renderer and
 * a cell click handler. Because createPage runs inside setup, it can already use getSession,
 * getController and getConfig.
 */
package unnamed;

import jaltatia.snmp.SNMP_Session;

public abstract class AbstractSnmpConfigApp implements GetSetItem {

    public AbstractSnmpConfigApp init(BaseValueHolder holder, DmControllerView controller) {
        this.controller = controller;
        session = holder.getValue().getSession();
        // The service key class is loaded by name once and cached in the static
        // configurationClass.
        config = (ConfigLookup) this.controller.getService(configurationClass == null
                ? (configurationClass = class$("jaltatia.config.Configuration"))
                : configurationClass);
        setup(holder);
        buildView();
        return this;
    }

    public SNMP_Session getSession() {
        return session;
    }

    public DmControllerView getController() {
        return controller;
    }

    public ConfigLookup getConfig() {
        return config;
    }

    public void setup(BaseValueHolder holder) {
        panel = createPage();
        ((WizardNavigator) panel).initialize();
    }

    public abstract PortMirrorWizardPage createPage();

    /**
     * Casts getState() to a page, so it must run after setup has assigned panel.
     */
    public void buildView() {
        final CellIconRenderer cellRenderer = new CellIconRenderer((PortMirrorWizardPage) getState()) {
            public ImageProvider getDelegate(ElementView element) {
                return controller.getDefaultView();
            }
        };
        final CellClickHandler cellClicks = new CellClickHandler((PortMirrorWizardPage) getState());
        view = new PropertyView() {

            public ImageProvider getRenderer() {
                return cellRenderer;
            }

            public ToolEventListener getEditor() {
                return cellClicks;
            }

            public boolean isReady() {
                return false;
            }
        };
    }

    public ConfigPanel getState() {
        return panel;
    }

    public boolean isOn() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public void refresh() {
    }

    public PropertyView getStatusView() {
        return view;
    }

    /**
     * Loads a class by name, turning ClassNotFoundException into NoClassDefFoundError so callers
     * need no checked handler.
     */
    public static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public ConfigPanel panel = null;
    public PropertyView view = null;
    public DmControllerView controller = null;
    public ConfigLookup config = null;
    public SNMP_Session session = null;
    public static Class configurationClass;
}
