/*
 * Defines a configuration row for one link's operational status, read from an SNMP OID and offered
 * as five label-to-value choices.
 */
package unnamed;

public class LinkRow extends ConfigRow {
	public LinkRow(final int index) {
		// The index becomes the OID's last component, so index 3 yields
		// ".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.15.3".
		super(StatusConstants.operationalStatus, new StringBuffer().append(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.15.").append(
				index).toString(), new Pair2[] { new Pair2(SerialPortLabels.up, IntConstants.operUp),
				new Pair2(SerialPortLabels.down, IntConstants.operDown),
				new Pair2(SerialPortLabels.testing, IntConstants.operTesting),
				new Pair2(SerialPortLabels.partialDown, IntConstants.operPartialDown),
				new Pair2(SerialPortLabels.disabled, IntConstants.operDisabled) }, true, true);
	}
}
