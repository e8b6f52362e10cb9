/*
 * Binds the backend authentication state of the port picked by the range bounds. Each state label
 * is translated through the label-to-code pairs given to the row.
 */
package unnamed;

public class ChassisBaseVarBinds extends ConfigRow {
	/**
	 * Holds the seven backend state labels with their codes, used whenever the one-argument
	 * constructor is called.
	 */
	public static Pair2[] columns = new Pair2[]{
			new Pair2(Dot1xLabels.backendFail, Dot1xCodes.constant21),
			new Pair2(Dot1xLabels.backendIdle, Dot1xCodes.constant23),
			new Pair2(Dot1xLabels.backendInitialize, Dot1xCodes.constant24),
			new Pair2(Dot1xLabels.backendRequest, Dot1xCodes.constant18),
			new Pair2(Dot1xLabels.backendResponse, Dot1xCodes.constant19),
			new Pair2(Dot1xLabels.backendSuccess, Dot1xCodes.constant20),
			new Pair2(Dot1xLabels.backendTimeout, Dot1xCodes.constant22),
	}; 
	public ChassisBaseVarBinds(RangeBounds rb, Pair2[] columns, boolean wv) {
		super(
			Dot1xLabels.backendAuthState,
			".1.0.8802.1.1.1.1.2.1.1.2" + OidSuffixes.buildIndexSuffix(rb),
			columns,
			wv, 
			true
		);
	}


	/**
	 * Uses the shared columns and passes true as wv, unlike PortBaseVarBinds, whose short form
	 * passes false.
	 */
	public ChassisBaseVarBinds(RangeBounds rb) {
		this(rb, columns, true);
	}
}
