/*
 * Binds the PAE state of the port picked by the range bounds. Nine state labels are translated to
 * codes through the pairs given.
 */
package unnamed;

public class LocalPortVarBinds extends ConfigRow {
	/**
	 * Holds the nine PAE state labels with their codes, shared by every instance built with the
	 * one-argument constructor.
	 */
	public static Pair2[] columns = new Pair2[]{
		new Pair2(Dot1xLabels.paeAborting, Dot1xCodes.constant14),
		new Pair2(Dot1xLabels.paeAuthenticated, Dot1xCodes.constant13),
		new Pair2(Dot1xLabels.paeAuthenticating, Dot1xCodes.constant12),
		new Pair2(Dot1xLabels.paeConnecting, Dot1xCodes.constant11),
		new Pair2(Dot1xLabels.paeDisconnected, Dot1xCodes.constant10),
		new Pair2(Dot1xLabels.paeForceAuth, Dot1xCodes.constant16),
		new Pair2(Dot1xLabels.paeForceUnauth, Dot1xCodes.constant17),
		new Pair2(Dot1xLabels.paeHeld, Dot1xCodes.constant15),
		new Pair2(Dot1xLabels.paeStateInitialize, Dot1xCodes.constant9),
	}; 
	/**
	 * Passes true for both flags and accepts caller pairs. LinkStatusVarBind and
	 * RemoteManagementVarBind's state checks rely on this row.
	 */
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
