package unnamed;

/**
 * Get/Set toolbar group: the administrative status of the selected ports.
 */
public class AdminStatusCombo extends ComboField {

    public AdminStatusCombo() {
        super(AdminSecurityLabels.adminStatus);
        addItems(new ComboItem[] {
            new ComboItem(AdminSecurityLabels.adminStatusEnable, null, new NamedValue(AdminSecurityLabels.adminStatus, AdminSecurityLabels.adminStatusEnable)),
            new ComboItem(AdminSecurityLabels.adminStatusDisable, null, new NamedValue(AdminSecurityLabels.adminStatus, AdminSecurityLabels.adminStatusDisable))
        });
    }
}
