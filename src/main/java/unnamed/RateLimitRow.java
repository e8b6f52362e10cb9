/*
 * Free-value speed row; isLegal passes 1 and 10000000 as bounds to ValueChecker.isIntInRange.
 */
package unnamed;

public class RateLimitRow extends ConfigRow {
	public RateLimitRow(final int index) {
		super(SerialPortLabels.speed, new StringBuffer().append(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.13.").append(index)
				.toString(), null, false, true);
	}

	public boolean isLegal(final Object val) {
		return ValueChecker.isIntInRange(val, 1, 10000000);
	}
}
