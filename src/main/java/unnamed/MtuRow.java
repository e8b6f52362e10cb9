/*
 * Free-value row under the PPP MTU key; isLegal passes 64 and 1500 as bounds to
 * ValueChecker.isIntInRange.
 */
package unnamed;

public class MtuRow extends ConfigRow {
	public MtuRow(final int index) {
		super(PppSessionStrings.mtuKey, new StringBuffer().append(".1.3.6.1.4.1.6889.2.1.6.2.2.1.1.8.")
				.append(index).toString(), null, false, true);
	}

	public boolean isLegal(final Object val) {
		return ValueChecker.isIntInRange(val, 64, 1500);
	}
}
