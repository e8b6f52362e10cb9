package unnamed;

/**
 * Get/Set toolbar group: the administrative status of the selected ports.
 */
public class DhClosure2 extends ComboField {

    public DhClosure2() {
        super(AdminSecurityLabels.adminStatus);
        addItems(new ComboItem[] {
            new ComboItem(AdminSecurityLabels.adminStatusEnable, null, new NamedValue(AdminSecurityLabels.adminStatus, AdminSecurityLabels.adminStatusEnable)),
            new ComboItem(AdminSecurityLabels.adminStatusDisable, null, new NamedValue(AdminSecurityLabels.adminStatus, AdminSecurityLabels.adminStatusDisable))
        });
    }
}
