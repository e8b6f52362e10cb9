package unnamed;

public class TimeMarkVarBind2 extends ConfigRow {
	public TimeMarkVarBind2(RangeBounds rb) {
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
