/*
 * Config row for one index that maps six operational states to integer codes. It shares its OID
 * prefix and codes with ClockSourceRow but uses the frame relay string set.
 */
package unnamed;

public class FrameRelaySourceRow extends ConfigRow {
	public FrameRelaySourceRow(final int index) {
		super(DlcmiStrings.operStatusKey, new StringBuffer().append(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.15.").append(
				index).toString(), new Pair2[] { new Pair2(DlcmiStrings.operUp, IntConstants.operUp),
				new Pair2(DlcmiStrings.operDown, IntConstants.operDown),
				new Pair2(DlcmiStrings.operTesting, IntConstants.operTesting),
				new Pair2(DlcmiStrings.operPartialDown, IntConstants.operPartialDown),
				new Pair2(DlcmiStrings.operDisabled, IntConstants.operDisabled),
				new Pair2(DlcmiStrings.operStandby, IntConstants.operStandby) }, true, true);
	}
}
