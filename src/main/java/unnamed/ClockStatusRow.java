/*
 * Config row that maps enable and disable to status codes at an index-suffixed OID. It uses the
 * same prefix as AdminStatusRow but different labels.
 */
package unnamed;

public class ClockStatusRow extends ConfigRow {
	public ClockStatusRow(final int index) {
		super(AdminSecurityLabels.adminStatus, new StringBuffer().append(".1.3.6.1.2.1.2.2.1.7.").append(index)
				.toString(), new Pair2[] { new Pair2(AdminSecurityLabels.adminStatusEnable, StatusCodeValues.adminEnabled),
				new Pair2(AdminSecurityLabels.adminStatusDisable, StatusCodeValues.adminDisabled) }, false, true);
	}
}
