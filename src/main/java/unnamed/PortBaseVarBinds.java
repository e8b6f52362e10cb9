/*
 * Holds the controlled port control setting for the indexed port, with three labels: force
 * unauthorized, auto and force authorized.
 */
package unnamed;

public class PortBaseVarBinds extends ConfigRow {
	public static Pair2[] columns = new Pair2[]{
		new Pair2(Dot1xLabels.forceUnauthorized, Dot1xCodes.constant27),
		new Pair2(Dot1xLabels.portControlAuto, Dot1xCodes.constant28),
		new Pair2(Dot1xLabels.forceAuthorized, Dot1xCodes.constant29),
	};

	public PortBaseVarBinds(RangeBounds rb, Pair2[] columns, boolean wv) {
		super(
			Dot1xLabels.rstpControlledPortControl,
			".1.0.8802.1.1.1.1.2.1.1.6" + OidSuffixes.buildIndexSuffix(rb),
			columns,
			wv,
			true
		);
	}

	/**
	 * Uses the shared columns and passes false as wv, whereas ChassisBaseVarBinds and
	 * PortDescriptorVarBinds pass true.
	 */
	public PortBaseVarBinds(RangeBounds rb) {
		this(rb, columns, false);
	}

}
