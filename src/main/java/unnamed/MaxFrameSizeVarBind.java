/*
 * Holds the authenticator quiet period for the indexed port. Only a Long with an int value from 0
 * to 65535 is legal.
 */
package unnamed;

public class MaxFrameSizeVarBind extends ConfigRow {
	public MaxFrameSizeVarBind(RangeBounds rb) {
		super(Dot1xLabels.dot1xAuthQuietPeriod,
			".1.0.8802.1.1.1.1.2.1.1.7" + OidSuffixes.buildIndexSuffix(rb),
			null,
			false,
			true
		);
	}

	public boolean isLegal(Object value) {
		// Integer or String values are rejected even when their number is in range.
		if (!(value instanceof Long)) {
			return false;
		}
		
		int intValue = ((Long)value).intValue();
		return intValue >= 0 && intValue <= 65535;
	}

}
