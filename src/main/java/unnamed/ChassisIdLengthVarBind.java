/*
 * Holds the maximum request count for the indexed port, with no label pairs and only small
 * integers allowed.
 */
package unnamed;

public class ChassisIdLengthVarBind extends ConfigRow {
	public ChassisIdLengthVarBind(RangeBounds rb) {
		super(Dot1xLabels.dot1xMaxReq,
			".1.0.8802.1.1.1.1.2.1.1.11" + OidSuffixes.buildIndexSuffix(rb),
			null,
			false,
			true
		);
	}

	public boolean isLegal(Object value) {
		// Only a Long passes, so an Integer or a String holding the same number is rejected.
		if (!(value instanceof Long)) {
			return false;
		}
		
		int intValue = ((Long)value).intValue();
		return intValue >= 1 && intValue <= 10;
	}

}
