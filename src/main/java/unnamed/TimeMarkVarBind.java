/*
 * Holds the server timeout for the indexed port. isLegal defers to ValueChecker with the bounds 0
 * and 65535.
 */
package unnamed;

public class TimeMarkVarBind extends ConfigRow {
	public TimeMarkVarBind(RangeBounds rb) {
		super(Dot1xLabels.dot1xServerTimeout,
			".1.0.8802.1.1.1.1.2.1.1.10" + OidSuffixes.buildIndexSuffix(rb),
			null,
			false,
			true
		);
	}

	public boolean isLegal(Object value) {
		return ValueChecker.isInRangeAsLong(value, 0, 65535);
	}
}
