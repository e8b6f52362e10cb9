/*
 * Holds the transmit period for the indexed port. isLegal defers to ValueChecker with the bounds 0
 * and 65535.
 */
package unnamed;

public class TimeSeqVarBind extends ConfigRow {
	public TimeSeqVarBind(RangeBounds rb) {
		super(Dot1xLabels.dot1xTxPeriod,
			".1.0.8802.1.1.1.1.2.1.1.8" + OidSuffixes.buildIndexSuffix(rb),
			null,
			false,
			true
		);
	}

	public boolean isLegal(Object value) {
		return ValueChecker.isInRangeAsLong(value, 0, 65535);
	}
}
