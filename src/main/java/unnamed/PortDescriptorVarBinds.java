/*
 * Holds the controlled port status for the indexed port, with authorized and unauthorized labels.
 */
package unnamed;

public class PortDescriptorVarBinds extends ConfigRow {
	public static Pair2[] columns = new Pair2[]{
			new Pair2(Dot1xLabels.rstpAuthorized, Dot1xCodes.constant25),
			new Pair2(Dot1xLabels.rstpUnauthorized, Dot1xCodes.constant26),
	}; 
	public PortDescriptorVarBinds(RangeBounds rb, Pair2[] columns, boolean wv) {
		super(
			Dot1xLabels.rstpControlledPortStatus,
			".1.0.8802.1.1.1.1.2.1.1.5" + OidSuffixes.buildIndexSuffix(rb),
			columns,
			wv, 
			true
		);
	}


	/**
	 * Uses the shared columns and passes true as wv. PortStatusVarBind is built on this form.
	 */
	public PortDescriptorVarBinds(RangeBounds rb) {
		this(rb, columns, true);
	}
}
