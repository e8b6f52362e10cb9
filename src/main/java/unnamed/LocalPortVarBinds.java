package unnamed;

public class LocalPortVarBinds extends ConfigRow {
	public static Pair2[] columns = new Pair2[]{
		new Pair2(Dot1xLabels.paeAborting, StatusCodes2.constant14),
		new Pair2(Dot1xLabels.paeAuthenticated, StatusCodes2.constant13),
		new Pair2(Dot1xLabels.paeAuthenticating, StatusCodes2.constant12),
		new Pair2(Dot1xLabels.paeConnecting, StatusCodes2.constant11),
		new Pair2(Dot1xLabels.paeDisconnected, StatusCodes2.constant10),
		new Pair2(Dot1xLabels.paeForceAuth, StatusCodes2.constant16),
		new Pair2(Dot1xLabels.paeForceUnauth, StatusCodes2.constant17),
		new Pair2(Dot1xLabels.paeHeld, StatusCodes2.constant15),
		new Pair2(Dot1xLabels.paeStateInitialize, StatusCodes2.constant9),
	}; 
	public LocalPortVarBinds(RangeBounds rb, Pair2[] columns) {
		super(
			Dot1xLabels.paeState,
			".1.0.8802.1.1.1.1.2.1.1.1" + OidSuffixes.buildIndexSuffix(rb),
			columns,
			true,
			true
		);
	}

	public LocalPortVarBinds(RangeBounds rb) {
		this(rb, columns);
	}

}
