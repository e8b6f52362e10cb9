package unnamed;

public class ChassisBaseVarBinds extends ConfigRow {
	public static Pair2[] columns = new Pair2[]{
			new Pair2(Dot1xLabels.backendFail, StatusCodes2.constant21),
			new Pair2(Dot1xLabels.backendIdle, StatusCodes2.constant23),
			new Pair2(Dot1xLabels.backendInitialize, StatusCodes2.constant24),
			new Pair2(Dot1xLabels.backendRequest, StatusCodes2.constant18),
			new Pair2(Dot1xLabels.backendResponse, StatusCodes2.constant19),
			new Pair2(Dot1xLabels.backendSuccess, StatusCodes2.constant20),
			new Pair2(Dot1xLabels.backendTimeout, StatusCodes2.constant22),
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


	public ChassisBaseVarBinds(RangeBounds rb) {
		this(rb, columns, true);
	}
}
