/*
 * Free-value row under the frame relay MTU key. isLegal accepts only Integer values from 64 to
 * 1500 inclusive.
 */
package unnamed;

public class FrameSizeRow extends ConfigRow {
	public FrameSizeRow(final int index) {
		super(DlcmiStrings.mtuKey, new StringBuffer().append(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.8.").append(index)
				.toString(), null, false, true);
	}

	public boolean isLegal(final Object val) {
		return ((Integer) val).intValue() >= 64 && ((Integer) val).intValue() <= 1500;
	}
}
