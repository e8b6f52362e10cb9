/*
 * Config row that offers three encapsulation choices at an index-suffixed OID.
 * SerialPortConfig.loadFrom reads its modified flag and value.
 */
package unnamed;

public class PolicyRow extends ConfigRow {
	/**
	 * Code paired with the non-IETF frame relay label.
	 */
	private static final Integer FRAME_RELAY_NON_IETF = new Integer(5);

	public PolicyRow(final int index) {
		super(SerialPortLabels.tableXtndEncapsulation, new StringBuffer().append(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.14.")
				.append(index).toString(), new Pair2[] {
				new Pair2(SerialPortLabels.ppp, IntConstants.pppEncapsulation),
				new Pair2(SerialPortLabels.frameRelay, IntConstants.frameRelayEncapsulation),
				new Pair2(SerialPortLabels.frameRelayNonIetf, FRAME_RELAY_NON_IETF) }, false, true);
	}
}
