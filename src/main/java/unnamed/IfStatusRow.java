/*
 * Config row that maps enabled and disabled to status codes at an index-suffixed OID, under the
 * frame relay admin key.
 */
package unnamed;

public class IfStatusRow extends ConfigRow {
	public IfStatusRow(final int index) {
		super(DlcmiStrings.adminStatusKey, new StringBuffer().append(".1.3.6.1.2.1.2.2.1.7.").append(index)
				.toString(), new Pair2[] { new Pair2(DlcmiStrings.adminEnabled, StatusCodeValues.adminEnabled),
				new Pair2(DlcmiStrings.adminDisabled, StatusCodeValues.adminDisabled) }, false, true);
	}
}
