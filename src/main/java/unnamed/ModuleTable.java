/*
 * Admin-status row for a port range. It maps the enable and disable labels to their integer codes,
 * on an OID built with buildOidSuffix. The single-argument constructor uses these two columns and
 * passes false for readWrite.
 */
package unnamed;

/**
 * Display and configure admin status.
 */
public class ModuleTable extends ConfigRow {
    public static final Pair2[] columns = {
        new Pair2(AdminSecurityLabels.adminStatusEnable, IntConstants.ADMIN_STATUS_ENABLE),
        new Pair2(AdminSecurityLabels.adminStatusDisable, IntConstants.ADMIN_STATUS_DISABLE)
    };
    public ModuleTable(final RangeBounds rb, final Pair2[] columns,
                       final boolean readWrite) {
        super(
            AdminSecurityLabels.adminStatus,
            ".1.3.6.1.4.1.81.9.1.1.10" + OidSuffixes.buildOidSuffix(rb),
            columns, readWrite, true);
    }

    public ModuleTable(final RangeBounds rb) {
        this(rb, columns, false);
    }
}
