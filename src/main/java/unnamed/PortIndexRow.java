/*
 * Free-value description row; isLegal passes 0 and 255 as length bounds to
 * ValueChecker.isLengthInRange.
 */
package unnamed;

public class PortIndexRow extends ConfigRow {
	public PortIndexRow(final int index) {
		super(SerialPortLabels.tableXtndDescription, new StringBuffer()
				.append(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.6.").append(index).toString(), null, false, true);
	}

	public boolean isLegal(final Object val) {
		return ValueChecker.isLengthInRange(val, 0, 255);
	}
}
