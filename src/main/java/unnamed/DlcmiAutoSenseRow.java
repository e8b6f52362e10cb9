package unnamed;

/**
 * This class represents a row of the FrameRelay config table
 *
 */
public class DlcmiAutoSenseRow extends ConfigRow {
	public DlcmiAutoSenseRow(final int index) {
		super(DlcmiStrings.autoSenseKey, new StringBuffer().append(".1.3.6.1.4.1.6889.2.1.6.2.4.1.1.2.")
				.append(index).toString(), new Pair2[] { new Pair2(DlcmiStrings.autoSenseEnable,
				IntConstants.autoSenseEnabled), new Pair2(DlcmiStrings.autoSenseDisable, IntConstants.autoSenseDisabled) },
				false, true);
	}
}
