/*
 * SNMP app whose page is a PortMirrorForm initialized with the inherited session, controller and
 * configuration. Each event passes its target to the form.
 */
package unnamed;

public class SnmpConfigApp extends AbstractSnmpConfigApp {

    public PortMirrorWizardPage createPage() {
        PortMirrorWizardPage page = new PortMirrorForm();
        page.initialize(getSession(), getController(), getConfig());
        return page;
    }

    public void onEvent(Binding l) {
        ((PortMirrorForm) getState()).onElementChanged(l.target);
    }
}
