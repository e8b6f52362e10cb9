/*
 * Free-value row under the keepalive key; isLegal passes 0 and 32767 as bounds to
 * ValueChecker.isIntInRange.
 */
package unnamed;

public class MaxFrameRow extends ConfigRow {
	public MaxFrameRow(final int index) {
		super(PppSessionStrings.keepaliveKey, new StringBuffer().append(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.7.")
				.append(index).toString(), null, false, true);
	}

	public boolean isLegal(final Object val) {
		return ValueChecker.isIntInRange(val, 0, 32767);
	}
}
