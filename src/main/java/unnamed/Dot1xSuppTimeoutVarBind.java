/*
 * Holds the supplicant timeout for the indexed port. isLegal defers to ValueChecker with the
 * bounds 0 and 65535.
 */
package unnamed;

public class Dot1xSuppTimeoutVarBind extends ConfigRow {
	public Dot1xSuppTimeoutVarBind(RangeBounds rb) {
		super(Dot1xLabels.dot1xSuppTimeout,
			".1.0.8802.1.1.1.1.2.1.1.9" + OidSuffixes.buildIndexSuffix(rb),
			null,
			false,
			true
		);
	}

	public boolean isLegal(Object value) {
		return ValueChecker.isInRangeAsLong(value, 0, 65535);
	}
}
