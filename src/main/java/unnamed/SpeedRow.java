/*
 * Config row that maps DTE and DCE roles to codes. CombinedPortRow reads it as the sync port role.
 */
package unnamed;

public class SpeedRow extends ConfigRow {
	public SpeedRow(final int index) {
		super(SerialPortLabels.syncPortRole, new StringBuffer().append(".1.3.6.1.2.1.10.33.4.1.8.").append(index)
				.toString(), new Pair2[] { new Pair2(SerialPortLabels.dte, IntegerConstants.dte),
				new Pair2(SerialPortLabels.dce, IntegerConstants.dce) }, true, true);
	}
}
