/*
 * Config row for one port index. Its OID is a fixed prefix followed by the index, and it maps an
 * enable label and a disable label to link option codes.
 */
package unnamed;

public class AdminStatusRow extends ConfigRow {
	public AdminStatusRow(final int index) {
		super(SerialPortLabels.adminStatus, new StringBuffer().append(".1.3.6.1.2.1.2.2.1.7.").append(index)
				.toString(), new Pair2[] { new Pair2(SerialPortLabels.enable, LinkOptionCodes.adminUp),
				new Pair2(SerialPortLabels.disable, LinkOptionCodes.adminDown) }, false, true);
	}
}
