package unnamed;

/**
 * The LMI type (frDlcmiState) of a frame relay interface
 */
public class DlcmiStateRow extends ConfigRow {
	public DlcmiStateRow(final int index) {
		super(DlcmiStrings.dlcmiStateKey, new StringBuffer().append(".1.3.6.1.2.1.10.32.1.1.2.").append(index)
				.toString(), new Pair2[] { new Pair2(DlcmiStrings.disableLmi, new Integer(1)),
				new Pair2(DlcmiStrings.lmiRev1, new Integer(2)), new Pair2(DlcmiStrings.ansi, new Integer(3)),
				new Pair2(DlcmiStrings.q933a, new Integer(5)) }, false, true);
	}
}
