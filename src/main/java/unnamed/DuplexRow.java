/*
 * Config row under the port-type key that maps three interface types to integer codes.
 * CombinedPortRow reads it as the port type.
 */
package unnamed;

public class DuplexRow extends ConfigRow {
	public DuplexRow(final int index) {
		super(SerialPortLabels.portType, new StringBuffer().append(".1.3.6.1.2.1.10.33.2.1.2.").append(index)
				.toString(), new Pair2[] { new Pair2(SerialPortLabels.eia530a, IntegerConstants.eia530a),
				new Pair2(SerialPortLabels.v35, IntegerConstants.v35),
				new Pair2(SerialPortLabels.x21, IntegerConstants.x21) }, true, true);
	}
}
