/*
 * Holds the reauthentication enabled flag for the indexed port, with true and false labels.
 */
package unnamed;

public class SystemVarBind extends ConfigRow {
	public SystemVarBind(RangeBounds rb, boolean writable) {
		super(Dot1xLabels.dot1xReauthEnabled,
			".1.0.8802.1.1.1.1.2.1.1.13" + OidSuffixes.buildIndexSuffix(rb),
			new Pair2[]{
				new Pair2(Dot1xLabels.trueValue, Dot1xCodes.constant30),
				new Pair2(Dot1xLabels.falseValue, Dot1xCodes.constant31),
			},
			writable,
			true
		);
	}

	/**
	 * Makes the row read-only unless the two-argument form is called with true.
	 */
	public SystemVarBind(RangeBounds rb) {
		this(rb, false);
	}
}
