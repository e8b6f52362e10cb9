/*
 * Config row that offers two idle-character choices, flags and mark, mapped to integer codes at an
 * index-suffixed OID.
 */
package unnamed;

public class MediaRow extends ConfigRow {
	public MediaRow(final int index) {
		super(SerialPortSettings.idleCharsProperty, new StringBuffer().append(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.12.")
				.append(index).toString(),
				new Pair2[] { new Pair2(SerialPortSettings.idleFlags, IntConstants.idleFlags),
						new Pair2(SerialPortSettings.idleMark, IntConstants.idleMark) }, false, true);
	}
}
